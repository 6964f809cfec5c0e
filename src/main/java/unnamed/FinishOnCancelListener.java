/*
 * Finishes the held activity whenever the dialog it listens to is cancelled, so cancelling the
 * dialog also leaves the screen.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    private Activity activity;

    public FinishOnCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
