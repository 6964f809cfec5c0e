package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.apps.viewer.tracker.Category;

import java.util.HashMap;
import java.util.Map;

/**
 * Asynchronous helper for requesting permissions.
 */
public final class PermissionRequester {

  /**
   * Pending requests for permission.
   */
  private Map<Integer, Futures.SettableFuture<Boolean>> pendingRequests =
      new HashMap<Integer, Futures.SettableFuture<Boolean>>();

  /**
   * Resolve a permission out of a request code.
   *
   * @param requestCode the request code
   */
  private static String permissionForRequestCode(int requestCode) {
    // Only codes 0 (read storage) and 1 (write storage) are supported; any other code yields null.
    String permission = null;
    switch (requestCode) {
    case 0:
      permission = Manifest.permission.READ_EXTERNAL_STORAGE;
      break;
    case 1:
      permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
      break;
    default:
      break;
    }
    return permission;
  }

  /**
   * Get a key (suitable for analytics use) representing a particular permission request code.
   */
  private static String permissionKeyForRequestCode(int requestCode) {
    String permission = null;
    switch (requestCode) {
    case 0:
      permission = "readPermission";
      break;
    case 1:
      permission = "writePermission";
      break;
    default:
      break;
    }
    return permission;
  }

  /**
   * Creates a Future that will check for a permission in the calling activity. If the permission
   * has already been granted, it will immediately resolve true. Otherwise, it will request the
   * permission and resolve asynchronously when the user has granted or denied permission.
   *
   * @param activity the activity requesting this permission
   * @param requestCode a unique int identifying this request for permission
   * @return a future representing a boolean for whether the request was ultimately granted
   */
  public final ProgressFuture<Boolean> requestPermission(Activity activity, int requestCode) {
    String permission = permissionForRequestCode(requestCode);
    ProgressFuture<Boolean> future;
    // An unknown code resolves false immediately, without showing a prompt.
    if (permission == null) {
      StringBuilder sb = new StringBuilder(58);
      sb.append("Unable to resolve permission for request code: ").append(requestCode);
      String valueOf = String.valueOf(sb.toString());
      ErrorLogger.instance.logError(String.format("%s: %s", "PermissionsHelper", valueOf));
      Log.e("PermissionsHelper", valueOf);
      future = new Futures.ImmediateFuture<Boolean>(false);
    } else {
      int checkSelfPermission = ContextCompat.checkSelfPermission(activity, permission);
      // The action is the permission key plus "Available", for example "readPermissionAvailable".
      // The label records whether the permission was already held.
      String valueOf2 = String.valueOf(permissionKeyForRequestCode(requestCode));
      String concat = valueOf2.concat("Available");
      ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder();
      Integer eventCode = 59000;
      if (eventCode == null) {
        throw new NullPointerException("Null eventCode");
      }
      builder.eventCode = eventCode;
      builder.category = Category.SESSION;
      builder.action = concat;
      builder.label = Boolean.toString(checkSelfPermission == 0);
      TrackerHelper.tracker.trackEvent(builder.build());
      if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
        future = new Futures.ImmediateFuture<Boolean>(true);
      } else {
        String[] permissions = new String[1];
        permissions[0] = permission;
        // The system prompt is shown on every call, even when a future for this code is already
        // pending.
        ActivityCompat.requestPermissions(activity, permissions,
            requestCode);
        Futures.SettableFuture<Boolean> future2 = pendingRequests.get(requestCode);
        if (future2 == null) {
          future2 = new Futures.SettableFuture<Boolean>();
          pendingRequests.put(requestCode, future2);
        }
        future = future2;
      }
    }
    return future;
  }

  /**
   * Handle a new result from requesting a permission.
   *
   * @param requestCode the resource request permission number
   * @param permissions permissions requested
   * @param grantResults whether or not the permissions were granted
   */
  public final void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // Results for codes with no pending future are ignored.
    Futures.SettableFuture<Boolean> future = pendingRequests.get(requestCode);
    if (future != null) {
      // The result is applied only when the first permission matches this code. Otherwise,
      // including an empty result, the future stays pending.
      if ((grantResults.length > 0)
          && permissions[0].equals(PermissionRequester.permissionForRequestCode(requestCode))) {
        // A value of 0 is PackageManager.PERMISSION_GRANTED.
        boolean z = grantResults[0] == 0;
        String valueOf = String.valueOf(permissionKeyForRequestCode(requestCode));
        String concat = valueOf.concat("Granted");
        ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder();
        Integer eventCode = 59000;
        if (eventCode == null) {
          throw new NullPointerException("Null eventCode");
        }
        builder.eventCode = eventCode;
        builder.category = Category.SESSION;
        builder.action = concat;
        builder.label = Boolean.toString(z);
        TrackerHelper.tracker.trackEvent(builder.build());
        future.set(Boolean.valueOf(z));
        // The future is removed after it is set, so the next request for this code makes a fresh
        // future.
        pendingRequests.remove(requestCode);
      }
    } else {
      StringBuilder sb = new StringBuilder(94);
      sb.append("onRequestPermisisonResult - No FutureValue found for permission with request code: ").append(
          requestCode);
    }
  }
}
