/*
 * Finishes wiring the password dialog once it is shown, because AlertDialog buttons can be fetched
 * only then: it attaches the OK and Cancel click handlers and a text watcher, and sets OK's
 * starting enabled state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

final class DialogShowListener implements DialogInterface.OnShowListener {
  public final AlertDialog dialog;
  public final EditText passwordField;
  public final PasswordPrompt owner;

  DialogShowListener(PasswordPrompt owner, AlertDialog d, EditText pw) {
    this.owner = owner;
    this.dialog = d;
    this.passwordField = pw;
  }

  public final void onShow(DialogInterface dialogInterface) {
    // -1 and -2 are the positive and negative button ids.
    Button okButton = dialog.getButton(-1);
    Button cancelButton = dialog.getButton(-2);
    okButton.setOnClickListener(new OkClickListener(this));
    cancelButton.setOnClickListener(new PasswordCancelClickListener(this));

    boolean initEnabled = passwordField.getText().length() > 0;
    okButton.setEnabled(initEnabled);

    passwordField.addTextChangedListener(new PasswordTextWatcher(this, okButton));
  }
}
