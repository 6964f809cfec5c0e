/*
 * Factory returning a new impressions subcomponent builder on each get, built from the app
 * component given at construction.
 */
package unnamed;

import dagger.internal.Factory;

final class ImpressionsProviderFactory
  implements Factory
{

  @Override
  public final Object get()
  {
    return new ImpressionsActivityComponents.ImpressionsActivitySubcomponent
      .ImpressionsActivitySubcomponentBuilder(component);
  }

  private DriveAppComponent component;

  ImpressionsProviderFactory(DriveAppComponent driveappcomponent)
  {
    component = driveappcomponent;
  }
}
