/*
 * Dagger members injector that fills the dialog injector, opener and entry repository of a
 * PriorityDocsPromoDialogFragment from providers. The constructor takes the account provider
 * before the feature provider, which is not the order the fields are declared in.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.view.prioritydocs.PriorityDocsPromoDialogFragment;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} for {@link PriorityDocsPromoDialogFragment}
 */
public final class PromoDialogFragmentMembersInjector
    implements MembersInjector<PriorityDocsPromoDialogFragment> {
  // featureProvider is queried during injection, but its value is not stored.
  private Provider<FeatureChecker> featureProvider;
  private Provider<DialogController> accountProvider;
  private Provider<PriorityDocsOpener> pageProvider;
  private Provider<EntryRepository<EntrySpec>> entrySpecCacheProvider;

  public PromoDialogFragmentMembersInjector(
      Provider<DialogController> accountProvider,
      Provider<FeatureChecker> featureProvider,
      Provider<PriorityDocsOpener> pageProvider,
      Provider<EntryRepository<EntrySpec>> entrySpecCacheProvider) {
    this.accountProvider = accountProvider;
    this.featureProvider = featureProvider;
    this.pageProvider = pageProvider;
    this.entrySpecCacheProvider = entrySpecCacheProvider;
  }

  @Override
  public void injectMembers(PriorityDocsPromoDialogFragment fragment) {
    // Null fragments are rejected before any provider is called.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fetched before the feature provider and assigned to the dialogInjector field that the
    // fragment inherits from BaseDialogFragment.
    DialogController accountSession = accountProvider.get();
    featureProvider.get();
    ((BaseDialogFragment) fragment).dialogInjector =
        accountSession;
    // OpenDocumentCallback uses this opener and EntryLoadCallable reads the entryRepository below.
    // Both must be injected before either runs.
    fragment.opener = pageProvider.get();
    fragment.entryRepository = entrySpecCacheProvider.get();
  }
}
