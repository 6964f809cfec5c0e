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

  /**
   * Starts an action mode over the activity's window, or returns null when the window shows none.
   */
  public ActionMode startSupportActionMode(final ActionMode.ActionModeCallback callback) {
    final ActionMode mode = new ActionMode();
    android.view.ActionMode frameworkMode = activity.startActionMode(new android.view.ActionMode.Callback() {
      @Override
      public boolean onCreateActionMode(android.view.ActionMode am, android.view.Menu menu) {
        mode.attach(am);
        return callback.onCreateActionMode(mode, menu);
      }

      @Override
      public boolean onPrepareActionMode(android.view.ActionMode am, android.view.Menu menu) {
        return callback.onPrepareActionMode(mode, menu);
      }

      @Override
      public boolean onActionItemClicked(android.view.ActionMode am, android.view.MenuItem item) {
        return callback.onActionItemClicked(mode, item);
      }

      @Override
      public void onDestroyActionMode(android.view.ActionMode am) {
        callback.onDestroyActionMode(mode);
      }
    });
    if (frameworkMode == null) {
      return null;
    }
    mode.attach(frameworkMode);
    return mode;
  }

  public void invalidateOptionsMenu() {
    activity.invalidateOptionsMenu();
  }

  // The content goes straight to the window, so an activity that routes its own
  // setContentView here does not call back into itself.
  public void setContentView(int layoutResId) {
    activity.getWindow().setContentView(layoutResId);
  }

  public void setContentView(android.view.View view) {
    activity.getWindow().setContentView(view);
  }

  public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
    activity.getWindow().setContentView(view, params);
  }

  public void addContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
    activity.getWindow().addContentView(view, params);
  }

  public android.view.View findViewById(int id) {
    return activity.getWindow().findViewById(id);
  }

  public android.view.MenuInflater getMenuInflater() {
    return new android.view.MenuInflater(activity);
  }

  public void setTitle(CharSequence title) {
    android.app.ActionBar bar = activity.getActionBar();
    if (bar != null) {
      bar.setTitle(title);
    }
  }

  // The framework window already inflates and tracks these itself; nothing more to do here.
  public void installViewFactory() {}

  public void onCreate(android.os.Bundle savedInstanceState) {}

  public void onPostCreate() {}

  public void onConfigurationChanged() {}

  public void onStart() {}

  public void onPostResume() {}

  public void onStop() {}

  public void onSaveInstanceState(android.os.Bundle outState) {}

  public void onDestroy() {
    actionBar = null;
  }
}
