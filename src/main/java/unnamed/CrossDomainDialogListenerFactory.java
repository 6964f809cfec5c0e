/*
 * Supplies a ConfirmSharingDialogManager.ConfirmStep by returning what the held
 * ConfirmCrossDomainSharingDialogFragment.CrossDomainDialogFactory provider yields, typed as the
 * confirm step. It throws a NullPointerException when that value is null.
 */
package unnamed;

import com.google.android.apps.docs.sharingactivity.ConfirmCrossDomainSharingDialogFragment;

import dagger.internal.Factory;

/**
 * A factory for creating {@link ConfirmSharingDialogManager.ConfirmStep} instances.
 *
 */
public final class CrossDomainDialogListenerFactory implements Factory {
  private Provider<ConfirmCrossDomainSharingDialogFragment.CrossDomainDialogFactory> confirmCrossDomainDialogProvider;

  public CrossDomainDialogListenerFactory(
      Provider<ConfirmCrossDomainSharingDialogFragment.CrossDomainDialogFactory> confirmCrossDomainDialogProvider) {
    this.confirmCrossDomainDialogProvider = confirmCrossDomainDialogProvider;
  }

  @Override
  public final Object get() {
    // Every get call goes to the provider, so whether callers share one step object is up to that
    // provider.
    ConfirmSharingDialogManager.ConfirmStep result = this.confirmCrossDomainDialogProvider.get();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
