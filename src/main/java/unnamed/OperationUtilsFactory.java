/*
 * A Dagger factory for OperationUtils. Each get() pulls the current EntryHelper, Context and
 * FeatureChecker from their providers and builds a new OperationUtils, so this class caches no
 * instance.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class OperationUtilsFactory implements Factory {
    private Provider<EntryHelper> handlerProvider;
    private Provider<Context> contextProvider;
    private Provider<FeatureChecker> settingsProvider;

    public OperationUtilsFactory(Provider<EntryHelper> handlerProvider, Provider<Context> contextProvider,
                                 Provider<FeatureChecker> settingsProvider) {
        this.handlerProvider = handlerProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        return new OperationUtils(handlerProvider.get(),
                contextProvider.get(), settingsProvider.get());
    }
}
