/*
 * Fills the three injected fields of a DetailDrawerFragment. Each provider is called once per
 * injection, so every injection gets whatever its provider returns at that moment.
 */
package unnamed;

import com.google.android.apps.docs.detailspanel.DetailDrawerFragment;

import dagger.MembersInjector;

public final class DetailDrawerFragmentMembersInjector implements MembersInjector {
    private Provider<FragmentTransactionSafeWatcher> docListProvider;
    private Provider<DetailDrawerFragment.DrawerFactory> factoryProvider;
    private Provider<SharingPresenter> sharingPresenterProvider;

    public DetailDrawerFragmentMembersInjector(Provider<FragmentTransactionSafeWatcher> docListProvider, Provider<DetailDrawerFragment.DrawerFactory> factoryprovider, Provider<SharingPresenter> sharingPresenterProvider) {
        this.docListProvider = docListProvider;
        factoryProvider = factoryprovider;
        this.sharingPresenterProvider = sharingPresenterProvider;
    }

    public final void injectMembers(Object instance) {
        DetailDrawerFragment instance1 = (DetailDrawerFragment)instance;
        // A null target is rejected before any provider is called, so no provider runs for a
        // failed injection.
        if(instance1 == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        // Field and provider names differ: the FragmentTransactionSafeWatcher goes to
        // fragmentFactory, the DrawerFactory to callback and the SharingPresenter to
        // drawerDelegate. Keep this mapping when changing either side.
        instance1.fragmentFactory = docListProvider.get();
        instance1.callback = factoryProvider.get();
        instance1.drawerDelegate = sharingPresenterProvider.get();
    }
}
