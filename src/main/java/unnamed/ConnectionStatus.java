/*
 * Reads the active network through the wrapped connectivity manager on every get. A null network
 * info, meaning there is no active network, counts as not connected.
 */
package unnamed;

import android.net.NetworkInfo;

import com.google.android.libraries.docs.device.Connectivity;

/**
 * Reports 1 when the active network is connected, 2 otherwise.
 */

final class ConnectionStatus implements Supplier {
    private Connectivity connectivity;

    ConnectionStatus(Connectivity connectivity2) {
        this.connectivity = connectivity2;
    }

    public final Object get() {
        NetworkInfo activeNetworkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null ? activeNetworkInfo.isConnected() : false;
        return isConnected ? 1 : 2;
    }
}
