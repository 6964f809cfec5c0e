/*
 * Deferred call to AccessibilityUtils.announceText with the activity, anchor view and text
 * captured at construction.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

final class ShowAccessibleRunnable implements Runnable {
    private View anchor;
    private String text;
    private Activity activity;


    ShowAccessibleRunnable(Activity activity, View anchor, String text) {

        this.activity = activity;
        this.anchor = anchor;
        this.text = text;
    }

    @Override
    public final void run() {
        AccessibilityUtils.announceText(this.activity, this.anchor, this.text);
    }
}
