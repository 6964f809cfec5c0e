/*
 * Factory returning a new flag subcomponent builder on each get, built from the app component
 * given at construction.
 */
package unnamed;

import dagger.internal.Factory;

final class FlagProviderFactory
  implements Factory
{

  @Override
  public final Object get()
  {
    return new FlagActivityComponent.FlagActivitySubcomponent
      .FlagActivitySubcomponentBuilder(component);
  }

  private DriveAppComponent component;

  FlagProviderFactory(DriveAppComponent driveappcomponent)
  {
    component = driveappcomponent;
  }
}
