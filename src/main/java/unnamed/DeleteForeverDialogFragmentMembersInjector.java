/*
 * Fills the dependency fields of a DeleteForeverDialogFragment from seven providers captured at
 * construction. The constructor only stores the providers. Each injectMembers call then pulls a
 * value from them and writes it into the fragment, with the dialog controller going into the
 * dialogInjector field declared on BaseDialogFragment.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.impl.dialogs.DeleteForeverDialogFragment;

import dagger.MembersInjector;

public final class DeleteForeverDialogFragmentMembersInjector implements
    MembersInjector {

  /**
   * These provider fields are read only in injectMembers. The constructor's parameter order is
   * what wires them, so busProvider feeds dispatcher, itemDispatcherProvider feeds entryDatabase
   * and contentResolverHelperProvider feeds listener.
   */
  private Provider<DialogController> accountSessionProvider;
  private Provider<FeatureChecker> featureCheckerProvider;
  private Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider;
  private Provider<EntryDatabase> itemDispatcherProvider;
  private Provider<OperationHandler> busProvider;
  private Provider<ContentResolverHelper> contentResolverHelperProvider;
  private Provider<UiEventTracker> activityTrackerProvider;

  public DeleteForeverDialogFragmentMembersInjector(
      Provider<DialogController> accountSessionProvider,
      Provider<FeatureChecker> featureCheckerProvider,
      Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider,
      Provider<EntryDatabase> itemDispatcherProvider,
      Provider<OperationHandler> busProvider,
      Provider<ContentResolverHelper> contentResolverHelperProvider,
      Provider<UiEventTracker> activityTrackerProvider) {
    this.accountSessionProvider = accountSessionProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.entrySpecStoreProvider = entrySpecStoreProvider;
    this.itemDispatcherProvider = itemDispatcherProvider;
    this.busProvider = busProvider;
    this.contentResolverHelperProvider = contentResolverHelperProvider;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast comes before the null check because casting null succeeds: a null instance reaches
    // the explicit check and gets its message, while an object of another type fails here with
    // ClassCastException.
    DeleteForeverDialogFragment deleteForeverDialogFragment = (DeleteForeverDialogFragment) instance;
    if (deleteForeverDialogFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Every injection asks each provider again, so whether two fragments share one object
      // depends on how that provider is bound.
      DialogController accountSession = accountSessionProvider.get();
      featureCheckerProvider.get();
      ((BaseDialogFragment) deleteForeverDialogFragment).dialogInjector = accountSession;
      deleteForeverDialogFragment.entrySpecStore = entrySpecStoreProvider.get();
      deleteForeverDialogFragment.entryDatabase = itemDispatcherProvider.get();
      deleteForeverDialogFragment.dispatcher = busProvider.get();
      deleteForeverDialogFragment.listener = contentResolverHelperProvider.get();
      deleteForeverDialogFragment.tracker = activityTrackerProvider.get();
  }
}
