/*
 * Integer variant of Flag, returned by Flag.ofInteger, with no members of its own.
 */
package unnamed;

final class IntegerFlag extends Flag<Integer> {
}
