/*
 * Supplies a ConfirmSharingDialogManager.ConfirmStep by asking the held provider for a
 * ConfirmAccessDowngrade.ConfirmAccessDowngradeFactory and returning it under the step type. A
 * null result is refused with a NullPointerException.
 */
package unnamed;

import com.google.android.apps.docs.sharing.ConfirmAccessDowngrade;

import dagger.internal.Factory;

/**
 * A factory for creating {@link ConfirmSharingDialogManager.ConfirmStep} instances.
 *
 */
public final class AccessDowngradeListenerFactory implements Factory {
  private Provider<ConfirmAccessDowngrade.ConfirmAccessDowngradeFactory> accessDowngradeDialogProvider;

  public AccessDowngradeListenerFactory(
      Provider<ConfirmAccessDowngrade.ConfirmAccessDowngradeFactory> accessDowngradeDialogProvider) {
    this.accessDowngradeDialogProvider = accessDowngradeDialogProvider;
  }

  @Override
  public final Object get() {
    // Each call asks the provider again, and the object is returned as is, typed as the confirm
    // step.
    ConfirmSharingDialogManager.ConfirmStep result = this.accessDowngradeDialogProvider.get();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
