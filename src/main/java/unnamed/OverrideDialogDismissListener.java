package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.drive.devflags.OverrideDialogFragment;

/**
 * A {@link android.content.DialogInterface.OnClickListener} that dismisses the override dialog that
 * it is associated with.
 */
public final class OverrideDialogDismissListener implements DialogInterface.OnClickListener {
  private OverrideDialogFragment fragment;

  public OverrideDialogDismissListener(OverrideDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The listener is read but never told; Cancel only dismisses the dialog.
    OverrideDialogFragment.Listener listener = fragment.listener;
    dialog.dismiss();
  }
}
