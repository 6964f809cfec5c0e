/*
 * Hooks the activity's action listener up to its navigation state.
 */
package unnamed;

import com.google.android.apps.docs.app.DocListActivity;

public final class NavigationStateRunnable implements Runnable {
    private DocListActivity activity;

    public NavigationStateRunnable(DocListActivity docListActivity) {
        this.activity = docListActivity;
    }

    @Override
    public final void run() {
        // Registering first and then pushing the current state means the listener starts in sync
        // without waiting for the next change.
        this.activity.navigationState.addListener(this.activity.actionListener);
        this.activity.actionListener.onNavigationStateChanged(this.activity.navigationState.getState());
    }
}
