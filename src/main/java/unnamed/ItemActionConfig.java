/*
 * Bundles the item action listener, the task runner and the callbacks holder. The listener and
 * runner must be non-null, while callbacks is stored without a check and may be null.
 */
package unnamed;

public final class ItemActionConfig {
    public final ItemActionCallbacks.ItemActionCallbacksHolder callbacks;
    public final ItemActionListener listener;
    public AsyncTaskRunner itemProvider;
    public ItemActionConfig(ItemActionListener itemActionListener,
                            AsyncTaskRunner itemProvider,
                            ItemActionCallbacks.ItemActionCallbacksHolder callbacks) {
        if (itemActionListener == null) {
            throw new NullPointerException();
        }
        this.listener = itemActionListener;
        if (itemProvider == null) {
            throw new NullPointerException();
        }
        this.itemProvider = itemProvider;
        this.callbacks = callbacks;
    }
}
