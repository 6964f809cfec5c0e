package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Monitors network connectivity in order to notify {@link ConnectivityListener}s of changes. Use
 * {@link #register} and {@link #unregister} to start/end monitoring.
 */
@Singleton
public final class NetworkStatusMonitor extends BroadcastReceiver {
  private static final String TAG = "NetworkStatusMonitor";
  private List<ConnectivityListener> listeners;
  private Context context;

  @Inject
  public NetworkStatusMonitor(Context context) {
    this.context = context;
    this.listeners = new CopyOnWriteArrayList<ConnectivityListener>();
  }

  /**
   * Registers a listener to monitor network connectivity and background restriction changes. If
   * the broadcast receiver isn't currently registered, it will be registered when the first
   * listener is set.
   */
  public void register(ConnectivityListener listener) {
    DebugLog.log(Log.VERBOSE, TAG, "Registering listener %s", listener);
    // The check must read the list before adding, so the receiver is registered exactly once, by
    // the first listener.
    boolean firstListener = listeners.isEmpty();
    listeners.add(listener);
    if (firstListener) {
      // The application context is used so the receiver outlives any activity context that was
      // passed in, and so register and unregister act on the same context.
      Context appContext = context.getApplicationContext();
      appContext.registerReceiver(
          this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
      appContext.registerReceiver(
          this, new IntentFilter(ConnectivityManager.ACTION_RESTRICT_BACKGROUND_CHANGED));
      DebugLog.log(Log.VERBOSE, TAG, "Registered broadcast receiver");
    }
  }

  /**
   * Unregisters the given listener. The broadcast receiver will be unregistered when the last
   * listener is unregistered.
   */
  public void unregister(ConnectivityListener listener) {
    DebugLog.log(Log.VERBOSE, TAG, "Unregistering listener %s", listener);
    // Removing a listener that was never added only logs a warning; it never unregisters the
    // receiver.
    if (!listeners.remove(listener)) {
      if (Log.WARN >= LogConfig.level) {
        Log.w(TAG, "Attempted to remove a listener that was not set - ignored.");
      }
    } else if (listeners.isEmpty()) {
      // Runs only when the last listener is removed, which pairs this call with the single
      // registration made for the first listener.
      context.getApplicationContext().unregisterReceiver(this);
      DebugLog.log(Log.VERBOSE, TAG, "Unregistered broadcast receiver");
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    DebugLog.log(Log.VERBOSE, TAG, "Received broadcast: %s", intent);
    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) ||
        ConnectivityManager.ACTION_RESTRICT_BACKGROUND_CHANGED.equals(intent.getAction())) {
      // Listeners are dispatched on the main thread; the check fails if a broadcast arrives
      // elsewhere.
      MainThreadUtils.checkMainThread();
      // The copy-on-write list lets a listener register or unregister during dispatch without
      // disturbing this loop.
      for (ConnectivityListener listener : listeners) {
        DebugLog.log(Log.VERBOSE, TAG, "Dispatching connectivity change to %s", listener);
        listener.onConnectivityChanged(context);
      }
    } else {
      if (Log.WARN >= LogConfig.level) {
        Log.w(TAG, String.format(Locale.US, "Unexpected broadcast received: %s", intent));
      }
    }
  }

  /**
   * Implement this interface to receive notifications when network connectivity or the
   * background restriction changes.
   */
  public interface ConnectivityListener {
    void onConnectivityChanged(Context context);
  }
}
