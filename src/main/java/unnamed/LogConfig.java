/*
 * Global log threshold checked before logging; it defaults to zero.
 */
package unnamed;

public final class LogConfig {
	public static int level = 0;
}
