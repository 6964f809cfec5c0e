/*
 * Empty final class with only a package-private no-argument constructor.
 */
package unnamed;

public final class StaticHelpers {
	StaticHelpers() { }
}
