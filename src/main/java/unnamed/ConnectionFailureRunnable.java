package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Applies, on the manager's handler thread, how binding a client to its service went: on success
 * the handle is resolved and, once the account is known, the remote service is requested; a
 * failure goes to the client's connection entry.
 */
final class ConnectionFailureRunnable implements Runnable {
    private final SignInCoordinator.SignInHandle handle;
    private final ConnectionResult result;

    ConnectionFailureRunnable(SignInCoordinator.SignInHandle handle, ConnectionResult result) {
        this.handle = handle;
        this.result = result;
    }

    @Override
    public final void run() {
        if (result.errorCode == 0) {
            handle.resolved = true;
            if (handle.account != null) {
                handle.client.getRemoteService(handle.account, handle.scopes);
            }
        } else {
            handle.coordinator.connections.get(handle.clientKey).onConnectionFailed(result);
        }
    }
}
