/*
 * Long variant of Flag, returned by Flag.ofLong, with no members of its own.
 */
package unnamed;

final class LongFlag extends Flag<Long> {
}
