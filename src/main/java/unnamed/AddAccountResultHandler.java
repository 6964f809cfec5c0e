/*
 * Receives the asynchronous result of an account-manager add-account request and reports it
 * through one of three callback methods. run reads the result bundle and treats a non-null
 * "authAccount" name as success. Cancellation goes to onCancel, and every other failure goes to
 * onError. Errors are logged under the "AccountAccessorImpl" tag only when LogConfig.level is at
 * most 6.
 */
package unnamed;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.Locale;

final class AddAccountResultHandler
  implements AccountManagerCallback<Bundle>
{
  /**
   * Receiver of the outcome; run invokes at most one of its methods per call.
   */
  private SyncAccountTracker.AddAccountCallback callback;

  /**
   * The tracker argument is not stored; only the callback is kept.
   */
  AddAccountResultHandler(SyncAccountTracker paramSyncAccountTracker, SyncAccountTracker.AddAccountCallback paramAddAccountCallback)
  {
    this.callback = paramAddAccountCallback;
  }

  public final void run(AccountManagerFuture<Bundle> paramAccountManagerFuture)
  {
    SyncAccountTracker.AddAccountCallback localAddAccountCallback = this.callback;
    try
    {
      Bundle localBundle;
      // A null future is handled like an empty result: it falls through to the unknown-failure
      // branch and onError.
      if (paramAccountManagerFuture == null)
        localBundle = null;
      else
        localBundle = paramAccountManagerFuture.getResult();
      if (localBundle != null)
      {
        String addedAccountName = (String)localBundle.get("authAccount");
        AccountId localAccountId;
        if (addedAccountName == null)
          localAccountId = null;
        else
          localAccountId = new AccountId(addedAccountName);
        if (localAccountId != null)
        {
          Object[] arrayOfObject2 = new Object[1];
          arrayOfObject2[0] = localAccountId;
          localAddAccountCallback.onSuccess();
          return;
        }
      }
      // 6 equals android.util.Log.ERROR, so the message is written only when the configured
      // threshold is at or below error priority.
      if (6 >= LogConfig.level)
        Log.e("AccountAccessorImpl", "addAccount failed with unknown reason");
      localAddAccountCallback.onError();
    }
    catch (AuthenticatorException localAuthenticatorException)
    {
      Object[] arrayOfObject1 = new Object[1];
      arrayOfObject1[0] = localAuthenticatorException.getMessage();
      if (6 >= LogConfig.level)
      {
        Locale localLocale2 = Locale.US;
        Log.e("AccountAccessorImpl", String.format(localLocale2, "addAccount: %s", arrayOfObject1));
      }
      localAddAccountCallback.onError();
    }
    catch (IOException localIOException)
    {
      Object[] arrayOfObject3 = new Object[1];
      arrayOfObject3[0] = localIOException.getMessage();
      if (6 >= LogConfig.level)
      {
        Locale localLocale1 = Locale.US;
        Log.e("AccountAccessorImpl", String.format(localLocale1, "addAccount: %s", arrayOfObject3));
      }
      localAddAccountCallback.onError();
    }
    catch (OperationCanceledException localOperationCanceledException)
    {
      Object[] arrayOfObject4 = new Object[1];
      arrayOfObject4[0] = localOperationCanceledException.getMessage();
      // Cancellation is not logged and is reported separately from errors.
      localAddAccountCallback.onCancel();
    }
  }
}
