/*
 * Fills a SharingState's injected fields from the providers it was built with. The entry store,
 * ACL repository, tracker, role text provider and clock are each assigned from their provider, one
 * after another. A null target throws a NullPointerException with a message.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.MembersInjector;

public final class SharingStateMembersInjector implements MembersInjector {
    private Provider<EntryRepository<EntrySpec>> entryStoreProvider = null;
    private Provider<AclRepository> aclLoaderProvider;
    private Provider<Tracker> trackerProvider = null;
    private Provider<RoleTextProvider> aclHelperProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<Clock> clockProvider;

    /**
     * The providers are stored as given; none of them is called until injectMembers runs.
     */
    public SharingStateMembersInjector(Provider<EntryRepository<EntrySpec>> entryStoreProvider, Provider<AclRepository> aclLoaderProvider, Provider<Tracker> trackerProvider, Provider<RoleTextProvider> aclHelperProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<Clock> clockProvider) {
        this.entryStoreProvider = entryStoreProvider;
        this.aclLoaderProvider = aclLoaderProvider;
        this.trackerProvider = trackerProvider;
        this.aclHelperProvider = aclHelperProvider;
        this.featureCheckerProvider = featureCheckerProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        // The cast runs before the null check, so an object that is not a SharingState throws
        // ClassCastException.
        SharingState sharingState = (SharingState) obj;
        if (sharingState != null) {
            sharingState.entryStore = this.entryStoreProvider.get();
            sharingState.aclLoader = this.aclLoaderProvider.get();
            sharingState.tracker = this.trackerProvider.get();
            sharingState.aclHelper = this.aclHelperProvider.get();
            this.featureCheckerProvider.get();
            // The clock must be set before a timed save succeeds, because SaveAclCallback reads it
            // to compute the elapsed time.
            sharingState.clock = this.clockProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
