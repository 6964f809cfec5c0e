/*
 * Supplies a ConfirmSharingDialogManager.ConfirmStep by returning what the held
 * ConfirmClearExpirationDialog.ClearExpirationDialogFactory provider yields, typed as the confirm
 * step. A null from the provider ends in a NullPointerException.
 */
package unnamed;

import com.google.android.apps.docs.sharingactivity.ConfirmClearExpirationDialog;

import dagger.internal.Factory;

/**
 * A factory for creating {@link ConfirmSharingDialogManager.ConfirmStep} instances.
 *
 */
public final class ClearExpirationListenerFactory implements Factory {
  private Provider<ConfirmClearExpirationDialog.ClearExpirationDialogFactory> clearExpirationDialogProvider;

  public ClearExpirationListenerFactory(
      Provider<ConfirmClearExpirationDialog.ClearExpirationDialogFactory> clearExpirationDialogProvider) {
    this.clearExpirationDialogProvider = clearExpirationDialogProvider;
  }

  @Override
  public final Object get() {
    // Each get goes to the provider again, so whether callers share one step object depends on
    // that provider.
    ConfirmSharingDialogManager.ConfirmStep result = this.clearExpirationDialogProvider.get();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
