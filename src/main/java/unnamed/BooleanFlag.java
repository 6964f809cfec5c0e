/*
 * Boolean variant of Flag, returned by Flag.ofBoolean, with no members of its own.
 */
package unnamed;

final class BooleanFlag extends Flag<Boolean> {
}
