/*
 * Ties an API client's connection to an activity's start and stop and loads its accounts. onStart
 * registers this handler and connects; onConnected queues an account load whose result returns to
 * onResult, which passes the accounts to the listener given at construction. onStop unregisters
 * and disconnects. Depending on the code, a failed connection shows an error dialog that finishes
 * the activity when dismissed, only logs, or posts a reconnect a second later. apiClient and
 * activity are public and must be set, as the controller's createView does, before onStart or any
 * failure callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Locale;

/**
 * Connects the API client for the owning {@link android.app.Activity} and loads its accounts.
 */
public final class OwnerConnectionHandler
        implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ConnectionListener2,
        LifecycleListener.StartListener,
        LifecycleListener.StopListener {

    /**
     * Notified when the list of accounts has been loaded.
     */
    public interface OnAccountsLoadedListener {

        void onAccountsLoaded(Iterable<AccountInfo3> accounts);
    }

    public GoogleApiClient apiClient;

    /**
     * Set by the controller's createView; used for error dialogs, for finishing, and for the
     * isFinishing checks of posted runnables.
     */
    public Activity activity;

    private OnAccountsLoadedListener accountsListener;

    public OwnerConnectionHandler(OnAccountsLoadedListener listener) {
        // Rejects a null listener up front, so onResult can call it without a check.
        if (listener == null) {
            throw new NullPointerException();
        }
        accountsListener = listener;
    }

    /**
     * Connects the client unless it is already connected or connecting.
     */
    @Override
    public void onStart() {
        // A repeated onStart while connected or connecting registers nothing twice and starts no
        // second connect.
        if (!apiClient.isConnected() && !apiClient.isConnecting()) {
            apiClient.registerConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
            apiClient.registerConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
            apiClient.connect();
        }
    }

    /**
     * Unregisters this handler from the client and disconnects it.
     */
    @Override
    public void onStop() {
        apiClient.unregisterConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        apiClient.unregisterConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
        apiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        AccountsApi.LoadOptions options = new AccountsApi.LoadOptions();
        options.enabled = false;
        GoogleApiClient client = apiClient;
        // This handler is the callback, so the load result arrives in onResult.
        client.enqueue(new AccountLoadRequest(client, options)).setCallback(this);
    }

    @Override
    public void onConnectionSuspended(int cause) {}

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Object[] args = new Object[] { result };
        switch (result.errorCode) {
            // Codes 1, 2 and 3 share one path: a library error dialog whose dismissal finishes the
            // activity, shown through the main handler so the runnable can skip it if the activity
            // is finishing.
            case 1: {
                Dialog dialog = GoogleApiAvailability.getErrorDialog(activity, result.errorCode, null, null);
                dialog.setOnDismissListener(new DismissFinishListener(this));
                MainThreadUtils.mainHandler.post(new ShowDialogRunnable(this, dialog));
                break;
            }
            case 2: {
                Dialog dialog = GoogleApiAvailability.getErrorDialog(activity, result.errorCode, null, null);
                dialog.setOnDismissListener(new DismissFinishListener(this));
                MainThreadUtils.mainHandler.post(new ShowDialogRunnable(this, dialog));
                break;
            }
            case 3: {
                Dialog dialog = GoogleApiAvailability.getErrorDialog(activity, result.errorCode, null, null);
                dialog.setOnDismissListener(new DismissFinishListener(this));
                MainThreadUtils.mainHandler.post(new ShowDialogRunnable(this, dialog));
                break;
            }
            // Code 9 is only logged; there is no dialog and no reconnect.
            case 9: {
                if (6 >= LogConfig.level) {
                    Log.e("OwnerController", "Invalid GMS core");
                }
                break;
            }
            default: {
                // A resolution is only logged, never started; code 0 skips the log but still
                // schedules the reconnect.
                if ((result.errorCode != 0)
                        && (result.resolution != null)) {
                    args = new Object[] { result };
                    if (6 >= LogConfig.level) {
                        Log.e("OwnerController", String.format(Locale.US, "Doesn't perform resolution for result %s", args));
                    }
                }
                Activity activity = this.activity;
                if (apiClient != null) {
                    // Reconnects one second later through ClearAccountsRunnable, unless the client
                    // is null.
                    MainThreadUtils.mainHandler.postDelayed(new ClearAccountsRunnable(this, activity), 1000L);
                }
            }
        }
    }

    @Override
    public void onResult(Result result) {
        AccountsApi.AccountLoadResult loadResult = (AccountsApi.AccountLoadResult) result;
        // Only results with a non-positive status code are passed on
        if (loadResult.getStatus().statusCode <= 0) {
            // The accounts reach the listener before their data holder is closed below, so a
            // listener must copy what it keeps during the call; the controller does this by
            // wrapping each account in an AccountSnapshot.
            accountsListener.onAccountsLoaded((Iterable<AccountInfo3>) (Iterable) loadResult.getAccounts());
            AccountBuffer accounts = loadResult.getAccounts();
            if (accounts.dataHolder != null) {
                accounts.dataHolder.close();
            }
        }
    }
}
