package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.drive.devflags.OverrideDialogFragment;

/**
 * A {@link DialogInterface.OnClickListener} that sets the selected
 * item of the fragment when an override is selected. Does not perform
 * the action or close the dialog.
 */
public final class OverrideDialogSelectionListener implements DialogInterface.OnClickListener {
  private OverrideDialogFragment fragment;

  public OverrideDialogSelectionListener(OverrideDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Only records the choice; confirming it is left to the positive button.
    fragment.selectedItem = which;
    int selectedItem = fragment.selectedItem;
    // The string is built and then dropped.
    new StringBuilder(26).append("selectedItem = ").append(selectedItem);
  }
}
