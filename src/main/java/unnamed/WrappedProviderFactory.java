/*
 * Dagger factory that exposes the provided VoucherServiceImpl as RedeemVoucherCallbacks: it
 * fetches the service, throws NullPointerException if it is null, and returns the same object cast
 * to the interface.
 */
package unnamed;

import dagger.internal.Factory;

public final class WrappedProviderFactory implements Factory<RedeemVoucherCallbacks> {
  private Provider<VoucherServiceImpl> voucherServiceProvider;

  public WrappedProviderFactory(Provider<VoucherServiceImpl> voucherServiceProvider) {
    this.voucherServiceProvider = voucherServiceProvider;
  }

  @Override
  public RedeemVoucherCallbacks get() {
    VoucherServiceImpl voucherService = voucherServiceProvider.get();
    if (voucherService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return (RedeemVoucherCallbacks) voucherService;
  }
}
