/*
 * Closes the error notification activity whenever its dialog is dismissed, by any route, so the
 * screen does not stay open once the dialog is gone.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.error.ErrorNotificationActivity;

public final class ErrorNotificationDismissListener implements DialogInterface.OnDismissListener {
    private ErrorNotificationActivity activity;

    public ErrorNotificationDismissListener(ErrorNotificationActivity errorNotificationActivity) {
        this.activity = errorNotificationActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
