// Stand-in for the support library's ActionMode (relocated): a contextual action mode, run by the framework's own action mode.
package unnamed;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/** A contextual mode that replaces the action bar while it is active; see {@link #finish}. */
public class ActionMode {

  /** Told when the mode is made, shown again, used and ended. */
  public interface ActionModeCallback {
    boolean onCreateActionMode(ActionMode mode, Menu menu);

    boolean onPrepareActionMode(ActionMode mode, Menu menu);

    boolean onActionItemClicked(ActionMode mode, MenuItem item);

    void onDestroyActionMode(ActionMode mode);
  }

  private android.view.ActionMode frameworkMode;

  ActionMode() {
  }

  final void attach(android.view.ActionMode frameworkMode) {
    this.frameworkMode = frameworkMode;
  }

  /** Ends the mode; the callback's onDestroyActionMode follows. */
  public void finish() {
    if (frameworkMode != null) {
      frameworkMode.finish();
    }
  }

  /** Shows the view in place of the title; null removes it. */
  public void setCustomView(View view) {
    if (frameworkMode != null) {
      frameworkMode.setCustomView(view);
    }
  }

  public void setTitle(CharSequence title) {
    if (frameworkMode != null) {
      frameworkMode.setTitle(title);
    }
  }

  /** Has the callback prepare the menu again. */
  public void invalidate() {
    if (frameworkMode != null) {
      frameworkMode.invalidate();
    }
  }

  public Menu getMenu() {
    return frameworkMode == null ? null : frameworkMode.getMenu();
  }
}
