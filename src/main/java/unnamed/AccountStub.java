/*
 * Fetches the Account from an AccountAccessor binder interface with the caller's binder identity
 * cleared during the remote call. The stub's own getAccount and equals are not usable: both throw
 * NoSuchMethodError.
 */
package unnamed;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;
import android.util.Log;

public final class AccountStub extends AccountAccessor.AccountAccessorStub {

    @Override
    public final Account getAccount() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean equals(Object object) {
        throw new NoSuchMethodError();
    }

    public static Account getAccountSafely(AccountAccessor accountAccessor) {
        Account account = null;


        if (accountAccessor != null) {

            // The identity is restored in finally, so it comes back even if getAccount throws. A
            // RemoteException yields null, the same result as a null accessor.
            long identity = Binder.clearCallingIdentity();

            try {
                account = accountAccessor.getAccount();

            } catch (RemoteException exception) {
                Log.w("AccountAccessor", "Remote account accessor probably died");
            } finally {
                Binder.restoreCallingIdentity(identity);
            }

        }

        return account;
    }

}
