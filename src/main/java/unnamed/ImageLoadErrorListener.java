package unnamed;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

/** Logs a failed connection of the performance logger's client to the logging service. */
final class ImageLoadErrorListener implements GoogleApiClient.OnConnectionFailedListener {
  @Override
  public final void onConnectionFailed(ConnectionResult result) {
    Log.w("PrimesLogger", "Logging client connection failed: " + result);
  }
}
