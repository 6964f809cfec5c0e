/*
 * Listener on the help card. On any state change it marks the adapter's card as shown, shows the
 * activity's spinner and notifies observers that the whole data set changed, which drops the two
 * extra rows.
 */
package unnamed;

import android.view.View;

final class HelpCardCallback implements HelpCard.StateListener {
    private BackupAppsListAdapter adapter;

    HelpCardCallback(BackupAppsListAdapter backupAppsListAdapter) {
        this.adapter = backupAppsListAdapter;
    }

    @Override // unnamed.HelpCard.StateListener
    public final void onStateChanged() {
        this.adapter.helpCardShown = true;
        this.adapter.activity.spinnerView.setVisibility(View.VISIBLE);
        this.adapter.mObservable.notifyChanged();
    }
}
