// Stand-in for the push messaging client (GCM) and its service: registers this device for pushes, delivers a message that a run (or a server stand-in) sends to a registration id as the push broadcast to the app, and tells pushed intents apart by their message type.
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class GcmRegistrar {
  /** The type of an ordinary pushed message. */
  public static final String MESSAGE_TYPE_MESSAGE = "gcm";

  /** The action of the broadcast that brings a pushed message to the app. */
  public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

  private static GcmRegistrar instance;

  /** The push service's side: each registration id and the app it reaches. */
  private static final Map<String, Context> DEVICES = new HashMap<>();

  private final Context context;
  private String registrationId;

  private GcmRegistrar(Context context) {
    this.context = context;
  }

  public static synchronized GcmRegistrar getInstance(Context context) {
    if (instance == null || instance.context != context.getApplicationContext()) {
      instance = new GcmRegistrar(context.getApplicationContext());
    }
    return instance;
  }

  /**
   * Sends a message to a registered device, as the push service does: the app that registered the
   * id gets it as a broadcast whose extras are the message's data. False when no app holds the id.
   */
  public static boolean deliver(String registrationId, Map<String, String> data) {
    Context app;
    synchronized (DEVICES) {
      app = DEVICES.get(registrationId);
    }
    if (app == null) {
      return false;
    }
    Intent push = new Intent(ACTION_RECEIVE).setPackage(app.getPackageName());
    push.putExtra("message_type", MESSAGE_TYPE_MESSAGE);
    for (Map.Entry<String, String> entry : data.entrySet()) {
      push.putExtra(entry.getKey(), entry.getValue());
    }
    app.sendBroadcast(push);
    return true;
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
      synchronized (DEVICES) {
        DEVICES.put(registrationId, context);
      }
    }
    return registrationId;
  }

  public synchronized void unregister() throws IOException {
    synchronized (DEVICES) {
      DEVICES.remove(registrationId);
    }
    registrationId = null;
  }
}
