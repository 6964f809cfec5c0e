/*
 * Handles a sidebar action by calling runThirdAction on the given Sidebar.
 */
package unnamed;

import com.google.android.apps.docs.navigation.SidebarAction;

public final class SidebarThirdActionHandler
    implements SidebarAction.Handler {

  @Override
  public final void handle(Sidebar sidebar) {
    sidebar.runThirdAction();
  }
}
