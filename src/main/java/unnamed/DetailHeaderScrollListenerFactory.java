/*
 * Builds a new DetailHeaderScrollListener on every get call. The context and the callback come
 * from their providers for the constructor. The members injector then runs on the fresh object
 * before it is returned, so injected members are set before any caller sees it.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.fragment.DetailFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DetailHeaderScrollListenerFactory implements Factory {
    private MembersInjector<DetailHeaderScrollListener> injector;
    private Provider<Context> contextProvider;
    private Provider<DetailFragment.PendingAction> callbacksProvider;

    public DetailHeaderScrollListenerFactory(MembersInjector<DetailHeaderScrollListener> injector, Provider<Context> contextProvider, Provider<DetailFragment.PendingAction> callbacksProvider) {
        this.injector = injector;
        this.contextProvider = contextProvider;
        this.callbacksProvider = callbacksProvider;
    }

    public final Object get() {
        MembersInjector<DetailHeaderScrollListener> injector1 = injector;
        DetailHeaderScrollListener scrollListener = new DetailHeaderScrollListener(contextProvider.get(), callbacksProvider.get());
        // Injection runs after construction, so anything the constructor reads must come from its
        // two arguments.
        injector1.injectMembers(scrollListener);
        return scrollListener;
    }

}
