/*
 * Dagger factory that returns a new DriveFilterRegistry on each get and applies members injection
 * after construction.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DriveFilterRegistry_Factory
    implements Factory<DriveFilterRegistry> {
  private MembersInjector<DriveFilterRegistry> driveFilterRegistryMembersInjector;

  public DriveFilterRegistry_Factory(
      MembersInjector<DriveFilterRegistry> driveFilterRegistryMembersInjector) {
    this.driveFilterRegistryMembersInjector = driveFilterRegistryMembersInjector;
  }

  @Override
  public DriveFilterRegistry get() {
    MembersInjector<DriveFilterRegistry> injector = driveFilterRegistryMembersInjector;
    // No constructor dependencies are needed because the filter list is static; this factory holds
    // only the members injector.
    DriveFilterRegistry registry = new DriveFilterRegistry();
    injector.injectMembers(registry);
    return registry;
  }
}
