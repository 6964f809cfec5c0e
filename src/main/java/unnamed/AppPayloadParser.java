package unnamed;

import android.util.Base64;
import android.util.Log;

import java.util.Locale;

/**
 * Utility functions for working with app payloads.
 */
public final class AppPayloadParser {

  /**
   * Returns the app payload parsed from its encoded form.
   *
   * Returns null if encoded data is corrupted.
   *
   * @param encodedPayload Base64 encoding of the payload proto.
   * @return The parsed payload data, or null if the data fails to parse.
   */
  public static PayloadMessage parsePayload(String encodedPayload) {
    byte[] decodedPayload;
    try {
      // Flag 1 is Base64.NO_PADDING. Invalid input is logged and returns null rather than
      // throwing.
      decodedPayload = Base64.decode(encodedPayload, 1);
    } catch (IllegalArgumentException e) {
      Object[] formatArgs = new Object[0];
      if (6 >= LogConfig.level) {
        Log.e("PayloadUtil",
            String.format(Locale.US, "Failed to parse base64 app payload.", formatArgs), e);
      }
      return null;
    }

    PayloadMessage kpExtension;
    try {
      // A proto decode failure also yields null, so callers must check for null.
      kpExtension = Message2.mergeFrom(
          new PayloadMessage(), decodedPayload, 0, decodedPayload.length);
    } catch (ParseException2 e) {
      Object[] formatArgs = new Object[0];
      if (6 >= LogConfig.level) {
        Log.e("PayloadUtil",
            String.format(Locale.US, "Failed to parse app payload to it's proto form.", formatArgs),
            e);
      }
      kpExtension = null;
    }
    return kpExtension;
  }
}
