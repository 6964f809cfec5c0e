package unnamed;

import android.os.Bundle;
import android.util.Log;

/** Logs the connection of the performance logger's client to the logging service. */
final class ImageLoadListener implements GoogleApiClient.ConnectionCallbacks {
  @Override
  public final void onConnected(Bundle connectionHint) {
    if (Log.isLoggable("PrimesLogger", Log.DEBUG)) {
      Log.d("PrimesLogger", "Logging client connected");
    }
  }

  @Override
  public final void onConnectionSuspended(int cause) {
    Log.w("PrimesLogger", "Logging client connection suspended: " + cause);
  }
}
