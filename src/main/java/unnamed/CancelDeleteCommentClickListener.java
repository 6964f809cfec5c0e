/*
 * Dialog click handler whose onClick ignores the click and takes no action.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelDeleteCommentClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
