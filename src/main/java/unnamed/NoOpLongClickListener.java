/*
 * Consumes every long click on the view it is attached to.
 */
package unnamed;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    public final boolean onLongClick(View v) {
        // Returning true marks the event handled, so no default long-press action follows.
        return true;
    }
}
