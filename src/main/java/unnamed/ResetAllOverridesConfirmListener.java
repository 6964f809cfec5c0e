package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.drive.devflags.ResetAllOverridesDialogFragment;

/**
 * A {@link DialogInterface.OnClickListener} that informs its associated callback that the user has
 * confirmed his/her interest in resetting all overrides.
 */
public final class ResetAllOverridesConfirmListener implements DialogInterface.OnClickListener {
  private ResetAllOverridesDialogFragment fragment;

  public ResetAllOverridesConfirmListener(ResetAllOverridesDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Throws if no listener was set on the fragment before the button was pressed.
    fragment.listener.onResetAllOverrides();
    // The dialog is dismissed only after the listener returns.
    dialog.dismiss();
  }
}
