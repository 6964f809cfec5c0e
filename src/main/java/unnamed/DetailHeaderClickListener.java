/*
 * Forwards a click on the header to the scroll listener's PendingAction by calling onAction,
 * reading nothing from the clicked view.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

public final class DetailHeaderClickListener implements OnClickListener {
    private DetailHeaderScrollListener header;

    public DetailHeaderClickListener(DetailHeaderScrollListener header) {
        this.header = header;
    }

    public final void onClick(View view) {
        header.callbacks.onAction();
    }
}
