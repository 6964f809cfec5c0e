/*
 * Opens the flag SharedPreferences file for one account, named "flags-account-" plus the account
 * name, with mode 0 through the holder's context.
 */
package unnamed;

final class AccountPrefsFactory extends CacheLoader2 {
    private FlagPrefsContextHolder contextHolder;

    AccountPrefsFactory(FlagPrefsContextHolder contextHolder3) {
        this.contextHolder = contextHolder3;
    }

    @Override
    public final Object load(Object obj) {
        AccountId accountId = (AccountId) obj;
        FlagPrefsContextHolder contextHolder3 = this.contextHolder;
        String str = "flags-account-";
        String valueOf = String.valueOf(accountId.name);
        // A null name goes through String.valueOf and becomes "null", so the file is
        // "flags-account-null"; name "a" gives "flags-account-a".
        return contextHolder3.context.getSharedPreferences(valueOf.length() != 0 ? str.concat(valueOf) : new String(str), 0);
    }
}
