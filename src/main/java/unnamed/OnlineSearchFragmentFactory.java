/*
 * Both providers are read inside get, not in the constructor, so each SearchHolder takes whatever
 * Context and watcher they supply on that call. The docListProvider field holds the
 * FragmentTransactionSafeWatcher provider.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.fragment.OnlineSearchFragment;

import dagger.internal.Factory;

/**
 * Builds a new OnlineSearchFragment.SearchHolder on each get, from the current Context and
 * FragmentTransactionSafeWatcher.
 */
public final class OnlineSearchFragmentFactory implements Factory {
    private Provider<Context> context;
    private Provider<FragmentTransactionSafeWatcher> docListProvider;

    public OnlineSearchFragmentFactory(Provider<Context> context, Provider<FragmentTransactionSafeWatcher> docListProvider) {
        this.context = context;
        this.docListProvider = docListProvider;
    }

    @Override
    public final Object get() {
        return new OnlineSearchFragment.SearchHolder(this.context.get(), this.docListProvider.get());
    }
}
