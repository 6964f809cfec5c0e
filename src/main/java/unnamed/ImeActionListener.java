/*
 * Submits the password when the keyboard's action key is pressed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

final class ImeActionListener implements TextView.OnEditorActionListener {
  private EditText passwordField;
  private PasswordPrompt owner;

  ImeActionListener(PasswordPrompt owner, EditText pw) {
    this.owner = owner;
    this.passwordField = pw;
  }

  public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
    int key6 = 6;
    int localKey6 = key6;
    // 6 is EditorInfo.IME_ACTION_DONE, the action PasswordPrompt assigns; returning true consumes
    // it, and any other action falls through to default handling.
    if (actionId == localKey6) {
      PasswordPrompt passwordPrompt = owner;
      EditText passwordTextView = passwordField;
      passwordPrompt.onSubmit(passwordTextView);
      return true;
    }
    return false;
  }
}
