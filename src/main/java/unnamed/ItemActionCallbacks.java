/*
 * Marker interface with no methods; its holder creates a DefaultDocListAdapter as the default
 * callbacks.
 */
package unnamed;

public interface ItemActionCallbacks {
    public static final class ItemActionCallbacksHolder {
        public final ItemActionCallbacks defaultCallbacks;

        public ItemActionCallbacksHolder() {
            this.defaultCallbacks = new DefaultDocListAdapter();
        }
    }
}
