/*
 * Navigation mode built with an empty callbacks object. At construction it registers a
 * HolderRegistrationAdapter for itself with the lifecycle callback, and it hides the overflow menu
 * when entered.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Inject;

public final class TeamDriveRootsNavigationMode extends NavigationMode {

  @Inject
  TeamDriveRootsNavigationMode(Activity activity, ActionBarView actionBarView,
      DocListMenuController menuController, LifecycleComponents lifecycleComponents) {
    super(activity, actionBarView, menuController, new EmptyCallbacks());
    lifecycleComponents.callback.addListener(new HolderRegistrationAdapter(lifecycleComponents,
        this));
  }

  @Override
  protected final void onEnter(NavigationMode oldMode) {

    // Do not show the overflow menu.
    searchView.setOverflowVisible(false);
  }
}
