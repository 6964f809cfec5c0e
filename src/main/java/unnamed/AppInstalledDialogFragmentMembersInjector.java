/*
 * Dagger members injector that fills a newly created AppInstalledDialogFragment from four
 * providers. injectMembers sets the dialog controller on the BaseDialogFragment field, the entry
 * repository as entryStore and the IntentFactory as metadataManager, querying each provider on
 * every call.
 */
package unnamed;

import com.google.android.apps.docs.appinstalled.AppInstalledDialogFragment;
import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;

public final class AppInstalledDialogFragmentMembersInjector implements MembersInjector {
  private Provider<DialogController> baseDialogProvider;
  private Provider<FeatureChecker> elementProvider;
  private Provider<EntryRepository<EntrySpec>> entrySpecCacheProvider;
  private Provider<IntentFactory> documentOpenerProvider;

  public AppInstalledDialogFragmentMembersInjector(Provider<DialogController> baseDialogProvider,
      Provider<FeatureChecker> elementProvider,
      Provider<EntryRepository<EntrySpec>> entrySpecCacheProvider,
      Provider<IntentFactory> documentOpenerProvider) {
    this.baseDialogProvider = baseDialogProvider;
    this.elementProvider = elementProvider;
    this.entrySpecCacheProvider = entrySpecCacheProvider;
    this.documentOpenerProvider = documentOpenerProvider;
  }

  @Override
  public final void injectMembers(Object obj) {
    // The cast comes before the null check, so a wrong type throws ClassCastException while null
    // passes the cast and reaches the explicit check.
    AppInstalledDialogFragment instance = (AppInstalledDialogFragment) obj;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    DialogController dialogInjector = baseDialogProvider.get();
    elementProvider.get();
    ((BaseDialogFragment) instance).dialogInjector = dialogInjector;
    instance.entryStore = entrySpecCacheProvider.get();
    instance.metadataManager = documentOpenerProvider.get();
  }

}
