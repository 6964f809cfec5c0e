/*
 * Fills four fields of a DetailListFragment from its providers. The sharing state is wrapped in a
 * lazy handle, while the other three providers are called during injection itself.
 */
package unnamed;

import com.google.android.apps.docs.detailspanel.DetailListFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class DetailListFragmentMembersInjector implements MembersInjector {
	private Provider<SharingStateHolder> sharingStateProvider;
    private Provider<DetailListFragment.ScrollListenerRegistry> factoryProvider;
    private Provider<SaveStateNotifier> notifierProvider;
    private Provider<DetailHeaderScrollListener> headerProvider;

    public DetailListFragmentMembersInjector(Provider<SharingStateHolder> sharingStateProvider2, Provider<DetailListFragment.ScrollListenerRegistry> factoryProvider2, Provider<SaveStateNotifier> notifierProvider2, Provider<DetailHeaderScrollListener> headerProvider2) {
        sharingStateProvider = sharingStateProvider2;
        factoryProvider = factoryProvider2;
        notifierProvider = notifierProvider2;
        headerProvider = headerProvider2;
    }

    public final void injectMembers(Object instance) {
        DetailListFragment instance1 = (DetailListFragment)instance;
        if(instance1 == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        // DoubleCheck.lazy defers the provider call until the fragment first asks for the value,
        // then returns that same value on later calls.
        instance1.adapterProvider = DoubleCheck.lazy(sharingStateProvider);
        // Names do not match types: the scroll listener registry goes to callback, the
        // SaveStateNotifier to itemsHolder, and the header scroll listener to headerController.
        instance1.callback = factoryProvider.get();
        instance1.itemsHolder = notifierProvider.get();
        instance1.headerController = headerProvider.get();
    }

}
