/*
 * Reads the "notificationFromEditor" extra, which names an Editor constant, and maps it to
 * editor-specific colors for an activity's action bar or an ActionBarView. Separately, it decides
 * from an intent flag whether right-to-left layout should be forced.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;

import com.google.android.apps.docs.notification.editors.Editor;

/**
 * Applies colors based on an editor intent's origin.
 */
public final class EditorNotificationStyler {

  public static void setActionBarColor(Intent intent, Activity activity) {
    String origin = intent.getStringExtra("notificationFromEditor");
    // A missing extra leaves everything unchanged, but a value that names no Editor constant makes
    // Editor.valueOf throw IllegalArgumentException.
    Editor fromNotification = origin == null ? null : Editor.valueOf(origin);

    if (fromNotification != null) {
      int actionbarRes;
      // Colors follow the constants' declaration order, so reordering Editor changes which color
      // each editor gets; ordinals above 2 use the default color.
      switch (fromNotification.ordinal()) {
        case 0:
          actionbarRes = R.color.gd_doc_actionbar;
          break;
        case 1:
          actionbarRes = R.color.gd_sheet_actionbar;
          break;
        case 2:
          actionbarRes = R.color.gd_slide_actionbar;
          break;
        default:
          actionbarRes = R.color.default_actionbar;
      }
      activity.getActionBar().setBackgroundDrawable(
          new ColorDrawable(activity.getResources().getColor(actionbarRes)));
    }
  }

  public static void setNotificationColor(
      Intent intent, ActionBarView actionBarView, Resources resources) {
    String origin = intent.getStringExtra("notificationFromEditor");
    Editor fromNotification = origin == null ? null : Editor.valueOf(origin);

    if (fromNotification != null) {
      int notificationRes;
      switch (fromNotification.ordinal()) {
        case 0:
          notificationRes = R.color.gd_doc_notification;
          break;
        case 1:
          notificationRes = R.color.gd_sheet_notification;
          break;
        case 2:
          notificationRes = R.color.gd_slide_notification;
          break;
        default:
          notificationRes = R.color.default_notification;
      }
      // Passes the resolved color value, not a resource id, to setTitleResource.
      actionBarView.setTitleResource(resources.getColor(notificationRes));
    }
  }

  public static boolean shouldForceRtl(Intent intent, ApplicationInfo applicationInfo) {
    boolean forceRtl = false;
    // Forces RTL only when requested and the app does not declare RTL support itself.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      // Below API 17 the result is false whatever the intent says; a missing extra also counts as
      // false.
      forceRtl = intent.getBooleanExtra("forceSupportsRtlFlag", false)
          && (applicationInfo.flags & ApplicationInfo.FLAG_SUPPORTS_RTL) == 0;
    }
    return forceRtl;
  }
}
