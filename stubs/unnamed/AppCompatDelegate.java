// Stand-in for the support library's AppCompatDelegate (relocated): gives an activity its support action bar, over the framework's own.
package unnamed;

import android.app.Activity;
import android.view.Window;

public class AppCompatDelegate {
  private final Activity activity;
  private ActionBar actionBar;

  private AppCompatDelegate(Activity activity) {
    this.activity = activity;
  }

  /** Makes the delegate of the given activity; the window and callback are the activity's own. */
  public static AppCompatDelegate create(Activity activity, Window window, Object callback) {
    return new AppCompatDelegate(activity);
  }

  /** The activity's action bar, or null when its window has none. */
  public ActionBar getSupportActionBar() {
    android.app.ActionBar bar = activity.getActionBar();
    if (bar == null) {
      actionBar = null;
    } else if (actionBar == null || actionBar.frameworkBar() != bar) {
      actionBar = new ActionBar(bar);
    }
    return actionBar;
  }

  public void setSupportActionBar(android.widget.Toolbar toolbar) {
    activity.setActionBar(toolbar);
    actionBar = null;
  }

  public void invalidateOptionsMenu() {
    activity.invalidateOptionsMenu();
  }
}
