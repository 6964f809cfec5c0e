/*
 * Dagger factory that builds a new CommonTextRenderer on each get() from its three providers, with
 * no member injection step.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class CommonTextRendererFactory implements Factory<CommonTextRenderer> {
  private Provider<Context> contextProvider;
  private Provider<ContactInfoProvider> aclServiceProvider;
  private Provider<Clock> clockProvider;

  public CommonTextRendererFactory(Provider<Context> contextProvider,
      Provider<ContactInfoProvider> aclServiceProvider, Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.aclServiceProvider = aclServiceProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public CommonTextRenderer get() {
    // Uses the three-argument constructor, not the overload that takes an extra byte.
    return new CommonTextRenderer(
        contextProvider.get(), aclServiceProvider.get(), clockProvider.get());
  }
}
