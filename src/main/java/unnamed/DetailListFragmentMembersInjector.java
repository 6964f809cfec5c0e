package unnamed;

import com.google.android.apps.docs.detailspanel.DetailListFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

/**
 * Fills the four injected fields of a DetailListFragment from their providers.
 */
public final class DetailListFragmentMembersInjector implements MembersInjector {
	private Provider2<SharingStateHolder> sharingStateProvider;
    private Provider2<DetailListFragment.ScrollListenerRegistry> factoryProvider;
    private Provider2<SaveStateNotifier> notifierProvider;
    private Provider2<DetailHeaderScrollListener> headerProvider;

    public DetailListFragmentMembersInjector(Provider2<SharingStateHolder> sharingStateProvider2, Provider2<DetailListFragment.ScrollListenerRegistry> factoryProvider2, Provider2<SaveStateNotifier> notifierProvider2, Provider2<DetailHeaderScrollListener> headerProvider2) {
        sharingStateProvider = sharingStateProvider2;
        factoryProvider = factoryProvider2;
        notifierProvider = notifierProvider2;
        headerProvider = headerProvider2;
    }

    public final void injectMembers(Object instance) {
        DetailListFragment instance1 = (DetailListFragment)instance;
        if(instance1 == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        ((DetailListFragment) (instance1)).adapterProvider = DoubleCheck.b(sharingStateProvider);
        ((DetailListFragment) (instance1)).callback = (DetailListFragment.ScrollListenerRegistry)factoryProvider.get();
        ((DetailListFragment) (instance1)).itemsHolder = (SaveStateNotifier)notifierProvider.get();
        ((DetailListFragment) (instance1)).headerController = (DetailHeaderScrollListener)headerProvider.get();
    }

}
