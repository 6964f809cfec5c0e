package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.MembersInjector;

/**
 * Fills SharingState fields from providers. The feature checker is fetched but never stored. A
 * null target throws an NPE.
 */
public final class SharingStateMembersInjector implements MembersInjector {
    private Provider2<EntryRepository<EntrySpec>> entryStoreProvider = null;
    private Provider2<AclRepository> aclLoaderProvider;
    private Provider2<Tracker> trackerProvider = null;
    private Provider2<RoleTextProvider> aclHelperProvider;
    private Provider2<FeatureChecker> featureCheckerProvider;
    private Provider2<Clock> clockProvider;

    public SharingStateMembersInjector(Provider2<EntryRepository<EntrySpec>> entryStoreProvider, Provider2<AclRepository> aclLoaderProvider, Provider2<Tracker> trackerProvider, Provider2<RoleTextProvider> aclHelperProvider, Provider2<FeatureChecker> featureCheckerProvider, Provider2<Clock> clockProvider) {
        this.entryStoreProvider = entryStoreProvider;
        this.aclLoaderProvider = aclLoaderProvider;
        this.trackerProvider = trackerProvider;
        this.aclHelperProvider = aclHelperProvider;
        this.featureCheckerProvider = featureCheckerProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        SharingState sharingState = (SharingState) obj;
        if (sharingState != null) {
            sharingState.entryStore = this.entryStoreProvider.get();
            sharingState.aclLoader = this.aclLoaderProvider.get();
            sharingState.tracker = this.trackerProvider.get();
            sharingState.aclHelper = this.aclHelperProvider.get();
            this.featureCheckerProvider.get();
            sharingState.clock = this.clockProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
