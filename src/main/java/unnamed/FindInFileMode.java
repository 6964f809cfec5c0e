/*
 * Holds what a find-in-file action mode needs: the activity, the find listener, the viewer
 * controls and one callback object that the action mode calls back into. createFindView inflates
 * the find bar and wires it to the find listener. On a NullPointerException it logs which link of
 * activity, window, inflater and view was null, and returns null. The callback shows findView as
 * the mode's custom view when the mode is created and focuses its search input when the mode is
 * prepared. On destroy it unhooks the listener, drops findView, clears the listener's target and
 * clears the action mode on the viewer controls, so findView must be set before the mode is
 * created for the bar to appear.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.apps.viewer.find.FindInFileView;
import com.google.bionics.scanner.docscanner.R;

public final class FindInFileMode {
    public final Activity activity;
    public FindInFileView findView;
    public final FindCallbacks findListener;
    public final FullScreenController viewerControls;
    /**
     * Built once in the constructor; it reaches back to this instance through its owner field, so
     * every callback acts on this object's findView.
     */
    public final ActionMode.ActionModeCallback actionModeCallback;

    public FindInFileMode(Activity activity, FullScreenController fullScreenController, FindCallbacks findCallbacks) {
        // Rejects a null activity at once, since both createFindView and onPrepareActionMode go
        // through it.
        if (activity == null) {
            throw new NullPointerException(null);
        }
        this.activity = activity;
        this.findListener = findCallbacks;
        this.viewerControls = fullScreenController;
        this.actionModeCallback = new FindInFileActionModeCallback();
    }

    public final FindInFileView createFindView() {
        FindInFileView findInFileView;
        try {
            findInFileView = (FindInFileView) this.activity.getLayoutInflater().inflate(R.layout.find_in_file_actionbar, null);
            findInFileView.setFindInFileListener(this.findListener);
            // -1 for width and height is ViewGroup.LayoutParams.MATCH_PARENT, so the bar fills
            // whatever holds it.
            findInFileView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        } catch (NullPointerException e) {
            // Report which step of the inflation chain was missing.
            StringBuilder sb = new StringBuilder();
            if (this.activity != null) {
                sb.append("(activity) ");
                Window window = this.activity.getWindow();
                if (window != null) {
                    sb.append("(window) ");
                    LayoutInflater layoutInflater = window.getLayoutInflater();
                    if (layoutInflater != null) {
                        sb.append("(inflater) ");
                        // This inflates the layout a second time only to learn whether it comes
                        // back null; the view is not kept.
                        if (layoutInflater.inflate(R.layout.find_in_file_actionbar, null) != null) {
                            sb.append("(view) ");
                        } else {
                            sb.append("(view : null) ");
                        }
                    } else {
                        sb.append("(inflater : null) ");
                    }
                } else {
                    sb.append("(window : null) ");
                }
            } else {
                sb.append("(activity : null) ");
            }
            ViewerErrorLogger.logError("FindInFileActionMode", "createFindInFileView", sb.toString());
            // Callers get null rather than the exception, so they must check the result before
            // storing it in findView.
            findInFileView = null;
        }
        return findInFileView;
    }

    final class FindInFileActionModeCallback implements ActionMode.ActionModeCallback {
        private FindInFileMode owner;

        FindInFileActionModeCallback() {
            this.owner = FindInFileMode.this;
        }

        // Action mode destroyed: detach the find view and restore the viewer controls.
        @Override
        public final void onDestroyActionMode(ActionMode actionMode) {
            FindInFileMode findInFileMode = this.owner;
            actionMode.setCustomView((View) null);
            if (findInFileMode.findView != null) {
                findInFileMode.findView.setFindInFileListener(null);
                findInFileMode.findView = null;
            }
            findInFileMode.findListener.setTarget(null);
            findInFileMode.viewerControls.clearActionMode();
        }

        // Action mode created: show the find view as its custom view.
        @Override
        public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            actionMode.setCustomView(this.owner.findView);
            return true;
        }

        // Action item clicked.
        @Override
        public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            // Returns false for every item, so this callback handles no menu item.
            return false;
        }

        // Action mode prepared: focus the search input and label the close button.
        @Override
        public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            if (this.owner.findView != null) {
                this.owner.findView.searchInput.requestFocus();
            }
            // The close button is looked up across the activity's whole view hierarchy and may be
            // absent, hence the null check.
            View findViewById = this.owner.activity.findViewById(R.id.action_mode_close_button);
            if (findViewById != null) {
                findViewById.setContentDescription(this.owner.activity.getResources().getText(R.string.abc_action_mode_done));
            }
            return false;
        }
    }
}
