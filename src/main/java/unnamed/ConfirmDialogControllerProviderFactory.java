/*
 * Supplies a ConfirmDialogController by returning the object from the held SharingController
 * provider, typed as ConfirmDialogController. It throws a NullPointerException if the provider
 * yields null.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * A factory for creating {@link ConfirmDialogController} instances.
 *
 */
public final class ConfirmDialogControllerProviderFactory implements Factory {
  private Provider<SharingController> sharingControllerProvider;

  public ConfirmDialogControllerProviderFactory(Provider<SharingController> sharingControllerProvider) {
    this.sharingControllerProvider = sharingControllerProvider;
  }

  @Override
  public final Object get() {
    // The provider is consulted on every get call.
    ConfirmDialogController result = this.sharingControllerProvider.get();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
