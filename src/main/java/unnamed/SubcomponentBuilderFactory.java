/*
 * Factory returning a new OpenerSubcomponent builder on each get, built from the app component
 * given at construction.
 */
package unnamed;

import dagger.internal.Factory;

final class SubcomponentBuilderFactory
  implements Factory
{

  @Override
  public final Object get()
  {
    return new OpenerSubcomponent
      .Builder(component);
  }

  private DriveAppComponent component;

  SubcomponentBuilderFactory(DriveAppComponent driveappcomponent)
  {
    component = driveappcomponent;
  }
}
