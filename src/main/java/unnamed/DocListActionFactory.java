/*
 * Supplies DocListMenuActions for injection by asking ComponentLocator for a component of that
 * type, found through the Context that the provider returns when get is called.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class DocListActionFactory implements Factory<DocListMenuActions> {
    private Provider<Context> contextProvider;

    public DocListActionFactory(Provider<Context> returningContext) {
        this.contextProvider = returningContext;
    }

    @Override
    public final DocListMenuActions get() {
        DocListMenuActions docListBindings = ComponentLocator.findComponent(this.contextProvider.get(), DocListMenuActions.class, null);
        // A missing component cannot be returned from this provider, so get throws
        // NullPointerException.
        if (docListBindings != null) {
            return docListBindings;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
