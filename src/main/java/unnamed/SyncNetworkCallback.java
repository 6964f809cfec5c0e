/*
 * Stops a running sync when connectivity is lost by interrupting its thread, after first removing
 * itself from the network monitor if one is present.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkInfo;

final class SyncNetworkCallback implements NetworkStatusMonitor.ConnectivityListener {
    private Thread syncThread;
    private SyncThread syncTask;

    SyncNetworkCallback(SyncThread syncTask, Thread syncThread) {
        this.syncTask = syncTask;
        this.syncThread = syncThread;
    }

    @Override
    public final void onConnectivityChanged(Context context) {
        // Connected means an active network exists and reports isConnected(); a null network
        // counts as disconnected, and when connected nothing happens.
        boolean connected;
        NetworkInfo activeNetworkInfo = this.syncTask.syncManager.connectivity.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            connected = false;
        } else {
            connected = true;
        }
        if (!connected) {
            boolean avaliable = this.syncTask.syncManager.networkStatusMonitorOptional.isPresent();
            if (avaliable) {
                this.syncTask.syncManager.networkStatusMonitorOptional.get().unregister(this);
            }
            // On SyncThread's asynchronous path, the interrupt reaches a thread blocked in
            // Future.get(), which then raises InterruptedException.
            this.syncThread.interrupt();
        }
    }
}
