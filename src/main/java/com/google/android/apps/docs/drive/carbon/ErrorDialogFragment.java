/*
 * Shows a generic, cancelable error dialog over a BaseDocActivity and finishes that activity when
 * the dialog is cancelled; show adds the fragment and runs the transaction at once.
 */
package com.google.android.apps.docs.drive.carbon;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;

import unnamed.BaseDocActivity;
import unnamed.ErrorClickListener;
import unnamed.FragmentManager2;
import unnamed.HostActivity;
import unnamed.DialogBuilder;

public class ErrorDialogFragment extends BaseDialogFragment {
  private static final String FRAGMENT_TAG = "ErrorDialogFragment";


  /**
   * Does nothing once the activity is finishing. Otherwise the add runs immediately instead of
   * waiting in the queue.
   */
  public static void show(BaseDocActivity activity) {
    if (!activity.isFinishing()) {
      FragmentManager2 fm = ((HostActivity) activity).fragments.host.fragmentManager;
      fm.beginTransaction()
          .add(new ErrorDialogFragment(), FRAGMENT_TAG)
          .commit();

      // Run the pending transaction right away.
      fm.executePendingTransactions();
    }
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog dialog =
        new DialogBuilder(mHost == null ? null : (HostActivity) mHost.activity)
            .setCancelable(true)
            .setMessage(R.string.generic_error_message)
            .setTitle(getResources().getString(R.string.error_dialog_title))
            .setPositiveButton(android.R.string.ok, new ErrorClickListener(this))
            .create();

    // FLAG_ALT_FOCUSABLE_IM on a focusable window marks it as not needing the input method, so the
    // window can sit above the keyboard.
    dialog.getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

    return dialog;
  }

  @Override
  public final void onDestroyView() {
    // For a retained instance, clearing the dismiss message keeps view teardown from dismissing
    // the dialog.
    if (getDialog() != null && mRetainInstance) {
      getDialog().setDismissMessage(null);
    }
    super.onDestroyView();
  }

  /**
   * Back or cancel also finishes the host activity.
   */
  @Override
  public void onCancel(DialogInterface dialog) {
    (mHost == null ? null : (HostActivity) mHost.activity).finish();
  }
}
