/*
 * Fills a DocumentOpenerActivity's injected fields from seven providers, assigning them in a fixed
 * order. Six results are stored on the activity and the feature checker is resolved but discarded.
 */
package unnamed;

import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivity;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.MembersInjector;

public final class DocumentOpenerActivity_MembersInjector
    implements MembersInjector
{
    private Provider<AsyncTaskRunner> asyncTaskRunnerProvider;
    private Provider<PromoLauncher> promoLauncherProvider;
    private Provider<SyncAccountTracker> syncAccountTrackerProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<PackageInstallChecker> packageInstallCheckerProvider;
    private Provider<IntentStateFactory> intentStateFactoryProvider;
    private Provider<Tracker> trackerProvider;

    /**
     * Parameters are stored by position. Because each provider's type argument differs, an
     * out-of-order call does not compile.
     */
    public DocumentOpenerActivity_MembersInjector(Provider<SyncAccountTracker> paramProvider, Provider<PackageInstallChecker> paramProvider1, Provider<IntentStateFactory> paramProvider2, Provider<AsyncTaskRunner> paramProvider3, Provider<Tracker> paramProvider4, Provider<PromoLauncher> paramProvider5, Provider<FeatureChecker> paramProvider6)
    {
        this.syncAccountTrackerProvider = paramProvider;
        this.packageInstallCheckerProvider = paramProvider1;
        this.intentStateFactoryProvider = paramProvider2;
        this.asyncTaskRunnerProvider = paramProvider3;
        this.trackerProvider = paramProvider4;
        this.promoLauncherProvider = paramProvider5;
        this.featureCheckerProvider = paramProvider6;
    }

    public final void injectMembers(Object paramObject)
    {
        // The cast runs before the null check, so a wrong type fails with ClassCastException and
        // only null reaches the explicit NullPointerException.
        DocumentOpenerActivity localDocumentOpenerActivity = (DocumentOpenerActivity)paramObject;
        if (localDocumentOpenerActivity == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        // The activity's field names do not match the injected types. documentOpenerFactory
        // receives the SyncAccountTracker, documentOpenerStarter the PackageInstallChecker, and
        // documentOpenerDelegate the IntentStateFactory.
        localDocumentOpenerActivity.documentOpenerFactory = this.syncAccountTrackerProvider.get();
        localDocumentOpenerActivity.documentOpenerStarter = this.packageInstallCheckerProvider.get();
        localDocumentOpenerActivity.documentOpenerDelegate = this.intentStateFactoryProvider.get();
        localDocumentOpenerActivity.documentOpenerQueue = this.asyncTaskRunnerProvider.get();
        localDocumentOpenerActivity.tracker = this.trackerProvider.get();
        // accountCallbacks receives the PromoLauncher.
        localDocumentOpenerActivity.accountCallbacks = this.promoLauncherProvider.get();
        // Resolved but not stored.
        this.featureCheckerProvider.get();
    }
}
