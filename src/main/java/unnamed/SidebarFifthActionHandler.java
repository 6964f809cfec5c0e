/*
 * Handles a sidebar action by calling runFifthAction on the given Sidebar.
 */
package unnamed;

import com.google.android.apps.docs.navigation.SidebarAction;

public final class SidebarFifthActionHandler
    implements SidebarAction.Handler {

  @Override
  public final void handle(Sidebar sidebar) {
    sidebar.runFifthAction();
  }
}
