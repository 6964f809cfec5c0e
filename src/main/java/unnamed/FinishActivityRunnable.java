/*
 * Finishes the creation activity with result code 0, Activity.RESULT_CANCELED, so a caller waiting
 * for a result sees a cancel.
 */
package unnamed;

import android.app.Activity;

final class FinishActivityRunnable implements Runnable {
    private CreateNewDocActivityBase activity;

    FinishActivityRunnable(CreateNewDocActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.setResult(0);
        ((Activity) activity).finish();
    }
}
