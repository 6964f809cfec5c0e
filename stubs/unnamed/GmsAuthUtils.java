// Stand-in for Play services' account utilities (GoogleAuthUtil): the device's accounts come from the framework's AccountManager; no account here has the app's service disabled.
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.RemoteException;

import java.io.IOException;

/** The accounts on the device, as Play services lists them. */
public final class GmsAuthUtils {

  private GmsAuthUtils() {}

  /** The device's accounts of the type. */
  public static Account[] getAccounts(Context context, String accountType)
      throws RemoteException, GooglePlayServicesAvailabilityException, GoogleAuthException {
    return AccountManager.get(context).getAccountsByType(accountType);
  }

  /**
   * The accounts of the type for which one of the services is disabled by their domain. There is
   * no domain service here to disable one, so there are none.
   */
  public static Account[] getDisabledAccounts(Context context, String accountType,
      String[] disabledServices) throws IOException {
    return new Account[0];
  }
}
