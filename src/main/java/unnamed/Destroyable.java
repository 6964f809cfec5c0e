/*
 * Lets callers ask whether an object has already been destroyed.
 */
package unnamed;

public interface Destroyable {
	boolean isDestroyed();
}
