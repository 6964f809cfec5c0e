/*
 * Dagger factory that builds a new DocListPresenter on every get(), taking each dependency from
 * its provider at that moment rather than at construction.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.doclist.unifiedactions.UnifiedActionsMode;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class DocListViewFactory implements Factory
{
    /**
     * Providers are stored as given, and none is resolved until get(). Two FeatureChecker
     * providers are kept apart because they fill different constructor slots.
     */
    public DocListViewFactory(Provider<Activity> activityProvider, Provider<UiEventTracker> activityTrackerProvider, Provider<EntryActionListener> entryActionListenerProvider, Provider<AsyncTaskRunner> taskRunnerProvider, Provider<CachedSelectionModel> selectionModelProvider, Provider<FeatureChecker> featureChecker2Provider, Provider<AccountSessionProvider> accountSessionProvider, Provider<SelectionItemProvider> selectionItemProvider, Provider<SelectionDropTask.RowRendererFactory> rowRendererFactoryProvider, Provider<UnifiedActionsMode> unifiedActionsModeProvider, Provider<FeatureChecker> featureCheckerProvider)
    {
        this.activityProvider = activityProvider;
        this.activityTrackerProvider = activityTrackerProvider;
        this.entryActionListenerProvider = entryActionListenerProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.selectionModelProvider = selectionModelProvider;
        this.featureChecker2Provider = featureChecker2Provider;
        this.accountSessionProvider = accountSessionProvider;
        this.selectionItemProvider = selectionItemProvider;
        this.rowRendererFactoryProvider = rowRendererFactoryProvider;
        this.unifiedActionsModeProvider = unifiedActionsModeProvider;
        this.featureCheckerProvider = featureCheckerProvider;
    }

    /**
     * Each call resolves every provider again and builds a fresh presenter. The account session is
     * the exception: DoubleCheck.lazy resolves it on first use and then caches it for that
     * presenter. The argument order must match the DocListPresenter constructor.
     */
    @Override
    public final Object get()
    {
        return new DocListPresenter(activityProvider.get(), activityTrackerProvider.get(), entryActionListenerProvider.get(), taskRunnerProvider.get(), selectionModelProvider.get(), featureChecker2Provider.get(), DoubleCheck.lazy(accountSessionProvider), selectionItemProvider.get(), rowRendererFactoryProvider.get(), unifiedActionsModeProvider.get(), featureCheckerProvider.get());
    }

    private Provider<Activity> activityProvider;
    private Provider<UiEventTracker> activityTrackerProvider;
    private Provider<EntryActionListener> entryActionListenerProvider;
    private Provider<AsyncTaskRunner> taskRunnerProvider;
    private Provider<CachedSelectionModel> selectionModelProvider;
    private Provider<FeatureChecker> featureChecker2Provider;
    /**
     * The only provider handed over lazily rather than resolved in get().
     */
    private Provider<AccountSessionProvider> accountSessionProvider;
    private Provider<SelectionItemProvider> selectionItemProvider;
    private Provider<SelectionDropTask.RowRendererFactory> rowRendererFactoryProvider;
    private Provider<UnifiedActionsMode> unifiedActionsModeProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
}
