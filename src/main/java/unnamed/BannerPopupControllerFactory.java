/*
 * Dagger factory that builds a new AnchoredPopupController from the provided Context and
 * ErrorReporter each time get() is called.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class BannerPopupControllerFactory implements Factory {
    private Provider<Context> contextProvider;
    private Provider<ErrorReporter> loggerProvider;

    public BannerPopupControllerFactory(Provider<Context> contextProvider, Provider<ErrorReporter> loggerProvider) {
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        // The providers are read at call time, not in the constructor.
        return new AnchoredPopupController(contextProvider.get(), loggerProvider.get());
    }
}
