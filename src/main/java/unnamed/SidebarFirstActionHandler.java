/*
 * Handles a sidebar action by calling runFirstAction on the given Sidebar.
 */
package unnamed;

import com.google.android.apps.docs.navigation.SidebarAction;

public final class SidebarFirstActionHandler
    implements SidebarAction.Handler {

  @Override
  public final void handle(Sidebar sidebar) {
    sidebar.runFirstAction();
  }
}
