/*
 * Dagger factory that builds a new MainProxyLogic on every get() call, fetching the context and
 * sync account tracker from their providers each time.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.app.MainProxyLogic;

import dagger.internal.Factory;

public final class MainProxyLogicFactory implements Factory {

    private Provider<Context> context;
    private Provider<SyncAccountTracker> accountManager;

    public MainProxyLogicFactory(Provider<Context> context, Provider<SyncAccountTracker> accountManager) {
        this.context = context;
        this.accountManager = accountManager;
    }

    @Override
    public final Object get() {
        return new MainProxyLogic(context.get(), accountManager.get());
    }
}
