/*
 * Returns a new HatsConfig built from the Context the provider supplies, once per get() call.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/** Dagger factory for {@link HatsConfig}. */
public final class HatsConfigFactory implements Factory<HatsConfig> {
  private Provider<Context> contextProvider;

  public HatsConfigFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final HatsConfig get() {
    return new HatsConfig(this.contextProvider.get());
  }
}
