/*
 * Factory that builds a fresh UserAgentBuilder through DriveModule on every get, using its
 * provider's context. Unlike its sibling factories, it does not check for null.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ProvideUserAgentBuilderFactory implements Factory {
    private Provider<Context> contextProvider;

    public ProvideUserAgentBuilderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return DriveModule.provideUserAgentBuilder(this.contextProvider.get());
    }
}
