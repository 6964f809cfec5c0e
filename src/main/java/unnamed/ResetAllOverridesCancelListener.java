/*
 * Cancel-button handler of the reset-all-overrides dialog. It only dismisses the dialog and calls
 * nothing on the fragment's listener, so no override changes.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.drive.devflags.ResetAllOverridesDialogFragment;

public final class ResetAllOverridesCancelListener implements DialogInterface.OnClickListener {
  private ResetAllOverridesDialogFragment fragment;

  public ResetAllOverridesCancelListener(ResetAllOverridesDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ResetAllOverridesDialogFragment.Listener listener = fragment.listener;
    dialog.dismiss();
  }
}
