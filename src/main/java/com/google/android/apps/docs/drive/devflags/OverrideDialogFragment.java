/*
 * Builds a single-choice dialog of the OptionalFlagValue texts with the flag's current override
 * checked. The selection, OK and cancel listeners each receive this fragment, and the hosting
 * activity is kept as the Listener.
 */
package com.google.android.apps.docs.drive.devflags;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import unnamed.OverrideDialogConfirmListener;
import unnamed.OverrideDialogDismissListener;
import unnamed.OverrideDialogSelectionListener;

/** Lets the developer choose the override value of one flag. */
public class OverrideDialogFragment extends DialogFragment {

  /** Told of the value chosen when the dialog is confirmed. */
  public interface Listener {
    void onOverrideSelected(OptionalFlagValue value);
  }

  public Listener listener;
  public int selectedItem;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The hosting activity must implement Listener, or this cast throws ClassCastException.
    listener = (Listener) getActivity();
    OptionalFlagValue current = null;
    Bundle arguments = getArguments();
    if (arguments != null) {
      current = (OptionalFlagValue) arguments.getSerializable(
          "com.google.android.apps.docs.drive.devflags.FlagEditingActivity.overrideValueIndex");
    }
    // With no arguments or no stored value, NULL is checked. The labels follow ordinal order, so
    // the checked index is the ordinal: FALSE gives selectedItem 1, which checks "false" in
    // ["true", "false", "null"].
    selectedItem = (current == null ? OptionalFlagValue.NULL : current).ordinal();
    OptionalFlagValue[] values = OptionalFlagValue.values();
    String[] labels = new String[values.length];
    for (int i = 0; i < values.length; i++) {
      labels[i] = values[i].text;
    }
    return new AlertDialog.Builder(getActivity())
        .setTitle("Override value")
        .setSingleChoiceItems(labels, selectedItem, new OverrideDialogSelectionListener(this))
        .setPositiveButton(android.R.string.ok, new OverrideDialogConfirmListener(this))
        .setNegativeButton(android.R.string.cancel, new OverrideDialogDismissListener(this))
        .create();
  }
}
