package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.List;

/**
 * Checks, resolves, starts and describes intents for the viewer.
 */
public final class ActivityLauncher {

  private ActivityLauncher() {}

  /**
   * Whether the intent can be used: present, and with extras that can be read (a malformed
   * parcel from another app throws on first access).
   */
  public static boolean isValid(Intent intent) {
    if (intent == null) {
      return false;
    }
    try {
      intent.hasExtra("");
      return true;
    } catch (RuntimeException e) {
      Log.e("ActivityLauncher", "Unusable intent", e);
      return false;
    }
  }

  private static int flags(boolean defaultOnly) {
    return defaultOnly ? PackageManager.MATCH_DEFAULT_ONLY : 0;
  }

  /** The activity that would handle the intent, or null if none; optionally default ones only. */
  public static ResolveInfo resolveIntent(Intent intent, Context context, boolean defaultOnly) {
    return context.getPackageManager().resolveActivity(intent, flags(defaultOnly));
  }

  /** The service that would handle the intent, or null if none. */
  public static ResolveInfo resolveService(Intent intent, Context context) {
    return context.getPackageManager().resolveService(intent, 0);
  }

  /**
   * The intent to start: itself if one activity takes it, a chooser with the given title if
   * several do, null if none does.
   */
  public static Intent resolveIntentWithTitle(
      Intent intent, Context context, String title, boolean defaultOnly) {
    List<ResolveInfo> matches =
        context.getPackageManager().queryIntentActivities(intent, flags(defaultOnly));
    if (matches == null || matches.isEmpty()) {
      return null;
    }
    return matches.size() == 1 ? intent : Intent.createChooser(intent, title);
  }

  /** Starts the intent; false (and a log line under the tag) if no activity could take it. */
  public static boolean launch(Context context, String tag, Intent intent) {
    try {
      context.startActivity(intent);
      return true;
    } catch (ActivityNotFoundException | SecurityException e) {
      Log.w(tag, String.format("Can't start %s: %s", describe(intent), e));
      return false;
    }
  }

  /** Starts the intent for a result; false if no activity could take it. */
  public static boolean tryStartForResult(Activity activity, Intent intent, int requestCode) {
    try {
      activity.startActivityForResult(intent, requestCode);
      return true;
    } catch (ActivityNotFoundException | SecurityException e) {
      Log.w("ActivityLauncher", String.format("Can't start %s: %s", describe(intent), e));
      return false;
    }
  }

  /** A short description for messages: the action and the data's type or scheme. */
  public static String describe(Intent intent) {
    String type = intent.getType();
    if (type == null && intent.getData() != null) {
      type = intent.getData().getScheme();
    }
    String action = intent.getAction();
    if (action != null && action.startsWith("android.intent.action.")) {
      action = action.substring("android.intent.action.".length());
    }
    return type == null ? String.valueOf(action) : String.format("%s (%s)", action, type);
  }
}
