/*
 * Dagger provider factory for the devices card arrangement. It returns whatever the
 * DevicesArrangementView provider gives and throws NullPointerException if that is null.
 */
package unnamed;

import dagger.internal.Factory;

// Provides the {@link CardArrangement} for the devices grid.
public final class ProvidedCobFactory implements Factory {
  private Provider<DevicesArrangementView> devicesProvider;

  public ProvidedCobFactory(Provider<DevicesArrangementView> devicesProvider) {
    this.devicesProvider = devicesProvider;
  }

  @Override
  public final Object get() {
    DevicesArrangementView devicesArrangementView = devicesProvider.get();
    if (devicesArrangementView == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return devicesArrangementView;
  }
}
