// Stand-in for the support library's ActivityCompat (relocated): the activity helpers this app calls, on the framework's own methods.
package unnamed;

import android.app.Activity;

public class ActivityCompat {

  /** Asks the user for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
  public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
    activity.requestPermissions(permissions, requestCode);
  }

  /** Has the options menu made again. */
  public static boolean invalidateOptionsMenu(Activity activity) {
    activity.invalidateOptionsMenu();
    return true;
  }
}
