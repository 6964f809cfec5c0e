/*
 * Dialog click handler that stores operation type 1 on the fragment it was built with, through the
 * fragment's static setter, then dismisses the dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.banner.AccessibleOperationActionableDialogFragment;

public final class AccessibleOperationNegativeClickListener implements DialogInterface.OnClickListener {
  private AccessibleOperationActionableDialogFragment fragment;

  public AccessibleOperationNegativeClickListener(AccessibleOperationActionableDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    AccessibleOperationActionableDialogFragment.setOperationType(this.fragment, 1);
    dialog.dismiss();
  }
}
