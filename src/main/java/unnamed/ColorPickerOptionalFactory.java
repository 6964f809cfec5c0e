package unnamed;

import dagger.internal.Factory;

/**
 * The colour picker's optional marker ({@link ColorPickerAction}'s): present, as an optional binding
 * of a bound type is (its module binds it, {@link ColorPickerPresenterFactory}).
 */
public final class ColorPickerOptionalFactory implements Factory<Optional<TrashSheetModuleA>> {
  private final Provider<TrashSheetModuleA> marker;

  public ColorPickerOptionalFactory(Provider<TrashSheetModuleA> marker) {
    this.marker = marker;
  }

  @Override
  public Optional<TrashSheetModuleA> get() {
    return Optional.of(marker.get());
  }
}
