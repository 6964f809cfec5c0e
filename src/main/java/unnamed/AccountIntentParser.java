/*
 * Works out which account an incoming intent refers to by trying several sources in a fixed order
 * and returning the first name found as an AccountId. getAccountFromIntent drives the search. It
 * reads the device's accounts from the injected SyncAccountTracker and, as a last step, calls
 * findMatchingAccount, which compares a salted hash against each account. A null result means the
 * device has accounts but no source named one. A device with no accounts raises
 * NoAccountException, unless the intent names the account outright.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.inject.Inject;

public final class AccountIntentParser {
    /**
     * Supplies the device's accounts. Only this dependency is kept, because the later name lookup
     * calls IntentUtils statically.
     */
    private SyncAccountTracker accountProvider;
    @Inject
    public AccountIntentParser(SyncAccountTracker accountTracker, IntentUtils intentUtils) {
        accountProvider = accountTracker;
    }
    @Deprecated
    private static AccountId findMatchingAccount(Account[] accounts, byte[] digest, String salt) {
        AccountId accountId;
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            for (Account account : accounts) {
                String name = account.name;
                String type = account.type;
                StringBuilder stringBuilder = new StringBuilder(((String.valueOf(salt).length() + String.valueOf(name).length()) + String.valueOf(type).length()));
                stringBuilder = stringBuilder.append(salt);
                stringBuilder = stringBuilder.append(name);
                stringBuilder = stringBuilder.append(type);
                instance.reset();
                instance.update(stringBuilder.toString().getBytes());
                if (Arrays.equals(digest, instance.digest())) {
                    name = account.name;
                    if (name == null) {
                        accountId = null;
                    } else {
                        accountId = new AccountId(name);
                    }
                    return accountId;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            // Without MD5 no account can be matched.
        }
        accountId = null;
        return accountId;
    }
public final AccountId getAccountFromIntent(Context context, Intent intent) throws NoAccountException {
    AccountId accountId;
    // An explicit accountName extra wins outright. The tracker is not consulted, so no exception
    // is thrown even on a device without accounts.
    String name = intent.getStringExtra("accountName");
    if (name == null) {
        accountId = null;
    } else {
        accountId = new AccountId(name);
    }
    if (accountId == null) {
        Account[] accounts = accountProvider.getAccounts();
        // A null or empty account list ends the search with NoAccountException.
        if (accounts != null && accounts.length > 0) {
            // With exactly one account on the device, its name is used without looking further at
            // the intent.
            if (accounts.length == 1) {
                name = accounts[0].name;
                accountId = name == null ? null : new AccountId(name);
                if (accountId != null) {
                    return accountId;
                }
            }
            name = IntentUtils.getAccountName(context, intent);
            if (name == null) {
                accountId = null;
            } else {
                accountId = new AccountId(name);
            }
            if (accountId == null) {
                Cursor cursor;
                String str;
                // The account_query_uri extra points at a content provider, and only the
                // account_name column of its first row is read.
                Uri uri = (Uri) intent.getParcelableExtra("account_query_uri");
                if (uri != null) {
                    String[] strArr = new String[]{"account_name"};
                    // A RuntimeException from the provider is logged when LogConfig.level is at
                    // most 6. It is then treated like a missing cursor, so the search moves on to
                    // the digest check.
                    try {
                        cursor = context.getContentResolver().query(uri, strArr, null, null, null);
                    } catch (RuntimeException e) {
                        if (6 >= LogConfig.level) {
                            Log.e("AccountIdIntentParser", "Error accessing ContentProvider", e);
                        }
                        cursor = null;
                    }
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex("account_name");
                                if (columnIndex >= 0) {
                                    Object[] objArr2 = new Object[]{uri};
                                    str = cursor.getString(columnIndex);
                                    if (str != null) {
                                        accountId = new AccountId(str);
                                    }
                                    if (accountId != null) {
                                        return accountId;
                                    }
                                }
                            }
                        } finally {
                            // The finally block closes the cursor on every way out, including the
                            // return of a found name.
                            cursor.close();
                        }
                    }
                }
                byte[] byteArrayExtra = intent.getByteArrayExtra("digest");
                str = intent.getStringExtra("salt");
                // Digest matching needs both extras. With either one missing, the method falls
                // through and returns null.
                if (!(byteArrayExtra == null || str == null)) {
                    accountId = findMatchingAccount(accounts, byteArrayExtra, str);
                    if (accountId != null) {
                        return accountId;
                    }
                }
            }
        } else {
            throw new NoAccountException();
        }
    }
    return accountId;
}
    /**
     * Thrown only when the intent has no accountName extra and the tracker reports no accounts.
     */
    public static final class NoAccountException extends Exception {
    }
}
