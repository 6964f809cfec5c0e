/*
 * Container for an empty Callback marker interface with no methods.
 */
package unnamed;

public final class SyncCallbacks {

    public interface Callback {
    }
}
