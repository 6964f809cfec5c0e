package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;

import com.google.android.libraries.picker.auth.common.OAuthScope;

import java.io.IOException;

/**
 * Gets the OAuth token of an account for a scope from the device's account manager. Runs off the
 * main thread, since it may wait for the authenticator.
 */
public final class DriveAuthHelper {
    public DriveAuthHelper() {
    }

    /** The token, or null when the account manager gives none. */
    public final String getToken(Context context, Account account, OAuthScope scope)
            throws AuthenticatorException, OperationCanceledException, IOException {
        return AccountManager.get(context).blockingGetAuthToken(account, "oauth2:" + scope, true);
    }
}
