/*
 * Waits for the holder's client to connect, then hands the image load to a BitmapLoadTask on the
 * holder's executor.
 */
package unnamed;

import android.os.Bundle;

public final class ConnectionCallback implements GoogleApiClient.ConnectionCallbacks {
    private AuthClientHolder.AccountInfoBanner callback;
    private String imageKey;
    private AuthClientHolder holder;

    public ConnectionCallback(AuthClientHolder holder, String imageKey, AuthClientHolder.AccountInfoBanner callback) {
        this.holder = holder;
        this.imageKey = imageKey;
        this.callback = callback;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // The callback unregisters itself first, so one connection starts only one load for this
        // callback.
        this.holder.client.unregisterConnectionCallbacks(this);
        this.holder.executor.submit(new BitmapLoadTask(this.holder, this.imageKey, this.callback));
    }
}
