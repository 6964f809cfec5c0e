/*
 * Delivers the syncer's state once. Each pendingCallbacks entry and then each callbacks entry gets
 * onStateReady, then the stateHolder's observer is told and DISCUSSION_UI_READY is added.
 */
package unnamed;

import com.google.android.libraries.docs.discussion.DiscussionMilestone;

import java.util.List;

public final class ListenersNotifyTask implements Runnable {
    private DiscussionSyncer controller;

    public ListenersNotifyTask(DiscussionSyncer controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        List<DiscussionSyncer.SyncCallback> pendingCallbacks = controller.pendingCallbacks;
        // Both lists are detached and set to null before delivery, so a second run would hit a
        // null list and throw.
        controller.pendingCallbacks = null;
        for (DiscussionSyncer.SyncCallback callback : pendingCallbacks) {
            callback.onStateReady(controller.state);
        }
        List<DiscussionSyncer.SyncCallback> callbacks = controller.callbacks;
        controller.callbacks = null;
        for (DiscussionSyncer.SyncCallback callback : callbacks) {
            callback.onStateReady(controller.state);
        }
        DiscussionLoader stateHolder = controller.stateHolder;
        ControllerState state = controller.state;
        stateHolder.stateObserver.onStateChanged(state);
        controller.milestones.addState(DiscussionMilestone.DISCUSSION_UI_READY);
    }
}
