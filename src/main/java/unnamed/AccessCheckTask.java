package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.libraries.picker.auth.common.OAuthScope;

/**
 * Runs one Drive call of the ACL fixer in the background: it first gets the account's token for
 * the scope, then makes the call with it; the outcome goes to the call's callback on the main
 * thread.
 */
public final class AccessCheckTask {
    private final Context context;
    private final DriveAuthHelper authHelper = new DriveAuthHelper();

    public AccessCheckTask(Context context) {
        this.context = context;
    }

    /** A Drive request made with a token, and the callback that takes its outcome. */
    public interface DriveCall {
        Object execute(String token) throws Exception;

        DriveService.Callback getCallback();
    }

    /** Authorizes the account, then runs the call. */
    public class AuthTask extends AsyncTask<Void, Void, Object> {
        private final Account account;
        private final String accountName;
        private final OAuthScope scope;
        private final DriveCall call;
        private int errorCode;
        private Exception error;

        public AuthTask(Account account, String accountName, OAuthScope scope, DriveCall call) {
            this.account = account;
            this.accountName = accountName;
            this.scope = scope;
            this.call = call;
        }

        @Override
        protected final Object doInBackground(Void... params) {
            String token;
            try {
                token = authHelper.getToken(context, account, scope);
            } catch (Exception e) {
                errorCode = DriveService.ERROR_INVALID_USER;
                error = e;
                return null;
            }
            if (token == null) {
                errorCode = DriveService.ERROR_INVALID_USER;
                return null;
            }
            try {
                return call.execute(token);
            } catch (Exception e) {
                if (6 >= LogConfig.level) {
                    Log.e("AccessCheckTask", "Drive request failed for " + accountName, e);
                }
                errorCode = DriveService.ERROR_INTERNAL;
                error = e;
                return null;
            }
        }

        @Override
        protected final void onPostExecute(Object result) {
            if (errorCode != 0) {
                call.getCallback().onError(errorCode, error);
            } else {
                call.getCallback().onSuccess(result);
            }
        }
    }

    /** The task that checks permissions; it runs like any other call. */
    public class CheckTask extends AuthTask {
        public CheckTask(Account account, String accountName, OAuthScope scope, DriveCall call) {
            super(account, accountName, scope, call);
        }
    }
}
