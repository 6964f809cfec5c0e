/*
 * Supplies ActionBarView.ActionBarListener for injection by asking ComponentLocator for a
 * component of that type, found through the Context that the provider returns at the moment get is
 * called.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ApiProviderFactory implements Factory<ActionBarView.ActionBarListener> {
    private Provider<Context> contextProvider;

    public ApiProviderFactory(Provider<Context> returningContext) {
        this.contextProvider = returningContext;
    }

    @Override
    public final ActionBarView.ActionBarListener get() {
        ActionBarView.ActionBarListener apiProvider = ComponentLocator.findComponent(this.contextProvider.get(), ActionBarView.ActionBarListener.class, null);
        // A null lookup result may not be returned from this provider, so get throws
        // NullPointerException.
        if (apiProvider != null) {
            return apiProvider;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
