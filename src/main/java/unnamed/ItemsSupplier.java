/*
 * Returns the popup's item list as it is at each call, reading it through the callback instead of
 * holding its own copy.
 */
package unnamed;

final class ItemsSupplier implements Supplier {
        private ActionPopupCallback callback;

        ItemsSupplier(ActionPopupCallback actionPopupCallback) {
            this.callback = actionPopupCallback;
        }

        @Override
        public final Object get() {
            return this.callback.popup.items;
        }
    }
