/*
 * Class with no members, fields or methods; it defines nothing.
 */
package unnamed;

public final class EmptyModule {
}
