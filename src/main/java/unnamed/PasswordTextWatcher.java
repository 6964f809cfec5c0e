/*
 * Keeps the password dialog in step with typing: the first edit after an error restores the normal
 * hint, colors, background and hidden error icon, and every edit enables OK only when the field is
 * non-empty.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

final class PasswordTextWatcher implements TextWatcher {
  private Button okButton;
  private DialogShowListener listener;

  PasswordTextWatcher(DialogShowListener owner, Button okButton) {
    this.listener = owner;
    this.okButton = okButton;
  }

  /**
   * Only onTextChanged does work; the other two callbacks are empty.
   */
  public final void afterTextChanged(Editable text) {}

  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    final PasswordPrompt owner = listener.owner;
    // Resetting the flag first means the restore runs once per shown error, not on every
    // keystroke.
    if (owner.errorShown) {
      owner.errorShown = false;

      TextView passwordHintText = (TextView) owner.getDialog().findViewById(R.id.password_hint);
      passwordHintText.setText(R.string.password_hint);

      int defaultTextColor = owner.defaultTextColor;
      passwordHintText.setTextColor(defaultTextColor);

      EditText passwordEditText = (EditText) owner.getDialog().findViewById(R.id.password_text);
      // Mirrors showError: newer versions swapped the background, so the theme default is
      // restored; older versions only tinted it, so the normal tint is reapplied.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
        boolean clear = true;
        owner.applyBackground(passwordEditText, clear);
      } else {
        Drawable background = passwordEditText.getBackground();
        int colorer = owner.defaultTintColor;
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
        background.setColorFilter(colorer, mode);
      }

      // 8 is View.GONE.
      int gone = 8;
      owner.getDialog().findViewById(R.id.password_error_icon).setVisibility(gone);
    }

    boolean enabled = charSequence.length() > 0;
    okButton.setEnabled(enabled);
  }
}
