package com.google.android.libraries.docs.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * A delegate to Android's {@link android.net.ConnectivityManager}.
 */
public final class Connectivity {
  /**
   * Enumeration of the different connection types.
   */
  public static enum ConnectionType {
    /**
     * Codes start at 1 and differ from ordinal(), which starts at 0; stored or compared values
     * should use code.
     */
    DISCONNECTED(false, 1),
    WIFI(true, 2),
    MOBILE(true, 3);

    /**
     * Whether we're connected in this network.
     */
    public final boolean connected;

    /**
     * Unique, constant, integer value for this network type. Values start ascending with DISCONNECTED.
     */
    public final int code;

    private ConnectionType(boolean connected, int code) {
      this.connected = connected;
      this.code = code;
    }
  }

  public final ConnectivityManager connectivityManager;

  /**
   * Construct a Connectivity object.
   * @param context Application context, (not an activity)
   */
  public Connectivity(Context context) {
    // Both lookups dereference context, so it must be non-null.
    this.connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    // The telephony service is looked up but not kept.
    context.getSystemService(Context.TELEPHONY_SERVICE);
  }

  /**
   * Checks if the device has a mobile network.
   *
   * @return {@code true} if any of the device's networks is a mobile network.
   */
  public boolean hasMobileNetwork() {
    // An empty network list yields false.
    for (NetworkInfo network : connectivityManager.getAllNetworkInfo()) {
      if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
        return true;
      }
    }
    return false;
  }

  /**
   * Gets the current connection type. A device can only be switched into a single connection type.
   * {@link ConnectionType#DISCONNECTED} is returned if the device is not connected.
   *
   * <p>If you want more details about the connection, call
   * {@link android.net.ConnectivityManager#getActiveNetworkInfo()} for more info.
   *
   * @return A {@link ConnectionType} describing the current connection.
   */
  public ConnectionType getConnectionType() {
    NetworkInfo active = connectivityManager.getActiveNetworkInfo();

    // A null active network counts as disconnected.
    boolean isConnected = active != null && active.isConnected();

    if (!isConnected) {
      return ConnectionType.DISCONNECTED;
    }

    // Ethernet is treated like WiFi.
    boolean isWiFi = active != null && isConnected && (
        active.getType() == ConnectivityManager.TYPE_WIFI
            || active.getType() == ConnectivityManager.TYPE_ETHERNET);

    // Any connected type other than Wi-Fi or Ethernet, such as Bluetooth or VPN, is reported as
    // MOBILE.
    return isWiFi ? ConnectionType.WIFI : ConnectionType.MOBILE;
  }
}
