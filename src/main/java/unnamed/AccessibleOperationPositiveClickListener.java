/*
 * Dialog click handler that stores operation type 2 on the fragment it was built with, through the
 * fragment's static setter, then dismisses the dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.banner.AccessibleOperationActionableDialogFragment;

public final class AccessibleOperationPositiveClickListener implements DialogInterface.OnClickListener {
  private AccessibleOperationActionableDialogFragment fragment;

  public AccessibleOperationPositiveClickListener(AccessibleOperationActionableDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    AccessibleOperationActionableDialogFragment.setOperationType(this.fragment, 2);
    dialog.dismiss();
  }
}
