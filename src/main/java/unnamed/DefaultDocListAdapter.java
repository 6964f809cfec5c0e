/*
 * Declares no members and only marks itself as an ItemActionCallbacks.
 */
package unnamed;

public final class DefaultDocListAdapter implements ItemActionCallbacks {
}
