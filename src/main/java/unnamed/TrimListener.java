/*
 * Receives trim requests with the level passed by MemoryTrimCallbacks: the system's level, or 80
 * on low memory.
 */
package unnamed;

public abstract interface TrimListener {
	  public abstract void onTrim(int level);
	}
