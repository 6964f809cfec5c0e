/*
 * Final class with no members. It holds no state and has no behavior.
 */
package unnamed;

public final class DocListMenuConstants {
}
