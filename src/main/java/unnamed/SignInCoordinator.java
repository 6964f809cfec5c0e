/*
 * Takes a sign-in client through connection, sign-in and result delivery, reporting to a
 * SignInHandle. Once connected, it starts signIn with itself as the callback. The response is
 * posted to the handler as a SignInResultRunnable, while connection failures go straight to the
 * handle. signInClient and callbacks are dereferenced without checks, so both must be set before
 * the client connects. SignInHandle collects the account and scopes for one ApiManager connection
 * and routes failures to that connection.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.zzbgq;

import java.util.Set;

public final class SignInCoordinator extends SignInCallbacks.Stub implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private static CacheStrategy.ClientFactory<? extends SignInClient, SignInOptions> defaultClientFactory = SignInDefaults.CLIENT_FACTORY;
    public final Context context;
    public final Handler handler;
    public ClientSettings clientSettings;
    public SignInClient signInClient;
    public final CacheStrategy.ClientFactory<? extends SignInClient, SignInOptions> clientFactory = defaultClientFactory;
    public Set<Scope> scopes;
    public final boolean autoSignIn = true;
    public SignInHandle callbacks;

    public SignInCoordinator(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        signInClient.disconnect();
    }

    @Override
    public final void onConnected(Bundle bundle) {
        signInClient.signIn(this);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        callbacks.reportFailure(result);
    }

    @Override
    public final void onSignInComplete(zzbgq response) {
        // Posting makes the result handling run on the handler's thread rather than on the calling
        // one.
        handler.post(new SignInResultRunnable(this, response));
    }

    public static final class SignInHandle implements BaseServiceClient.ConnectionProgressListener {
        public final ApiManager coordinator;
        public final ApiKey<?> clientKey;
        public final CacheStrategy.Client client;
        public AccountAccessor account = null;
        public Set<Scope> scopes = null;
        public boolean resolved = false;

        public SignInHandle(ApiManager coordinator, CacheStrategy.Client client, ApiKey<?> clientKey) {
            this.coordinator = coordinator;
            this.client = client;
            this.clientKey = clientKey;
        }

        @Override
        public final void onConnectionFailed(ConnectionResult result) {
            // Hands the failure to the manager's handler thread instead of acting on it in the
            // calling thread.
            coordinator.handler.post(new ConnectionFailureRunnable(this, result));
        }

        /**
         * Looks up this key's connection and requires the caller to be on that connection owner's
         * handler thread. It then disconnects the client before notifying the connection, so the
         * connection sees the failure with its client already down.
         */
        public final void reportFailure(ConnectionResult result) {
            ApiManager.ClientConnection entry = coordinator.connections.get(clientKey);
            Handler handler = entry.owner.handler;
            if (Looper.myLooper() != handler.getLooper()) {
                throw new IllegalStateException("Must be called on the handler thread");
            }
            entry.client.disconnect();
            entry.onConnectionFailed(result);
        }
    }
}
