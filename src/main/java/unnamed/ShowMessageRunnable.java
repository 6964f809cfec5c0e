/*
 * Sets the given text as the title of the enqueue activity's popup controller; the controller is
 * looked up through the task when run() executes, not when the runnable is built.
 */
package unnamed;

import com.google.android.apps.docs.download.EnqueueDownloadsActivity;

public final class ShowMessageRunnable
implements Runnable {
    private String message;
    private EnqueueDownloadsActivity.EnqueueTask parent;

    public ShowMessageRunnable(EnqueueDownloadsActivity.EnqueueTask enqueueTask, String string) {
        this.parent = enqueueTask;
        this.message = string;
    }

    @Override
    public final void run() {
        PopupController popupController = this.parent.activity.errorDisplayer;
        String string = this.message;
        popupController.setTitle(string);
    }
}
