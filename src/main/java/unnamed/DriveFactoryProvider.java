/*
 * Supplies the DriveFactory binding by returning whatever the ReauthenticatingDriveFactory
 * provider yields, so injection sites asking for the interface get that implementation.
 */
package unnamed;

import dagger.internal.Factory;

public final class DriveFactoryProvider implements Factory {
  private Provider<ReauthenticatingDriveFactory> module;

  public DriveFactoryProvider(
      Provider<ReauthenticatingDriveFactory> module) {
    this.module = module;
  }

  @Override
  public Object get() {
    ReauthenticatingDriveFactory driveFactory = module.get();
    // A null from the provider is rejected here instead of being handed on.
    if (driveFactory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return (DriveFactory) driveFactory;
  }
}
