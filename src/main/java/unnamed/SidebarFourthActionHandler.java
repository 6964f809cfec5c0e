/*
 * Handles a sidebar action by calling runFourthAction on the given Sidebar.
 */
package unnamed;

import com.google.android.apps.docs.navigation.SidebarAction;

public final class SidebarFourthActionHandler
    implements SidebarAction.Handler {

  @Override
  public final void handle(Sidebar sidebar) {
    sidebar.runFourthAction();
  }
}
