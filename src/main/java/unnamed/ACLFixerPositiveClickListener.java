/*
 * When the dialog's positive button is pressed, looks up the fix option mapped to the fragment's
 * last checked button id and hands it to the fragment's callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.google.android.libraries.picker.aclfixer.impl.drive.DriveACLFixerDialogFragment;

public final class ACLFixerPositiveClickListener implements OnClickListener {
  private DriveACLFixerDialogFragment fragment;

  public ACLFixerPositiveClickListener(DriveACLFixerDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // -1 is DialogInterface.BUTTON_POSITIVE, so negative and neutral clicks do nothing here.
    if (i == -1) {
      DriveACLFixerDialogCallback dialogParams = fragment.callback;
      dialogParams.onACLFixOptionSelected(fragment.optionsByButtonId.get(fragment.checkedButtonId));
    }
  }
}
