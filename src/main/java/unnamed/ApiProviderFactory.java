package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Finds the action bar listener component through the context and never returns null.
 */
public final class ApiProviderFactory implements Factory<ActionBarSupport.ActionBarListener> {
    private Provider<Context> contextProvider;

    public ApiProviderFactory(Provider<Context> returningContext) {
        this.contextProvider = returningContext;
    }

    @Override
    public final ActionBarSupport.ActionBarListener get() {
        ActionBarSupport.ActionBarListener apiProvider = ComponentLocator.findComponent(this.contextProvider.get(), ActionBarSupport.ActionBarListener.class, null);
        if (apiProvider != null) {
            return apiProvider;
        }
        // A missing component surfaces as a NullPointerException.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
