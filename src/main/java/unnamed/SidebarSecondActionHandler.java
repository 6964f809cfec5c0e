/*
 * Handles a sidebar action by calling runSecondAction on the given Sidebar.
 */
package unnamed;

import com.google.android.apps.docs.navigation.SidebarAction;

public final class SidebarSecondActionHandler
    implements SidebarAction.Handler {

  @Override
  public final void handle(Sidebar sidebar) {
    sidebar.runSecondAction();
  }
}
