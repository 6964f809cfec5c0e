/*
 * Dagger factory that returns the VoucherApi found by ComponentLocator for the provided Context,
 * looked up with the welcome activity class and a null third argument; a null lookup result
 * becomes a NullPointerException rather than being returned.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.welcome.WelcomeActivity;

import dagger.internal.Factory;

public final class ContextProviderFactory implements Factory<VoucherApi> {
  private Provider<Context> contextProvider;

  public ContextProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VoucherApi get() {
    VoucherApi voucherApi = ComponentLocator.findComponent(contextProvider.get(), WelcomeActivity.class, null);
    if (voucherApi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return voucherApi;
  }
}
