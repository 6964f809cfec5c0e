package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.drive.filepicker.GetContentActivity;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

/**
 * Injects GetContentActivity: the shared doc-list members first, then the picker-specific ones.
 */
public final class GetContentActivityInjector
    implements MembersInjector {

  private ValueProvider<app> appProvider;
  private ValueProvider<ActionBarView> actionBarViewProvider;
  private ValueProvider<ConstrainedEventBus> constrainedEventBusProvider;
  private ValueProvider<DocListProvider2> docListProvider2Provider;
  private ValueProvider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogLauncherProvider;
  private ValueProvider<PopupController> popupControllerProvider;
  private ValueProvider<WelcomeLauncher> welcomeLauncherProvider;
  private ValueProvider<AsyncTaskRunner> asyncTaskRunnerProvider;
  private ValueProvider<OpenerRegistry> openerRegistryProvider;
  private ValueProvider<EntryRepository<EntrySpec>> entryRepositoryProvider;
  private ValueProvider<StorageUriResolver> storageUriResolverProvider;
  private ValueProvider<ActivityTracker2> activityTrackerProvider;
  private ValueProvider<FeatureChecker> featureCheckerProvider;
  private ValueProvider<WhitelistingPolicyChecker> whitelistingPolicyCheckerProvider;

  public GetContentActivityInjector(ValueProvider<app> appProvider,
                                    ValueProvider<ActionBarView> actionBarViewProvider,
                                    ValueProvider<ConstrainedEventBus> constrainedEventBusProvider,
                                    ValueProvider<DocListProvider2> docListProvider2Provider,
                                    ValueProvider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogLauncherProvider,
                                    ValueProvider<PopupController> popupControllerProvider,
                                    ValueProvider<WelcomeLauncher> welcomeLauncherProvider,
                                    ValueProvider<AsyncTaskRunner> asyncTaskRunnerProvider,
                                    ValueProvider<OpenerRegistry> openerRegistryProvider,
                                    ValueProvider<EntryRepository<EntrySpec>> entryRepositoryProvider,
                                    ValueProvider<StorageUriResolver> storageUriResolverProvider,
                                    ValueProvider<ActivityTracker2> activityTrackerProvider,
                                    ValueProvider<FeatureChecker> featureCheckerProvider,
                                    ValueProvider<WhitelistingPolicyChecker> whitelistingPolicyCheckerProvider) {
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
    GetContentActivity getcontentactivity = (GetContentActivity) obj;
    if (getcontentactivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are filled by the shared helper so every doc-list activity is set up the same
    // way.
    DocListActivityInjector.injectBaseMembers(getcontentactivity, appProvider, actionBarViewProvider,
        constrainedEventBusProvider, docListProvider2Provider, releaseDialogLauncherProvider,
        popupControllerProvider, welcomeLauncherProvider);
    ((TaskRunnerActivity) getcontentactivity).asyncTaskRunner = (asyncTaskRunnerProvider.get());
    getcontentactivity.openerRegistry = (openerRegistryProvider.get());
    getcontentactivity.entryRepository = (entryRepositoryProvider.get());
    getcontentactivity.storageUriResolver = (storageUriResolverProvider.get());
    getcontentactivity.activityTracker = (activityTrackerProvider.get());
    getcontentactivity.featureChecker = (featureCheckerProvider.get());
    // The whitelisting checker is wrapped lazily, so it is created once on first use, not at
    // injection time.
    getcontentactivity.whitelistingPolicyChecker = (DoubleCheck.b(whitelistingPolicyCheckerProvider));
  }
}
