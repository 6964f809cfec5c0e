/*
 * Declares the single hook through which a ColorPickerDialog receives its injected fields.
 */
package unnamed;

import com.google.android.apps.docs.drive.colorpicker.ColorPickerDialog;

public interface ColorPickerDialogInjector {
    void inject(ColorPickerDialog colorPickerDialog);
}
