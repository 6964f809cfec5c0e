// Stand-in for Play services' GoogleApiClient (relocated into unnamed): the members this app calls.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A client of the services host. There is no host here: connecting succeeds at once and the
 * registered callbacks hear of it on the main looper; calls handed to {@link #enqueue} are
 * returned to the caller, which answers them from their own inputs.
 */
public class GoogleApiClient {

    /** Told when the client connects or its connection is suspended. */
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /** Told when a connection attempt fails. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /** Collects the APIs a client will use. */
    public static final class Builder {
        private final Context context;
        private final Map<Object, Object> apis = new LinkedHashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Object api) {
            apis.put(api, null);
            return this;
        }

        public Builder addApi(Object api, Object options) {
            apis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, apis);
        }
    }

    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;

    public final Context context;
    public final Map<Object, Object> apis;
    private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
    private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = DISCONNECTED;

    public GoogleApiClient(Context context, Map<Object, Object> apis) {
        this.context = context;
        this.apis = apis;
    }

    public synchronized boolean isConnected() {
        return state == CONNECTED;
    }

    public synchronized boolean isConnecting() {
        return state == CONNECTING;
    }

    public synchronized void registerConnectionCallbacks(ConnectionCallbacks listener) {
        if (!callbacks.contains(listener)) callbacks.add(listener);
    }

    public synchronized void unregisterConnectionCallbacks(ConnectionCallbacks listener) {
        callbacks.remove(listener);
    }

    public synchronized void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        if (!failedListeners.contains(listener)) failedListeners.add(listener);
    }

    public synchronized void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
        failedListeners.remove(listener);
    }

    /** Connects; the callbacks registered at delivery time hear onConnected on the main looper. */
    public synchronized void connect() {
        if (state != DISCONNECTED) return;
        state = CONNECTING;
        handler.post(() -> {
            List<ConnectionCallbacks> listeners;
            synchronized (GoogleApiClient.this) {
                if (state != CONNECTING) return;
                state = CONNECTED;
                listeners = new ArrayList<>(callbacks);
            }
            for (ConnectionCallbacks listener : listeners) {
                listener.onConnected(null);
            }
        });
    }

    /** Connects at once, on the calling thread (callbacks are not told). */
    public synchronized void blockingConnect() {
        if (state != CONNECTED) {
            state = CONNECTED;
        }
    }

    /** {@link #blockingConnect()}; the unit of the caller's wait does not matter here. */
    public void blockingConnect(java.util.concurrent.TimeUnit unit) {
        blockingConnect();
    }

    public synchronized void disconnect() {
        state = DISCONNECTED;
    }

    /** Drops the connection and connects again. */
    public synchronized void reconnect() {
        disconnect();
        connect();
    }

    /** Hands a call to the client; the call is returned so the caller can wait for its result. */
    public <T> T enqueue(T call) {
        return call;
    }
}
