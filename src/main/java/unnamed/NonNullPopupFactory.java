/*
 * Wraps a PopupController provider and returns its result unchanged, throwing NullPointerException
 * with a message when the provider yields null.
 */
package unnamed;

import dagger.internal.Factory;

public final class NonNullPopupFactory implements Factory<PopupController>{
    private Provider<PopupController> popupProvider;

    public NonNullPopupFactory(Provider<PopupController> popupProvider) {
        this.popupProvider = popupProvider;
    }

    @Override
    public PopupController get() {
        PopupController providedPopup = popupProvider.get();
        if (providedPopup == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return providedPopup;
    }
}
