/*
 * Factory that builds a new TrashOptionManager from the provided feature checker on every get
 * call, so the flags are evaluated again each time.
 */
package unnamed;

import dagger.internal.Factory;

public final class TrashOptionManagerFactory
    implements Factory<TrashOptionManager> {
  private Provider<FeatureChecker> flagsProvider;

  public TrashOptionManagerFactory(Provider<FeatureChecker> flagsProvider) {
    this.flagsProvider = flagsProvider;
  }

  @Override
  public final TrashOptionManager get() {
    return new TrashOptionManager(flagsProvider.get());
  }
}
