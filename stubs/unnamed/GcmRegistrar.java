// Stand-in for the push messaging client (GCM): registers this device with no push service behind it, so no message ever arrives; tells pushed intents apart by their message type.
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

public final class GcmRegistrar {
  /** The type of an ordinary pushed message. */
  public static final String MESSAGE_TYPE_MESSAGE = "gcm";

  private static GcmRegistrar instance;

  private String registrationId;

  private GcmRegistrar() {
  }

  public static synchronized GcmRegistrar getInstance(Context context) {
    if (instance == null) {
      instance = new GcmRegistrar();
    }
    return instance;
  }

  /** The type of a pushed intent: its "message_type" extra, or an ordinary message when absent. */
  public static String getMessageType(Intent intent) {
    String type = intent.getStringExtra("message_type");
    return type != null ? type : MESSAGE_TYPE_MESSAGE;
  }

  /** Registers for the sender and returns this device's registration id (the same until unregistered). */
  public synchronized String register(String senderId) throws IOException {
    if (senderId == null || senderId.isEmpty()) {
      throw new IOException("INVALID_SENDER");
    }
    if (registrationId == null) {
      registrationId = UUID.randomUUID().toString();
    }
    return registrationId;
  }

  public synchronized void unregister() throws IOException {
    registrationId = null;
  }
}
