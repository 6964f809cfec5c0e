/*
 * Factory returning a new flag editing subcomponent builder on each get, built from the app
 * component given at construction.
 */
package unnamed;

import dagger.internal.Factory;

final class FlagEditingProviderFactory
  implements Factory
{

  @Override
  public final Object get()
  {
    return new FlagEditingActivityComponent.FlagEditingActivitySubcomponent
      .FlagEditingActivitySubcomponentBuilder(component);
  }

  private DriveAppComponent component;

  FlagEditingProviderFactory(DriveAppComponent driveappcomponent)
  {
    component = driveappcomponent;
  }
}
