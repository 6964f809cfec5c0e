/*
 * Dagger factory that builds a new MemoryRecorder on each get() from the current feature checker,
 * flag store and context.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class GcConfigFactory implements Factory<MemoryRecorder> {
  private Provider<FeatureChecker> featureCheckerProvider;
  private Provider<FlagStore> settingsProvider;
  private Provider<Context> contextProvider;

  public GcConfigFactory(Provider<FeatureChecker> featureCheckerProvider,
      Provider<FlagStore> settingsProvider, Provider<Context> contextProvider) {
    this.featureCheckerProvider = featureCheckerProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemoryRecorder get() {
    // Arguments follow MemoryRecorder's constructor: feature checker, settings, then context.
    return new MemoryRecorder(featureCheckerProvider.get(), settingsProvider.get(), contextProvider.get());
  }
}
