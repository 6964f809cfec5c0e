/*
 * String variant of Flag, returned by Flag.ofString, with no members of its own.
 */
package unnamed;

final class StringFlag extends Flag<String> {
}
