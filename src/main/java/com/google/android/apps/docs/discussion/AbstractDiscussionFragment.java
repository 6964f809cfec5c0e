/*
 * Holds discussion work back until the shared discussion state is known and, when asked, until the
 * fragment has started. onCreate registers a FragmentSyncCallback with the injected
 * DiscussionSyncer, which either calls it at once with the current state or queues it among its
 * pending callbacks. runWhenAvailable runs an action directly when it can and otherwise buffers
 * it. onStart replays the buffer once state is present, onStop clears the started flag and
 * onDestroy clears the state.
 */
package com.google.android.apps.docs.discussion;

import android.os.Bundle;

import com.google.android.libraries.docs.inject.app.DaggerFragment;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import unnamed.DiscussionSyncer;
import unnamed.ControllerState;
import unnamed.FragmentSyncCallback;

public class AbstractDiscussionFragment extends DaggerFragment
{
    @Inject
    public DiscussionSyncer discussionController;
    public ControllerState discussionState;
    /**
     * The set keeps insertion order, so buffered actions run in the order they were added.
     */
    private Set<PendingAction> pendingActions;
    public boolean resumed;

    public AbstractDiscussionFragment() {
        this.pendingActions = new LinkedHashSet<PendingAction>();
        this.resumed = false;
    }

    public final void runPendingActions() {
        final Iterator<PendingAction> iterator = this.pendingActions.iterator();
        while (iterator.hasNext()) {
            final PendingAction pendingAction = iterator.next();
            // Actions that need a started fragment stay buffered for a later pass, such as the
            // next onStart.
            if (pendingAction.requiresResumed && !this.resumed) {
                continue;
            }
            pendingAction.execute(this.discussionState);
            // Removing through the iterator lets the loop shrink the set without a
            // ConcurrentModificationException.
            iterator.remove();
        }
    }

    public final void runWhenAvailable(final PendingAction pendingAction, final boolean requiresResumed) {
        if (this.discussionState == null || (requiresResumed && !this.resumed)) {
            pendingAction.requiresResumed = requiresResumed;
            // The set rejects an action equal to one already buffered, and that duplicate is
            // treated as a caller error.
            if (!this.pendingActions.add(pendingAction)) {
                throw new IllegalStateException("Runnable already buffered");
            }
        }
        else {
            pendingAction.execute(this.discussionState);
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final DiscussionSyncer.SyncCallback fragmentSyncCallback = new FragmentSyncCallback(this);
        final DiscussionSyncer discussionController = this.discussionController;
        if (discussionController.pendingCallbacks == null) {
            fragmentSyncCallback.onStateReady(discussionController.state);
        }
        else {
            discussionController.pendingCallbacks.add(fragmentSyncCallback);
        }
    }

    @Override
    public void onStop() {
        this.resumed = false;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        this.discussionState = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.resumed = true;
        if (this.discussionState != null) {
            this.runPendingActions();
        }
    }

    public abstract static class PendingAction
    {
        public boolean requiresResumed;

        protected abstract void execute(final ControllerState p0);
    }
}
