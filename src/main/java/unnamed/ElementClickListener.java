/*
 * Forwards a click on a team drive row to the row's item callback, passing the row itself. The
 * click is ignored while no callback is set.
 */
package unnamed;

import android.view.View;

final class ElementClickListener implements View.OnClickListener {
    private TeamDriveListElement elementTag;

    ElementClickListener(TeamDriveListElement element) {
        super();
        this.elementTag = element;
    }

    @Override
    public final void onClick(View view) {
        TeamDriveListElement element = this.elementTag;
        if (element.listener != null) {
            element.listener.onBound(element);
        }
    }
}
