/*
 * Member injector for the get-content picker activity. It first runs the shared base activity
 * injection with seven providers, then sets the picker's own fields from the other seven. Every
 * field but one takes a fresh get() at injection time; the whitelisting policy checker is wrapped
 * in a lazy holder and resolved only when the activity first asks for it.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.drive.filepicker.GetContentActivity;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class GetContentActivityInjector
    implements MembersInjector {

  /**
   * The first seven providers are only passed on to the shared base injection; the last seven set
   * GetContentActivity fields directly.
   */
  private Provider<AccountAbsenceChecker> appProvider;
  private Provider<ActionBarView> actionBarViewProvider;
  private Provider<ConstrainedEventBus> constrainedEventBusProvider;
  private Provider<FragmentTransactionSafeWatcher> docListProvider2Provider;
  private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogLauncherProvider;
  private Provider<PopupController> popupControllerProvider;
  private Provider<WelcomeLauncher> welcomeLauncherProvider;
  private Provider<AsyncTaskRunner> asyncTaskRunnerProvider;
  private Provider<OpenerRegistry> openerRegistryProvider;
  private Provider<EntryRepository<EntrySpec>> entryRepositoryProvider;
  private Provider<DocumentUriResolver> storageUriResolverProvider;
  private Provider<UiEventTracker> activityTrackerProvider;
  private Provider<FeatureChecker> featureCheckerProvider;
  private Provider<WhitelistingPolicyChecker> whitelistingPolicyCheckerProvider;

  /**
   * Stores the fourteen providers without calling any, so no dependency is created until
   * injectMembers runs.
   */
  public GetContentActivityInjector(Provider<AccountAbsenceChecker> appProvider,
                                    Provider<ActionBarView> actionBarViewProvider,
                                    Provider<ConstrainedEventBus> constrainedEventBusProvider,
                                    Provider<FragmentTransactionSafeWatcher> docListProvider2Provider,
                                    Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogLauncherProvider,
                                    Provider<PopupController> popupControllerProvider,
                                    Provider<WelcomeLauncher> welcomeLauncherProvider,
                                    Provider<AsyncTaskRunner> asyncTaskRunnerProvider,
                                    Provider<OpenerRegistry> openerRegistryProvider,
                                    Provider<EntryRepository<EntrySpec>> entryRepositoryProvider,
                                    Provider<DocumentUriResolver> storageUriResolverProvider,
                                    Provider<UiEventTracker> activityTrackerProvider,
                                    Provider<FeatureChecker> featureCheckerProvider,
                                    Provider<WhitelistingPolicyChecker> whitelistingPolicyCheckerProvider) {
    this.appProvider = appProvider;
    this.actionBarViewProvider = actionBarViewProvider;
    this.constrainedEventBusProvider = constrainedEventBusProvider;
    this.docListProvider2Provider = docListProvider2Provider;
    this.releaseDialogLauncherProvider = releaseDialogLauncherProvider;
    this.popupControllerProvider = popupControllerProvider;
    this.welcomeLauncherProvider = welcomeLauncherProvider;
    this.asyncTaskRunnerProvider = asyncTaskRunnerProvider;
    this.openerRegistryProvider = openerRegistryProvider;
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.storageUriResolverProvider = storageUriResolverProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.whitelistingPolicyCheckerProvider = whitelistingPolicyCheckerProvider;
  }

  @Override
  public final void injectMembers(Object obj)
  {
    // A wrong type fails the cast and null throws NullPointerException, both before any provider
    // is asked, so a failed call leaves the activity untouched.
    GetContentActivity getcontentactivity = (GetContentActivity) obj;
    if (getcontentactivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first; then accountSelector, reached through the EntryPickerActivity
    // supertype, takes the async task runner, not an account object.
    DocListActivityInjector.injectBaseActivity(getcontentactivity, appProvider, actionBarViewProvider,
        constrainedEventBusProvider, docListProvider2Provider, releaseDialogLauncherProvider,
        popupControllerProvider, welcomeLauncherProvider);
    ((EntryPickerActivity) getcontentactivity).accountSelector = (asyncTaskRunnerProvider.get());
    // Field names differ from the provider types: openerFactory takes the opener registry,
    // entryStore the entry repository, entryUriResolver the URI resolver, impressionLogger the UI
    // tracker and permissionChecker the feature checker.
    getcontentactivity.openerFactory = (openerRegistryProvider.get());
    getcontentactivity.entryStore = (entryRepositoryProvider.get());
    getcontentactivity.entryUriResolver = (storageUriResolverProvider.get());
    getcontentactivity.impressionLogger = (activityTrackerProvider.get());
    getcontentactivity.permissionChecker = (featureCheckerProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get() and keeps that
    // value, so the checker is built at most once and only if used.
    getcontentactivity.permissionManager = (DoubleCheck.lazy(whitelistingPolicyCheckerProvider));
  }
}
