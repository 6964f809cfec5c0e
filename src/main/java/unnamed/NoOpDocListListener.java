/*
 * Implements ItemActionCallbacks without adding any members of its own.
 */
package unnamed;

public final class NoOpDocListListener implements ItemActionCallbacks {
}
