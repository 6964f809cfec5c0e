/*
 * Submits the password field to its PasswordPrompt when Enter is pressed in the field.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

final class PasswordEnterKeyListener implements View.OnKeyListener {
  private PasswordPrompt owner;
  private EditText passwordField;

  PasswordEnterKeyListener(PasswordPrompt owner, EditText pw) {
    this.owner = owner;
    this.passwordField = pw;
  }

  public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
    int enterKeyCode = KeyEvent.KEYCODE_ENTER;
    int KeyCode = enterKeyCode;
    // Both key down and key up are consumed; onSubmit runs only on key down.
    if (keyCode == KeyCode) {
      PasswordPrompt passwordPrompt = owner;
      EditText passwordTextView = passwordField;
      if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
        passwordPrompt.onSubmit(passwordTextView);
      }
      return true;
    }
    // Any other key returns false, so the field still handles it itself, for example when
    // characters are typed or deleted.
    return false;
  }
}
