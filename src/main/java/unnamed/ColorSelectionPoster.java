/*
 * Runnable that dismisses the color picker dialog, then posts an EntrySpecColorHolder to the
 * dialog's analytics tracker. The holder carries the dialog's colorPairs and its host activity.
 */
package unnamed;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.drive.colorpicker.ColorPickerDialog;
import com.google.android.libraries.docs.color.Color;

public final class ColorSelectionPoster implements Runnable {
    private ColorPickerDialog dialog;

    public ColorSelectionPoster(ColorPickerDialog dialog, Color color, String str) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ((DialogFragment) this.dialog).dismiss();
        Fragment fragment = this.dialog;
        // The host activity is read after dismiss. When the fragment has no host, the posted
        // holder carries a null activity.
        ColorPickerDialog.getAnalyticsTracker(this.dialog).post(new EntrySpecColorHolder(this.dialog.colorPairs, (HostActivity) (fragment.mHost == null ? null : fragment.mHost.activity)));
    }
}
