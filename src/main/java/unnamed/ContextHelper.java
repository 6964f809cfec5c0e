package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Device facts that the viewer's impression tracker sends with its impressions.
 */
final class ContextHelper {

  /** The id of this device (the secure ANDROID_ID setting); null when the device has none. */
  static String getDeviceId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }
}
