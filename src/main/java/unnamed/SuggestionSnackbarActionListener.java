/*
 * Click listener that does nothing when a view is clicked.
 */
package unnamed;

import android.view.View;

final class SuggestionSnackbarActionListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
