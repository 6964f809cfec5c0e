/*
 * Handles the password dialog's OK button: submits the typed password to the prompt, then reports
 * an open-password action to the shared tracker.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.apps.viewer.tracker.Category;

final class OkClickListener implements View.OnClickListener {
  private DialogShowListener listener;

  OkClickListener(DialogShowListener listener) {
    this.listener = listener;
  }

  public final void onClick(View view) {
    PasswordPrompt passwordPrompt = listener.owner;
    EditText passwordTextView = listener.passwordField;
    // The event is tracked after onSubmit returns, whether or not the password turns out to be
    // right.
    passwordPrompt.onSubmit(passwordTextView);

    TrackerHelper.AbstractTracker tracker = TrackerHelper.tracker;
    ViewerTrackerEvent.Builder localBuilder = new ViewerTrackerEvent.Builder((byte)0);
    // Every click records the same fixed event: code 59000, ACTION, open, password.
    Integer localInteger = Integer.valueOf(59000);
    if (localInteger == null)
      throw new NullPointerException("Null eventCode");
    localBuilder.eventCode = localInteger;
    Category localObject = Category.ACTION;
    localBuilder.category = localObject;
    String str1 = "open";
    localBuilder.action = str1;
    String str2 = "password";
    localBuilder.label = str2;
    ViewerTrackerEvent localTrackerEvent2 = localBuilder.build();
    tracker.trackEvent(localTrackerEvent2);
  }
}
