package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.drive.filepicker.PickFilesToUploadActivity;

import dagger.MembersInjector;

/**
 * Injects the upload picker: the shared doc-list members, then its own fields.
 */
public final class PickFilesActivityInjector
  implements MembersInjector
{

  @Override
  public final void injectMembers(Object obj)
  {
    PickFilesToUploadActivity pickfilestouploadactivity = (PickFilesToUploadActivity)obj;
    if (pickfilestouploadactivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DocListActivityInjector.injectBaseMembers(pickfilestouploadactivity, appProvider, actionBarViewProvider,
        constrainedEventBusProvider, docListProvider2Provider, releaseDialogLauncherProvider,
        popupControllerProvider, welcomeLauncherProvider);
    pickfilestouploadactivity.entryHelper = entryHelperProvider.get();
    pickfilestouploadactivity.activityTracker = activityTrackerProvider.get();
    // The popup controller field is filled from its own provider, separate from the one the base
    // members use.
    pickfilestouploadactivity.popupController = toasterProvider.get();
    pickfilestouploadactivity.contextHolder = contextHolder2Provider.get();
    pickfilestouploadactivity.flagStore = flagStoreProvider.get();
  }

  private ValueProvider<app> appProvider;
  private ValueProvider<ActionBarView> actionBarViewProvider;
  private ValueProvider<ConstrainedEventBus> constrainedEventBusProvider;
  private ValueProvider<DocListProvider2> docListProvider2Provider;
  private ValueProvider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogLauncherProvider;
  private ValueProvider<PopupController> popupControllerProvider;
  private ValueProvider<WelcomeLauncher> welcomeLauncherProvider;
  private ValueProvider<EntryHelper> entryHelperProvider;
  private ValueProvider<ActivityTracker2> activityTrackerProvider;
  private ValueProvider<PopupController> toasterProvider;
  private ValueProvider<ContextHolder2> contextHolder2Provider;
  private ValueProvider<FlagStore> flagStoreProvider;

  public PickFilesActivityInjector(ValueProvider<app> provider, ValueProvider<ActionBarView> provider1, ValueProvider<ConstrainedEventBus> provider2, ValueProvider<DocListProvider2> provider3, ValueProvider<InternalReleaseDialogFragment.ReleaseDialogLauncher> provider4, ValueProvider<PopupController> provider5, ValueProvider<WelcomeLauncher> provider6, ValueProvider<EntryHelper> provider7, ValueProvider<ActivityTracker2> provider8, ValueProvider<PopupController> provider9, ValueProvider<ContextHolder2> provider10, ValueProvider<FlagStore> provider11)
  {
    appProvider = provider;
    actionBarViewProvider = provider1;
    constrainedEventBusProvider = provider2;
    docListProvider2Provider = provider3;
    releaseDialogLauncherProvider = provider4;
    popupControllerProvider = provider5;
    welcomeLauncherProvider = provider6;
    entryHelperProvider = provider7;
    activityTrackerProvider = provider8;
    toasterProvider = provider9;
    contextHolder2Provider = provider10;
    flagStoreProvider = provider11;
  }
}
