/*
 * Opener subcomponent that keeps the app component it was built from; its Builder does nothing but
 * carry that component.
 */
package unnamed;

import dagger.Subcomponent;

@Subcomponent(
    modules = OpenerModule.class
)
@DocumentedRuntimeMarker
public final class OpenerSubcomponent {
  public final DriveAppComponent component;

  public OpenerSubcomponent(DriveAppComponent component2) {
    component = component2;
    // The initializer is built with this instance and not stored here.
    new OpenerComponentInitializer(this);
  }

  @Subcomponent.Builder
  public static final class Builder {
    public DriveAppComponent component;

    Builder(DriveAppComponent component2) {
      component = component2;
    }
  }
}
