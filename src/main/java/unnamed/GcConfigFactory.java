package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds a new MemoryRecorder on every get(), pulling each dependency from its provider at that
 * moment.
 */
public final class GcConfigFactory implements Factory<MemoryRecorder> {
  private Provider2<FeatureChecker> featureCheckerProvider;
  private Provider2<FlagStore> settingsProvider;
  private Provider2<Context> contextProvider;

  public GcConfigFactory(Provider2<FeatureChecker> featureCheckerProvider,
      Provider2<FlagStore> settingsProvider, Provider2<Context> contextProvider) {
    this.featureCheckerProvider = featureCheckerProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemoryRecorder get() {
    return new MemoryRecorder(featureCheckerProvider.get(), settingsProvider.get(), contextProvider.get());
  }
}
