/*
 * An injection factory that builds a new DevicesViewEnabler from the current FeatureChecker
 * provider value on each get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class DevicesViewEnablerFactory implements Factory {
  private Provider<FeatureChecker> flagCheckerProvider;

  public DevicesViewEnablerFactory(Provider<FeatureChecker> flagCheckerProvider) {
    this.flagCheckerProvider = flagCheckerProvider;
  }

  @Override
  public final Object get() {
    return new DevicesViewEnabler(this.flagCheckerProvider.get());
  }

}
