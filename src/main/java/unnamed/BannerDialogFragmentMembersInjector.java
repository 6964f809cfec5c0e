/*
 * Fills in the injected fields of an AccessibleHatsBannerDialogFragment. The dialog controller
 * from the first provider goes into the BaseDialogFragment dialogInjector field. The BannerState
 * provider itself, not a state object, is stored as stateFactory, so the fragment can create
 * states when it needs them.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.hats.AccessibleHatsBannerDialogFragment;

import dagger.MembersInjector;

/**
 * {@link AccessibleHatsBannerDialogFragment} Members Injector
 */
public final class BannerDialogFragmentMembersInjector implements MembersInjector<AccessibleHatsBannerDialogFragment> {
  private Provider<DialogController> prefsProvider;
  private Provider<FeatureChecker> featureProvider;
  private Provider<AccessibleHatsBannerDialogFragment.BannerState> builderProvider;

  public BannerDialogFragmentMembersInjector(Provider<DialogController> provider,
      Provider<FeatureChecker> provider2,
      Provider<AccessibleHatsBannerDialogFragment.BannerState> provider3) {
    this.prefsProvider = provider;
    this.featureProvider = provider2;
    this.builderProvider = provider3;
  }

  @Override
  public final void injectMembers(AccessibleHatsBannerDialogFragment accessibleHatsBannerDialogFragment) {
    // A null target fails at once, before any provider is asked.
    if (accessibleHatsBannerDialogFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DialogController accountSession = this.prefsProvider.get();
    this.featureProvider.get();
    ((BaseDialogFragment) accessibleHatsBannerDialogFragment).dialogInjector = accountSession;
    accessibleHatsBannerDialogFragment.stateFactory = this.builderProvider;
  }
}
