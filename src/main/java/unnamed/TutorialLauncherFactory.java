/*
 * Builds a TutorialLauncherImpl around lazy wrappers of the feature checker and the card set, so
 * neither is created until launch needs it; each get returns a new launcher.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Dagger factory for {@link TutorialLauncherImpl}.
 */
public final class TutorialLauncherFactory implements Factory<TutorialLauncherImpl>{

  private Provider<FeatureChecker> flagsProvider;
  private Provider<TutorialCardSet> stateProvider;

  public TutorialLauncherFactory(Provider<FeatureChecker> flagsProvider,
      Provider<TutorialCardSet> stateProvider) {
    this.flagsProvider = flagsProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TutorialLauncherImpl get() {
    return new TutorialLauncherImpl(
        DoubleCheck.lazy(flagsProvider),
        DoubleCheck.lazy(stateProvider));
  }
}
