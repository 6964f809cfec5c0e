/*
 * Rename dialog built on the shared operation dialog view. onCreateDialog shows only the name
 * field, filled from saved state or from getDefaultName. Once the dialog is shown,
 * ButtonEnablingWatcher keeps the positive button enabled only while the name has non-whitespace
 * text. onConfirmed hands a nonblank name to onRename and otherwise hides the keyboard and makes
 * an accessibility announcement. onSaveInstanceState stores the typed text under "newName" so that
 * a recreated dialog restores it.
 */
package com.google.android.apps.docs.doclist.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.google.bionics.scanner.docscanner.R;

import unnamed.AccessibilityUtils;
import unnamed.DialogEditorActionListener;
import unnamed.EllipsizeUtils;
import unnamed.HostActivity;

/**
 * A dialog that allows the user to enter a new name.
 */
public abstract class BaseRenameDialogFragment extends OperationDialogFragment {

  /**
   * True when s has at least one non-whitespace character, e.g. "  a" gives true and "   " gives
   * false; s must not be null.
   */
  protected static boolean isNonBlank(String s) {
    return !s.trim().isEmpty();
  }

  @Override
  public Dialog onCreateDialog(Bundle bundle) {
    AlertDialog dialog = createDialog();
    View baseView = dialogView;

    baseView.findViewById(R.id.operation_inform_text).setVisibility(View.GONE);
    baseView.findViewById(R.id.delete_message).setVisibility(View.GONE);

    EditText newNameView = (EditText) baseView.findViewById(R.id.new_name);
    setStatus(0, null);
    dialog.setTitle(getTitleResId());

    // Text saved by a recreated dialog takes priority over the default name, so user edits are
    // kept.
    CharSequence defaultName = bundle != null ? bundle.getString("newName") : null;
    defaultName = defaultName != null ? defaultName : getDefaultName();
    // Long names are shortened in the middle by EllipsizeUtils, with a limit of 1024, before
    // display.
    newNameView.setText(EllipsizeUtils.ellipsizeMiddle(defaultName, 1024));

    newNameView.setOnEditorActionListener(new DialogEditorActionListener(dialog));

    return dialog;
  }

  @Override
  public final void showKeyboardIfNeeded(final AlertDialog dialog) {
    super.showKeyboardIfNeeded(dialog);

    HostActivity host;
    if (((Fragment) this).mHost == null) {
      host = null;
    } else {
      host = (HostActivity) ((Fragment) this).mHost.activity;
    }
    if (host != null) {
      // Announces the title to accessibility services only while attached to a host activity.
      AccessibilityUtils.announceResId(host, dialog.getCurrentFocus(), getTitleResId());
    }

    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    EditText newNameView = (EditText) dialog.findViewById(R.id.new_name);
    ButtonEnablingWatcher watcher = new ButtonEnablingWatcher(positiveButton);
    newNameView.addTextChangedListener(watcher);
    // Runs the watcher once by hand so the button state matches the initial text before any edit.
    watcher.afterTextChanged(newNameView.getText());
  }

  @Override
  public final void onConfirmed() {
    EditText newNameView = (EditText) dialogView.findViewById(R.id.new_name);
    String newName = newNameView.getText().toString();

    if (BaseRenameDialogFragment.isNonBlank(newName)) {
      // Sets status 1 and disables the field, so the name cannot change while onRename works;
      // subclasses receive only nonblank names.
      setStatus(1, null);
      newNameView.setEnabled(false);
      onRename(newName);
    } else {
      Context context;
      if (((Fragment) this).mHost == null) {
        context = null;
      } else {
        context = (HostActivity) ((Fragment) this).mHost.activity;
      }
      InputMethodManager imm = (InputMethodManager) context.getSystemService(
          Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(newNameView.getWindowToken(), 0);

      AccessibilityUtils.announceText(context, newNameView, context.getString(2131886203));
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    Dialog dialog = getDialog();
    EditText newNameView = (EditText) dialog.findViewById(R.id.new_name);
    bundle.putString("newName", newNameView.getText().toString());
  }

  public abstract int getTitleResId();

  public abstract CharSequence getDefaultName();

  public abstract void onRename(String newName);

  public static final class ButtonEnablingWatcher implements TextWatcher {

    public final Button button;

    ButtonEnablingWatcher(Button button) {
      if (button == null) {
        throw new NullPointerException();
      }
      this.button = button;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
      // Re-checked after each edit, e.g. typing only spaces leaves the button disabled.
      button.setEnabled(BaseRenameDialogFragment.isNonBlank(s.toString()));
    }
  }
}
