package unnamed;

import android.content.DialogInterface;

/** Dialog click listener that simply cancels the dialog */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
  /** @see DialogInterface.OnClickListener#onClick(DialogInterface, int) */
  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // The button index is ignored, so any button wired to this listener cancels the dialog, which
    // fires its cancel listener rather than only dismissing it.
    dialogInterface.cancel();
  }
}
