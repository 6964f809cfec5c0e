package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The projector's side of a session with a client app's ProjectorClientService: the projector binds
 * to the client's service (ClientServiceBinding), asks it for file records by position or by name,
 * and the service answers through this session's messenger, "1" with a record at a position, "2"
 * with an error for a file. The session is the film's FileInfoSource while it is bound.
 */
public final class ClientSession implements FileInfoSource {

  /** Named timing logs of the session (e.g. "Start": bind requested, connected). */
  public static final class Timing {
    public final Map<String, RealtimeStopwatch.CallbackBuilder> entries = new HashMap<>();
  }

  /** Once the service is connected, makes the session the film's source and loads the files. */
  public static final class AttachCallback {
    private final ClientServiceBinding binding;
    private final FilmModel model;

    public AttachCallback(ClientServiceBinding binding, FilmModel model) {
      this.binding = binding;
      this.model = model;
    }

    final void onConnected() {
      model.fileInfoSource = binding.handler;
      model.refresh();
    }
  }

  public final Context context;
  public final String packageName;
  /** The opaque state the client put in the projector's intent, handed back when binding. */
  public final Bundle state;
  /** Receives the service's answers, on the main thread. */
  public final Messenger messenger;
  public final Timing timing = new Timing();
  public final ServiceConnection connection = new Connection();
  /** The service's messenger while bound, else null. */
  public Messenger boundClient;
  public AttachCallback attachCallback;
  /** Where the answers go: the listener of the latest request. */
  private FileInfoSource.Listener listener;

  public ClientSession(Context context, String packageName, Bundle state) {
    this.context = context;
    this.packageName = packageName;
    this.state = state;
    this.messenger = new Messenger(new ReplyHandler());
  }

  @Override
  public void requestFileInfo(int position, FileInfoSource.Listener callback) {
    this.listener = callback;
    Message message = Message.obtain(null, 1);
    message.arg1 = position;
    send(message);
  }

  @Override
  public void requestFileInfoByName(String name, FileInfoSource.Listener callback,
      FileProperty<?>... properties) {
    this.listener = callback;
    Message message = Message.obtain(null, 2);
    Bundle data = new Bundle();
    data.putString("id", name);
    data.putBundle("attrs", FileProperty.toBundle(properties));
    message.setData(data);
    send(message);
  }

  private void send(Message message) {
    Messenger client = boundClient;
    if (client == null) {
      Log.w("ClientSession", String.format("Not bound to %s, request dropped", packageName));
      return;
    }
    message.replyTo = messenger;
    try {
      client.send(message);
    } catch (RemoteException e) {
      Log.w("ClientSession", String.format("Client %s gone", packageName), e);
    }
  }

  private final class Connection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      boundClient = new Messenger(service);
      RealtimeStopwatch.CallbackBuilder builder = timing.entries.get("Start");
      if (builder != null) {
        builder.log.append("Connected").append(":")
            .append(SystemClock.elapsedRealtime() - builder.timer.startTime).append("; ");
      }
      if (attachCallback != null) {
        attachCallback.onConnected();
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      boundClient = null;
    }
  }

  /** Answers of the service: what 1 is a record at position arg1, what 2 an error for a file. */
  private final class ReplyHandler extends Handler {
    ReplyHandler() {
      super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
      FileInfoSource.Listener callback = listener;
      if (callback == null) {
        return;
      }
      Bundle data = msg.getData();
      switch (msg.what) {
        case 1:
          callback.onFileInfo(msg.arg1, FileRecord.fromBundle(data));
          break;
        case 2:
          FileRecord file = FileRecord.fromBundle(data);
          if (file != null) {
            callback.onError(file);
          }
          break;
        default:
          Log.w("ClientSession", "Unhandled message: " + msg);
      }
    }
  }
}
