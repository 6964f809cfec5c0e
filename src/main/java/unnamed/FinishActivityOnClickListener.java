/*
 * Dialog button handler that only finishes the error notification activity, ignoring which dialog
 * and button fired.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.error.ErrorNotificationActivity;

public final class FinishActivityOnClickListener implements DialogInterface.OnClickListener {
    private ErrorNotificationActivity activity;

    public FinishActivityOnClickListener(ErrorNotificationActivity errorNotificationActivity) {
        this.activity = errorNotificationActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
