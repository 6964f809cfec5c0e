/*
 * Builds team drive results on a background thread and applies them to the manager's list on the
 * UI thread. It does this without the listener notification and reveal that ModeChangeLoadTask
 * adds.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.ViewGroup;

import com.google.android.apps.docs.doclist.teamdrive.emptyview.EmptyViewKind;

public final class ResultsLoadTask extends AsyncTask<TeamDriveRequest, Void, TeamDriveNavigationItem> {
    private TeamDriveListModeManager controller;

    public ResultsLoadTask(TeamDriveListModeManager controller) {
        this.controller = controller;
    }

    @Override
    public final void onPostExecute(TeamDriveNavigationItem results) {
        // currentResults is replaced in every case. A true result, meaning the count changed,
        // schedules the accessibility event.
        if (this.controller.updateResults(results)) {
            this.controller.scheduleScrollFlag();
        }
        // The count comes from the results just stored. An empty load shows the empty view and
        // hides the recycler view; a non-empty load does the reverse.
        TeamDriveRequest result = this.controller.currentResults.owner;
        boolean empty = result.getCount() == 0;
        // Built lazily on the first empty load and added at index 1 of its container. The
        // creatable kind needs both the create feature and the per-account team drives flag.
        if (empty && this.controller.emptyView == null) {
            TeamDriveEmptyViewFactory emptyViewFactory = this.controller.emptyViewFactoryProvider.get();
            TeamDriveFeatures teamDriveFeatures = this.controller.featureChecker;
            AccountId accountId = this.controller.accountProvider;
            boolean canCreate = teamDriveFeatures.isFeatureEnabled(TeamDriveFeatures.createTeamDrivesFeature) && teamDriveFeatures.featureChecker.isEnabled(TeamDriveFeatures.teamDrivesEnabledFlag, accountId);
            ViewGroup container = this.controller.emptyViewContainer;
            this.controller.emptyView = emptyViewFactory.createEmptyView(container, canCreate ? EmptyViewKind.TEAM_DRIVE_LIST_CAN_CREATE : EmptyViewKind.TEAM_DRIVE_LIST_CANNOT_CREATE, null);
            this.controller.emptyViewContainer.addView(this.controller.emptyView.view, 1);
        }
        if (this.controller.emptyView != null) {
            Views.setViewsVisible(empty, this.controller.emptyView.view);
        }
        Views.setViewsVisible(!empty, this.controller.recyclerView);
        this.controller.swipeRefreshView.setListIsEmpty(empty);
        TeamDriveListAdapter adapter = this.controller.adapter;
        // The previous cursor is closed before the new one is installed and observers are told the
        // data changed.
        if (adapter.items != null) {
            adapter.items.close();
        }
        if (result != null) {
            adapter.items = result;
            adapter.mObservable.notifyChanged();
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final TeamDriveNavigationItem doInBackground(TeamDriveRequest[] requests) {
        TeamDriveListModeManager owner = this.controller;
        // Rejects an empty request array; only the first element is built.
        if (!(requests.length > 0)) {
            throw new IllegalArgumentException();
        }
        return owner.buildResults(requests[0]);
    }
}
