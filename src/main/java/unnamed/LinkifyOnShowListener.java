/*
 * When the dialog is shown, sets the TextView found by a fixed framework view id to
 * LinkMovementMethod so links in it respond to taps.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public final class LinkifyOnShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ((TextView) ((Dialog) dialogInterface).findViewById(16908299)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
