package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.drive.devflags.OptionalFlagValue;
import com.google.android.apps.docs.drive.devflags.OverrideDialogFragment;

/**
 * A {@link DialogInterface.OnClickListener} that informs its associated callback that the user has
 * confirmed their interest in the value they selected.
 */
public final class OverrideDialogConfirmListener implements DialogInterface.OnClickListener {
  private OverrideDialogFragment fragment;

  public OverrideDialogConfirmListener(OverrideDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The listener must be set before the dialog can be confirmed, or this throws.
    OverrideDialogFragment.Listener listener = fragment.listener;
    OptionalFlagValue[] values = OptionalFlagValue.values();
    OverrideDialogFragment overrideDialogFragment = fragment;
    // The selected index maps onto OptionalFlagValue.values() by ordinal, so the dialog's choices
    // must follow the enum's order.
    listener.onOverrideSelected(values[overrideDialogFragment.selectedItem]);
    dialog.dismiss();
  }
}
