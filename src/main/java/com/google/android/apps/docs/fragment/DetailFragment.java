/*
 * Queues Runnables until the view state has been restored, then runs them once. ready is true from
 * that point until the view is destroyed.
 */
package com.google.android.apps.docs.fragment;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class DetailFragment extends BaseFragment {
    public final List<Runnable> pendingActions;
    public boolean ready;

    public interface PendingAction {
        void onAction();
    }

    public DetailFragment() {
        this.pendingActions = new ArrayList();
        this.ready = false;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        this.ready = true;
        // Actions run in queue order, and the list is cleared afterwards so none runs twice.
        for (Runnable pendingAction : this.pendingActions) {
            pendingAction.run();
        }
        this.pendingActions.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Until the next view state restore, new actions have to be queued again.
        this.ready = false;
    }
}
