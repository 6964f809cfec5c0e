/*
 * Handles one sign-in response, posted by SignInCoordinator to its handler. A failed sign-in, a
 * failed account resolution, or a missing account or scope set is reported to the coordinator's
 * handle as a failure. Otherwise the account and scopes are stored on the handle, and the remote
 * service is requested if the handle is already resolved. The sign-in client is disconnected at
 * the end.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzaf;
import com.google.android.gms.internal.zzbgq;

import java.util.Set;

final class SignInResultRunnable implements Runnable {
    private SignInCoordinator coordinator;
    private zzbgq result;

    SignInResultRunnable(SignInCoordinator coordinator, zzbgq result) {
        this.coordinator = coordinator;
        this.result = result;
    }

    @Override
    public final void run() {
        int one = 1;
        ConnectionResult connectionResult = result.a;
        int succeeded = connectionResult.errorCode == 0 ? one : 0;
        if (succeeded != 0) {
            zzaf resolveAccountResponse = result.b;
            ConnectionResult resolveResult = resolveAccountResponse.connectionResult;
            // Both codes must be 0. For example, sign-in code 0 with resolve code 4 logs and
            // reports the resolve result, not the sign-in result.
            if (!(resolveResult.errorCode == 0)) {
                one = 0;
            }
            if (one == 0) {
                String resolveResultString = String.valueOf(resolveResult);
                Log.wtf("SignInCoordinator", new StringBuilder(48 + String.valueOf(resolveResultString).length()).append("Sign-in succeeded with resolve account failure: ").append(resolveResultString).toString(), new Exception());
                coordinator.callbacks.reportFailure(resolveResult);
            } else {
                SignInCoordinator.SignInHandle handle = coordinator.callbacks;
                AccountAccessor accountAccessor = AccountAccessor.AccountAccessorStub.asInterface(resolveAccountResponse.iBinder);
                Set scopes = coordinator.scopes;
                if (accountAccessor != null && scopes != null) {
                    handle.account = accountAccessor;
                    handle.scopes = scopes;
                    // The service is requested only if resolved is already true; otherwise the
                    // account and scopes are only stored.
                    if (handle.resolved && handle.account != null) {
                        handle.client.getRemoteService(handle.account, handle.scopes);
                    }
                } else {
                    Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                    handle.reportFailure(new ConnectionResult(4));
                }
            }
        } else {
            coordinator.callbacks.reportFailure(connectionResult);
        }
        // Reached after every branch that returns normally, so the sign-in client is released
        // after both success and failure.
        coordinator.signInClient.disconnect();
    }
}
