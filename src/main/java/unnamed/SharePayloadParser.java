package unnamed;

import android.util.Base64;
import android.util.Log;

import com.google.android.apps.docs.notification.PayloadMetadata;

import java.util.List;
import java.util.Locale;

/**
 * Utility functions for working with app payloads.
 */
public final class SharePayloadParser {

  /**
   * Returns the share payload parsed from its encoded form.
   *
   * Returns null if encoded data is corrupted.
   *
   * @param encodedSharePayload Base64 encoding of the payload proto.
   * @return The parsed payload data, or null if the data fails to parse.
   */
  public static PayloadMessage parseSharePayload(String encodedSharePayload) {
    byte[] decodedPayload;
    try {
      // Decodes the same way as AppPayloadParser, with NO_PADDING. It differs only in the log tag.
      decodedPayload = Base64.decode(encodedSharePayload, 1);
    } catch (IllegalArgumentException e) {
      Object[] formatArgs = new Object[0];
      if (6 >= LogConfig.level) {
        Log.e("ShareUtil",
            String.format(Locale.US, "Failed to parse base64 app payload.", formatArgs), e);
      }
      return null;
    }

    PayloadMessage kpExtension;
    try {
      kpExtension = Message2.mergeFrom(
          new PayloadMessage(), decodedPayload, 0, decodedPayload.length);
    } catch (ParseException2 e) {
      Object[] formatArgs = new Object[0];
      if (6 >= LogConfig.level) {
        Log.e("ShareUtil",
            String.format(Locale.US, "Failed to parse app payload to it's proto form.", formatArgs),
            e);
      }
      kpExtension = null;
    }
    return kpExtension;
  }

  /**
   * Creates PayloadMetadata from parsed payloads.
   */
  public static ImmutableList<PayloadMetadata> toPayloadMetadata(List<RequestRecord> payloads) {
    ImmutableList.Builder builder = new ImmutableList.Builder<>();
    for (RequestRecord payload : payloads) {
      builder.add(new PayloadMetadata(payload.endTime, payload.startTime, payload.path));
    }
    // Marks the builder's array as shared before wrapping it. An empty input returns the shared
    // empty list lbn.a.
    builder.forceCopy = true;
    Object[] contents = builder.contents;
    int size = builder.size;
    ImmutableList metadataList;
    if (size == 0) {
      metadataList = RegularImmutableList.EMPTY;
    } else {
      metadataList = new RegularImmutableList<>(contents, size);
    }
    return metadataList;
  }
}
