/*
 * Click listener that routes a button press to the fragment's onCancel with the same dialog, so
 * the press follows the fragment's cancel path; the which argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.google.android.apps.docs.doclist.dialogs.PickAccountDialogFragment;

/**
 * Cancels the account picker dialog when clicked.
 */
public final class PickAccountCancelListener implements OnClickListener {

  private PickAccountDialogFragment fragment;

  public PickAccountCancelListener(PickAccountDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    fragment.onCancel(dialog);
  }
}
