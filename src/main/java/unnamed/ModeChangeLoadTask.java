/*
 * Builds team drive results off the UI thread, then, on the UI thread, notifies the mode listener,
 * finishes a pending reveal and swaps the results into the list. doInBackground builds a
 * TeamDriveNavigationItem through the manager and packs it with the listener into a LoadResult.
 * onPostExecute reads and writes the manager's shared fields: modeState, currentResults, emptyView
 * and the adapter's items.
 */
package unnamed;

import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;

import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;
import com.google.android.apps.docs.doclist.teamdrive.emptyview.EmptyViewKind;

final class ModeChangeLoadTask extends AsyncTask<TeamDriveRequest, Void, LoadResult> {
    private DocListViewModeManager.ManagerListener listener;
    private TeamDriveListModeManager controller;

    ModeChangeLoadTask(TeamDriveListModeManager controller, DocListViewModeManager.ManagerListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final void onPostExecute(LoadResult loadResult) {
        boolean revealed;
        DocListViewModeManager.ManagerListener listener = loadResult.listener;
        if (listener != null) {
            listener.onStateChanged();
            this.controller.scheduleScrollFlag();
            // Only a manager left in REVEALING by addListener becomes VISIBLE here. A manager in
            // GONE after hide stays hidden.
            if (DocListViewModeManager.ModeManagerState.State.REVEALING.equals(this.controller.modeState.state)) {
                this.controller.modeState.state = DocListViewModeManager.ModeManagerState.State.VISIBLE;
                revealed = true;
            } else {
                revealed = false;
            }
        } else {
            revealed = false;
        }
        // Undoes both steps of hide, so the list appears and can be pulled to refresh.
        if (revealed) {
            Views.showViews(this.controller.swipeRefreshView);
            ((SwipeRefreshLayout) this.controller.swipeRefreshView).setEnabled(true);
        }
        // This is true only when earlier results existed with another count, for example 3 drives
        // before and 5 now.
        if (this.controller.updateResults(loadResult.results)) {
            this.controller.scheduleScrollFlag();
        }
        TeamDriveRequest results = this.controller.currentResults.owner;
        boolean empty = results.getCount() == 0;
        // The empty view is built once, on the first empty result, and inserted at index 1 of its
        // container. Later loads only toggle its visibility.
        if (empty && this.controller.emptyView == null) {
            TeamDriveEmptyViewFactory emptyViewFactory = this.controller.emptyViewFactoryProvider.get();
            TeamDriveFeatures teamDriveFeatures = this.controller.featureChecker;
            AccountId accountId = this.controller.accountProvider;
            // Creating is offered only when the create feature is on and the team drives flag is
            // enabled for this account.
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
        // The old cursor is closed before the adapter takes the new one.
        if (adapter.items != null) {
            adapter.items.close();
        }
        if (results != null) {
            adapter.items = results;
            adapter.mObservable.notifyChanged();
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final LoadResult doInBackground(TeamDriveRequest[] requests) {
        DocListViewModeManager.ManagerListener modeListener = this.listener;
        TeamDriveListModeManager owner = this.controller;
        // An empty array is rejected. Only the first request is used.
        if (!(requests.length > 0)) {
            throw new IllegalArgumentException();
        }
        return new LoadResult(modeListener, owner.buildResults(requests[0]));
    }
}
