/*
 * Reacts to a sync state event by taking the TeamDriveRequest stored under
 * TeamDriveRequestKeys.KEY in the event's composite listener map. It then reloads the list from
 * that request on a background task.
 */
package unnamed;

import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;

public final class ModeChangeCallback implements SyncStateRecorder.Listener {
    private TeamDriveListModeManager controller;
    private DocListViewModeManager.ManagerListener listener;

    public ModeChangeCallback(TeamDriveListModeManager controller, DocListViewModeManager.ManagerListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final void onStateChanged(DocListCursorSpec event) {
        TeamDriveListModeManager teamDriveModeController = this.controller;
        DocListViewModeManager.ManagerListener modeListener = this.listener;
        CompositeListener compositeListener = event.compositeListener;
        CompositeListener.ListenerKey listenerKey = TeamDriveRequestKeys.KEY;
        Object value = compositeListener.listeners.get(listenerKey);
        TeamDriveRequest result = (TeamDriveRequest) (ListenableEntryCursor) listenerKey.type.cast(value);
        // A new task is made for each event, because an AsyncTask can run only once. If the
        // listener is null, the task skips the notify-and-reveal step.
        new ModeChangeLoadTask(teamDriveModeController, modeListener).execute(new TeamDriveRequest[]{result});
    }
}
