/*
 * Float variant of Flag, returned by Flag.ofFloat, with no members of its own.
 */
package unnamed;

final class FloatFlag extends Flag<Float> {
}
