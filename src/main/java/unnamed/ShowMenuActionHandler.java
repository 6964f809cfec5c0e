/*
 * Describes a show-menu action tracked as ACTION_OPEN_MENU with file action SHOW_MENU. Its
 * visibility follows ViewFlags.SHOW_MENU_ENABLED, which is true.
 */
package unnamed;

import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.tracker.ActionCode;

/**
 * Handler for performing an action that shows a menu.
 */
final class ShowMenuActionHandler extends ActionHandler {
  @Override
  protected final ActionCode getActionCode(FileRecord fileRecord) {
    return ActionCode.ACTION_OPEN_MENU;
  }

  @Override
  protected final String getName() {
    return "ShowMenuActionHandler";
  }

  @Override
  public final boolean isEnabledFor(FileRecord fileRecord, Resumable resumable) {
    // The item can be shown but is never enabled for any file.
    return false;
  }

  @Override
  public final int getMenuId() {
    return R.id.menu_show_menu;
  }

  @Override
  public final boolean isVisible(FileRecord fileRecord) {
    return ViewFlags.SHOW_MENU_ENABLED;
  }

  @Override
  public final boolean execute(FileRecord fileRecord, Resumable resumable) {
    // Does nothing, and reports that by returning false.
    return false;
  }

  @Override
  protected final FileAction getFileAction() {
    return FileAction.SHOW_MENU;
  }
}
