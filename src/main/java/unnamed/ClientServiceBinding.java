/*
 * Ties a client session's service connection to a film model's lifecycle. On attach it stores a
 * callback holding this item and the model, then binds with a RUN intent limited to the session's
 * package, carrying the saved state bundle and a messenger; a refused bind throws. On detach it
 * clears the model's file-info source, unbinds the same connection and drops the bound client and
 * callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.os.SystemClock;

/**
 * A {@code LifecycleItem} that binds to a client's service through a {@code ClientSession} on attach
 * and unbinds from it on detach.
 */
public final class ClientServiceBinding extends LifecycleItem {
  private ClientSession session;

  public ClientServiceBinding(String name, int priority, FileInfoSource handler, ClientSession session) {
    super(name, priority, handler);
    this.session = session;
  }

  @Override
  public final void onAttach(FilmModel filmModel) {
    ClientSession session = this.session;
    ClientSession.AttachCallback callback = new ClientSession.AttachCallback(this, filmModel);
    // A fresh builder replaces any earlier Start entry, so marks from a previous attach are
    // discarded.
    session.timing.entries.put("Start", new RealtimeStopwatch.CallbackBuilder());
    RealtimeStopwatch.CallbackBuilder builder = session.timing.entries.get("Start");
    if (builder != null) {
      builder.log.append("Bind start").append(":").append(SystemClock.elapsedRealtime() - builder.timer.startTime).append("; ");
    }
    session.attachCallback = callback;
    String packageName = session.packageName;
    Bundle bundle = session.state;
    Messenger messenger = session.messenger;
    if (packageName == null) {
      throw new NullPointerException();
    }
    Intent intent = new Intent("android.intent.action.RUN");
    intent.setPackage(packageName);
    intent.putExtra("state", bundle);
    intent.putExtra("messenger", messenger);
    Context context = session.context;
    // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if needed. The callback was
    // stored before this call so it is already in place when the connection reports back.
    if (context.bindService(intent, session.connection, 1)) {
      RealtimeStopwatch.CallbackBuilder builder2 = session.timing.entries.get("Start");
      if (builder2 != null) {
        builder2.log.append("Bind requested").append(":").append(SystemClock.elapsedRealtime() - builder2.timer.startTime).append("; ");
        return;
      }
      return;
    }
    String valueOf = String.valueOf(session.packageName);
    throw new IllegalStateException(valueOf.length() != 0 ? "Could not bind to client ".concat(valueOf) : new String("Could not bind to client "));
  }

  @Override
  public final void onDetach(FilmModel model) {
    model.fileInfoSource = null;
    ClientSession session = this.session;
    session.context.unbindService(session.connection);
    session.boundClient = null;
    session.attachCallback = null;
  }
}
