/*
 * Each get calls the wrapped provider again and returns its OemUnlocker as it is. A null result
 * throws NullPointerException rather than reaching the injection site.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Passes an OemUnlocker through unchanged, enforcing only that the provider returned non-null.
 */
public final class OemUnlockerProvidesFactory implements Factory<OemUnlocker> {
  private Provider<OemUnlocker> oemUnlockerProvider;

  public OemUnlockerProvidesFactory(Provider<OemUnlocker> oemUnlockerProvider) {
    this.oemUnlockerProvider = oemUnlockerProvider;
  }

  @Override
  public OemUnlocker get() {
    OemUnlocker unlocker = oemUnlockerProvider.get();
    if (unlocker == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return unlocker;
  }
}
