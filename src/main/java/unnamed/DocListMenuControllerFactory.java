/*
 * Supplies DocListMenuController by delegating to a wrapped provider and rejecting null. It
 * constructs nothing itself, so the controller's arguments and lifetime come from that provider.
 */
package unnamed;

import dagger.internal.Factory;

public final class DocListMenuControllerFactory implements Factory<DocListMenuController> {
    private Provider<DocListMenuController> menuControllerProvider;

    public DocListMenuControllerFactory(Provider<DocListMenuController> docListMenuImplementationProvider) {
        this.menuControllerProvider = docListMenuImplementationProvider;
    }

    @Override
    public final DocListMenuController get() {
        DocListMenuController docListMenu = this.menuControllerProvider.get();
        // A null controller from the wrapped provider becomes a NullPointerException instead of
        // being returned.
        if (docListMenu != null) {
            return docListMenu;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
