/*
 * Forwards clicks on a BackupEmptyView to its link listener, if one is set, passing the view's
 * current mode so the listener can pick its action.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.drive.carbon.BackupEmptyView;

public final class BackupEmptyViewClickListener implements View.OnClickListener {
    private BackupEmptyView view;

    public BackupEmptyViewClickListener(BackupEmptyView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        if (this.view.linkClickListener != null) {
            this.view.linkClickListener.onLinkClick(this.view.mode);
        }
    }
}
