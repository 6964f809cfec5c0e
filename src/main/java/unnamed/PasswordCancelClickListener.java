/*
 * Handles the cancel button of the password dialog: it cancels the dialog held by its
 * DialogShowListener, then tells the shared tracker of an "exit" action labelled "password", with
 * event code 59000.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.apps.viewer.tracker.Category;

final class PasswordCancelClickListener implements View.OnClickListener {
  private DialogShowListener listener;

  PasswordCancelClickListener(DialogShowListener listener) {
    this.listener = listener;
  }

  public final void onClick(View view) {
    // The dialog is read from the listener at click time, so it must be set before the first
    // click.
    DialogInterface dialogCancelInterface = listener.dialog;
    dialogCancelInterface.cancel();

    TrackerHelper.AbstractTracker tracker = TrackerHelper.tracker;
    ViewerTrackerEvent.Builder localBuilder = new ViewerTrackerEvent.Builder((byte)0);
    Integer localInteger = Integer.valueOf(59000);
    if (localInteger == null)
      throw new NullPointerException("Null eventCode");
    localBuilder.eventCode = localInteger;
    Category localObject = Category.ACTION;
    localBuilder.category = localObject;
    String str1 = "exit";
    localBuilder.action = str1;
    String str2 = "password";
    localBuilder.label = str2;
    // The event is built and sent only after the dialog is cancelled.
    ViewerTrackerEvent localTrackerEvent2 = localBuilder.build();
    tracker.trackEvent(localTrackerEvent2);
  }
}
