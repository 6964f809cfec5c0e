/*
 * Fills six fields of a ProjectorLaunchActivity from Dagger providers. The constructor only stores
 * the providers, and injectMembers rejects a null target and then calls each get once.
 * ProjectorLaunchThread later reads these fields: experiments for feature checks,
 * entrySpecProvider to load the entry, and previewHelper, intentHelper and tracker as arguments to
 * DriveFileInfoSource.launchProjector.
 */
package unnamed;

import com.google.android.apps.docs.drive.projector.ProjectorLaunchActivity;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.MembersInjector;

public final class ProjectorLaunchActivityInjector implements MembersInjector {
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<Optional<ContextHolder>> contextHolderProvider;
    private Provider<EntryRepository<EntrySpec>> entrySpecProvider;
    private Provider<ContentResolverHelper> resolverHelperProvider;
    private Provider<EntryImpressions> impressionsProvider;
    private Provider<Tracker> trackerProvider;

    public ProjectorLaunchActivityInjector(Provider<FeatureChecker> featureCheckerProvider, Provider<Optional<ContextHolder>> contextHolderProvider, Provider<EntryRepository<EntrySpec>> entrySpecProvider, Provider<ContentResolverHelper> resolverHelperProvider, Provider<EntryImpressions> impressionsProvider, Provider<Tracker> trackerProvider) {
        this.featureCheckerProvider = featureCheckerProvider;
        this.contextHolderProvider = contextHolderProvider;
        this.entrySpecProvider = entrySpecProvider;
        this.resolverHelperProvider = resolverHelperProvider;
        this.impressionsProvider = impressionsProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        ProjectorLaunchActivity projectorLaunchActivity = (ProjectorLaunchActivity) obj;
        // Casting null succeeds, so this check still runs; a target of another type fails on the
        // cast with ClassCastException.
        if (projectorLaunchActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        projectorLaunchActivity.experiments = this.featureCheckerProvider.get();
        // accountChecker receives an Optional<ContextHolder>. previewHelper below gets the
        // ContentResolverHelper and intentHelper the EntryImpressions, so go by these types, not
        // the field names.
        projectorLaunchActivity.accountChecker = this.contextHolderProvider.get();
        projectorLaunchActivity.entrySpecProvider = this.entrySpecProvider.get();
        projectorLaunchActivity.previewHelper = this.resolverHelperProvider.get();
        projectorLaunchActivity.intentHelper = this.impressionsProvider.get();
        projectorLaunchActivity.tracker = this.trackerProvider.get();
    }
}
