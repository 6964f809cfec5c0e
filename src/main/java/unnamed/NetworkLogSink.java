package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The sink of released builds, for the impression server. That server is not reachable from
 * here, so batches are kept on the device: they wait in {@link #pending} (the newest
 * {@link #MAX_PENDING}) and {@link #flush} takes them out as the upload would.
 */
public final class NetworkLogSink extends LogSink {

  private static final String TAG = "NetworkLogSink";

  static final int MAX_PENDING = 200;

  public final Context context;
  public final int clientId;
  /** How the logs name the client: its id, or the name of a client that has no id (-1). */
  public final String clientName;
  /** Null when the session has no account. */
  public final String accountName;
  public final List<ResultBundle> pending = new ArrayList<>();

  public NetworkLogSink(Context context, int clientId, String accountName) {
    this.context = context;
    this.clientId = clientId;
    this.clientName = String.valueOf(clientId);
    this.accountName = accountName;
  }

  /** A sink for a client known by name only (the viewer's). */
  public NetworkLogSink(Context context, String clientName, String accountName) {
    this.context = context;
    this.clientId = -1;
    this.clientName = clientName;
    this.accountName = accountName;
  }

  @Override
  protected final void send(ResultBundle batch) {
    synchronized (pending) {
      if (pending.size() == MAX_PENDING) {
        pending.remove(0);
      }
      pending.add(batch);
    }
    if (ClientLogging.debugLogging) {
      Log.d(TAG, String.format("client %s: %d impressions queued", clientName, batch.entries.length));
    }
  }

  @Override
  public final void flush() {
    int count;
    synchronized (pending) {
      count = pending.size();
      pending.clear();
    }
    if (ClientLogging.debugLogging) {
      Log.d(TAG, String.format("client %s: %d batches flushed", clientName, count));
    }
  }
}
