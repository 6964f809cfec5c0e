/*
 * Builds an OK/cancel dialog asking whether to reset all flag overrides, with each button's
 * listener given this fragment.
 */
package com.google.android.apps.docs.drive.devflags;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import unnamed.ResetAllOverridesCancelListener;
import unnamed.ResetAllOverridesConfirmListener;

/** Asks the developer to confirm dropping every flag override. */
public class ResetAllOverridesDialogFragment extends DialogFragment {

  /** Told when the reset is confirmed. */
  public interface Listener {
    void onResetAllOverrides();
  }

  public Listener listener;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The hosting activity must implement Listener, or this cast throws ClassCastException.
    listener = (Listener) getActivity();
    return new AlertDialog.Builder(getActivity())
        .setMessage("Reset all flag overrides?")
        .setPositiveButton(android.R.string.ok, new ResetAllOverridesConfirmListener(this))
        .setNegativeButton(android.R.string.cancel, new ResetAllOverridesCancelListener(this))
        .create();
  }
}
