/*
 * Routes menu events to a fixed list of action handlers, matched by menu id. updateMenu and
 * isEnabledById share one test. A handler with a file action is shown only if the record's
 * enabled-actions bits include that action and the handler is visible. It is allowed when the
 * record supplies an intent that resolves, or else when the handler says it is enabled.
 * executeById launches that supplied intent if present, else calls the handler's own execute,
 * logging a tracker event first in both cases.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.tracker.ActionCode;
import com.google.android.apps.viewer.tracker.Category;

/**
 * Handles click events on action bar menu items by recording tracker actions and dispatching actions.
 */
public final class ActionDispatcher {

  private Activity activity;
  /**
   * Handlers are searched in array order. With duplicate menu ids, isEnabledById, canOpen and
   * executeById use only the first match, while updateMenu lets later handlers overwrite the same
   * item's state.
   */
  private ActionHandler[] handlers;

  public ActionDispatcher(Activity activity, ActionHandler... handlers) {
    this.activity = activity;
    this.handlers = handlers;
  }

  /**
   * Keeps the item shown but disabled and sets any icon to alpha 127 of 255, roughly half opacity;
   * a null item is ignored.
   */
  public static void dimItem(MenuItem menuItem) {
    if (menuItem != null) {
      menuItem.setVisible(true);
      menuItem.setEnabled(false);
      if (menuItem.getIcon() != null) {
        menuItem.getIcon().setAlpha(127);
      }
    }
  }

  /**
   * Builds an event in the ACTION category whose action is the code's label and whose event code
   * is the handler's action code. The record's MIME type becomes the label when a record is given.
   * The current page count, or null when no page state exists, is set on the tracker before
   * sending.
   */
  private static void logAction(ActionHandler actionHandler, FileRecord fileRecord) {
    ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
    Integer defaultCode = Integer.valueOf(59000);
    if (defaultCode == null) {
      throw new NullPointerException("Null eventCode");
    }
    builder.eventCode = defaultCode;
    ActionCode actionCode = actionHandler.getActionCode(fileRecord);
    builder.category = Category.ACTION;
    builder.action = actionCode.label;
    // overwrite the original event code
    Integer code = actionCode.code;
    if (code == null) {
      throw new NullPointerException("Null eventCode");
    }
    builder.eventCode = code;
    if (fileRecord != null) {
      builder.label = FileProperty.mimeType.readValue(fileRecord.bundle);
    }
    TrackerHelper.tracker.setPageCount(PageStateRegistry.current != null ? PageStateRegistry.current.pageCount : null).trackEvent(builder.build());
  }

  /**
   * If the record carries an intent for the handler's file action, the answer is whether that
   * intent resolves to an activity. Otherwise, including null records and handlers without a file
   * action, the handler's isEnabledFor decides.
   */
  private final boolean isActionAllowed(ActionHandler handler, FileRecord fileRecord, Resumable resumable) {
    FileAction action = handler.getFileAction();
    if (fileRecord != null && action != null) {
      Intent intent = (Intent) FileProperty.fileActions(action).readValue(fileRecord.bundle);
      if (intent != null) {
        return ActivityLauncher.resolveIntent(intent, this.activity, true) != null;
      }
    }
    return handler.isEnabledFor(fileRecord, resumable);
  }

  public final void updateMenu(Menu menu, FileRecord fileRecord, Resumable resumable) {
    for (ActionHandler actionHandler : this.handlers) {
      MenuItem item = menu.findItem(actionHandler.getMenuId());
      if (item != null) {
        FileAction action = actionHandler.getFileAction();
        boolean visible;
        // Each file action owns the bit at its ordinal. For ordinal 3 the mask is 1L << 3 = 8, so
        // a value of 10 (binary 1010) goes on to isVisible, while 5 (binary 0101) hides the item
        // without asking the handler.
        if (fileRecord != null && action != null) {
          // the record must support the action before the handler is asked
          visible = (FileProperty.actionsEnabled.readValue(fileRecord.bundle).longValue() & 1L << action.ordinal()) != 0L
              ? actionHandler.isVisible(fileRecord) : false;
        } else {
          visible = actionHandler.isVisible(fileRecord);
        }
        // 0: hidden, 1: dimmed, 2: enabled
        int state;
        // Visible and allowed items are enabled only when isAvailable accepts the resumable;
        // otherwise they stay shown but dimmed.
        if (visible && isActionAllowed(actionHandler, fileRecord, resumable)) {
          state = actionHandler.isAvailable(resumable) ? 2 : 1;
        } else {
          state = 0;
        }
        switch (state) {
          case 0:
            item.setVisible(false);
            break;
          case 1:
            dimItem(item);
            break;
          // Enabling restores full icon alpha, undoing any earlier dimItem on the same item.
          default:
            item.setVisible(true);
            item.setEnabled(true);
            if (item.getIcon() != null) {
              item.getIcon().setAlpha(255);
              break;
            } else {
              break;
            }
        }
      }
    }
    DebugConfig debugConfig = DebugConfig.instance;
    // Build info is shown for debug builds, or when the version name's channel code is one of the
    // characters in "dcx"; an empty version name skips the channel check.
    boolean showBuildInfo = debugConfig.isDebugBuild() || (!TextUtils.isEmpty(debugConfig.versionName) && "dcx".indexOf(DebugConfig.channelCode(debugConfig.versionName)) != -1);
    if (showBuildInfo) {
      MenuItem buildInfoItem = menu.findItem(2131690577);
      if (buildInfoItem != null) {
        String title = String.valueOf(buildInfoItem.getTitle());
        String buildInfo = String.valueOf(DebugConfig.instance.toString());
        // The buffer is presized from both string lengths plus 56 for the fixed text.
        buildInfoItem.setTitle(new StringBuilder(title.length() + 56 + buildInfo.length()).append(title).append(". Build info (included in Dev and Dogfood builds only): ").append(buildInfo).toString());
      }
    }
  }

  /**
   * Applies the same visibility and permission test as updateMenu to the first handler with this
   * id but skips isAvailable, so a dimmed item still counts as enabled; an unknown id gives false.
   */
  public final boolean isEnabledById(int id, FileRecord fileRecord, Resumable resumable) {
    ActionHandler[] handlers = this.handlers;
    int length = handlers.length;
    int i = 0;
    while (true) {
      if (i >= length) {
        return false;
      }
      ActionHandler handler = handlers[i];
      if (handler.getMenuId() != id) {
        i++;
      } else {
        FileAction action = handler.getFileAction();
        boolean visible;
        if (fileRecord != null && action != null) {
          visible = (FileProperty.actionsEnabled.readValue(fileRecord.bundle).longValue() & 1L << action.ordinal()) != 0L
              ? handler.isVisible(fileRecord) : false;
        } else {
          visible = handler.isVisible(fileRecord);
        }
        return visible && isActionAllowed(handler, fileRecord, resumable);
      }
    }
  }

  /**
   * Whether the action of the handler for menu item 2131690570 is allowed for this fileRecord.
   */
  public final boolean canOpen(FileRecord fileRecord) {
    // Unlike isEnabledById, this skips the enabled-actions bit and isVisible, and it passes a null
    // resumable, so the handler's isEnabledFor must cope with null.
    ActionHandler[] handlers = this.handlers;
    int length = handlers.length;
    int i = 0;
    while (i < length) {
      ActionHandler handler = handlers[i];
      if (handler.getMenuId() != 2131690570) {
        i++;
      } else {
        return isActionAllowed(handler, fileRecord, null);
      }
    }
    return false;
  }

  /**
   * Runs the first handler whose menu id matches and returns whether it ran; an unknown id gives
   * false.
   */
  public final boolean executeById(int id, FileRecord fileRecord, Resumable resumable) {
    ActionHandler[] handlers = this.handlers;
    int length = handlers.length;
    int i = 0;
    while (true) {
      if (i >= length) {
        return false;
      }
      ActionHandler handler = handlers[i];
      if (handler.getMenuId() != id) {
        i++;
      } else {
        FileAction action = handler.getFileAction();
        if (fileRecord != null && action != null) {
          // A record-supplied intent for the file action takes precedence over the handler's
          // execute. The event is logged before launching, so it is recorded even if the launch
          // fails.
          Intent intent = (Intent) FileProperty.fileActions(action).readValue(fileRecord.bundle);
          if (intent != null) {
            logAction(handler, fileRecord);
            if (ActivityLauncher.launch(this.activity, "FileActions", intent)) {
              return true;
            }
            // A failed launch shows a toast from a formatted string resource with a description of
            // the intent and returns false without falling back to the handler.
            Toast.makeText(this.activity, this.activity.getString(2131886810, ActivityLauncher.describe(intent)), ToastOptions.defaultOptions.duration).show();
            return false;
          }
        }
        if (handler.isEnabledFor(fileRecord, resumable)) {
          logAction(handler, fileRecord);
          return handler.execute(fileRecord, resumable);
        }
        // Neither an intent nor the handler applies, so only a warning is logged and no tracker
        // event is sent.
        String name = handler.getName();
        String actionName = String.valueOf(handler.getFileAction());
        ViewerErrorLogger.warn(name, "executeAction", new StringBuilder(actionName.length() + 35).append("ActionHandler says it can't handle ").append(actionName).toString());
        return false;
      }
    }
  }
}
