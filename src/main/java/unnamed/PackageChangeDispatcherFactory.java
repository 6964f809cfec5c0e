/*
 * Returns a new PackageChangeDispatcher with an empty listener list on each get call, through the
 * shared INSTANCE.
 */
package unnamed;

import dagger.internal.Factory;

public final class PackageChangeDispatcherFactory implements Factory<PackageChangeDispatcher> {
  public static final PackageChangeDispatcherFactory INSTANCE =
      new PackageChangeDispatcherFactory();

  @Override
  public PackageChangeDispatcher get() {
    return new PackageChangeDispatcher();
  }
}
