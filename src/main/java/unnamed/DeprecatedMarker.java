/*
 * Declares an empty generic class marked deprecated, with no members.
 */
package unnamed;

@Deprecated
public final class DeprecatedMarker<T> {
}
