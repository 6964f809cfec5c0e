// Stand-in for Play services' GoogleApiManager: the handler its work runs on and the connection of each API key.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps one client connection per API key; their state is changed on the handler's thread. */
public final class ApiManager {
  public final Handler handler;
  public final Map<ApiKey<?>, ClientConnection> connections = new ConcurrentHashMap<>();

  public ApiManager(Looper looper) {
    this.handler = new Handler(looper);
  }

  /** The connection of one API's client. */
  public static final class ClientConnection {
    public final ApiManager owner;
    public final CacheStrategy.Client client;
    public final List<GoogleApiClient.OnConnectionFailedListener> failedListeners = new ArrayList<>();
    /** The last failure, or null. */
    public ConnectionResult lastFailure;

    public ClientConnection(ApiManager owner, CacheStrategy.Client client) {
      this.owner = owner;
      this.client = client;
    }

    /** Keeps the failure and tells the failure listeners. */
    public void onConnectionFailed(ConnectionResult result) {
      lastFailure = result;
      for (GoogleApiClient.OnConnectionFailedListener listener : new ArrayList<>(failedListeners)) {
        listener.onConnectionFailed(result);
      }
    }
  }
}
