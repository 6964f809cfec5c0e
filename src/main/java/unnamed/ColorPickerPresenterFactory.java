/*
 * Shared stateless factory that returns a new TrashSheetModuleA on every get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class ColorPickerPresenterFactory implements Factory {
    public static final ColorPickerPresenterFactory INSTANCE = new ColorPickerPresenterFactory();

    @Override
    public final Object get() {
        return new TrashSheetModuleA();
    }
}
