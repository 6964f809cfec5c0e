package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

/**
 * Entry point for looking up the Google accounts on the device.
 */
public final class AccountsCentral {

    /**
     * A factory for creating new AccountsProvider objects.
     */
    public interface AccountsProviderFactory {
        /** Create a new AccountsProvider object. */
        AccountsProvider newInstance(Context context);
    }

    /**
     * A source for obtaining Google account information.
     */
    public interface AccountsProvider {
        Account[] getGoogleAccounts();

        /** Returns the Work accounts in the system. */
        Account[] getWorkAccounts();

        /**
         * Returns any disabled accounts in the system.
         */
        Account[] getDisabledGoogleAccounts();
    }

    // Uses the factory singleton instance
    public static Account[] getEnabledAccounts(Context context) {
        ArrayList arrayList = new ArrayList();
        for (Account account : factory.newInstance(context).getGoogleAccounts()) {
            if (!AppsFeaturesPrefs.isDisabledForAccount(context, account.name)) {
                arrayList.add(account);
            }
        }
        return (Account[]) arrayList.toArray(new Account[arrayList.size()]);
    }

    /**
     * Loads the Gms-backed factory by name so that no compile-time dependency is needed. If the
     * class is absent or cannot be built, it falls back to plain AccountManager.
     */
    private static AccountsProviderFactory createFactory() {
        try {
            return (AccountsProviderFactory) Class.forName("com.google.android.apps.docs.googleaccount.GmsAccounts$Factory").newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            Log.e("AccountsCentral", "Using AccountManager for Accounts, couldn't find Gms Accounts API!");
            return new DocsAccounts.DocsAccountsFactory();
        }
    }

    /**
     * Chosen once, when the class is initialised; getEnabledAccounts makes a new provider from it
     * on each call.
     */
    public static AccountsProviderFactory factory = createFactory();

    public static final String[] disabledFlags = {"service_writely_disabled"};
}
