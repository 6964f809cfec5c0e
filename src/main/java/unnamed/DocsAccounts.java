/*
 * Answers account queries straight from the platform AccountManager, and AccountsCentral falls
 * back to it when its reflective factory lookup fails. Regular and work accounts are listed by
 * account type. Disabled accounts are found by asking the AccountManager, one regular account at a
 * time, whether it has the features in AccountsCentral.disabledFlags. A debug flag file on
 * external storage can override this, so that no account is reported disabled. Each call fetches
 * the AccountManager again for the stored context.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public final class DocsAccounts implements AccountsCentral.AccountsProvider {
    private Context context;

    public DocsAccounts(Context context2) {
        this.context = context2;
    }

    public final Account[] getGoogleAccounts() {
        return AccountManager.get(this.context).getAccountsByType("com.google");
    }

    public final Account[] getWorkAccounts() {
        return AccountManager.get(this.context).getAccountsByType("com.google.work");
    }

    public final Account[] getDisabledGoogleAccounts() {
        AccountManager accountManager = AccountManager.get(this.context);
        ArrayList arrayList = new ArrayList();
        for (Account account : getGoogleAccounts()) {
            try {
                // With no callback or handler, getResult below blocks until the answer arrives, so
                // this method must not run on the main thread.
                AccountManagerFuture hasFeatures = accountManager.hasFeatures(account, AccountsCentral.disabledFlags, null, null);
                // isFlagForced is consulted only for accounts that have the features, and a true
                // result keeps them out of the list.
                if (((Boolean) hasFeatures.getResult()).booleanValue() && !isFlagForced()) {
                    String valueOf = String.valueOf(account);
                    new StringBuilder(valueOf.length() + 17).append("AccountDisabled: ").append(valueOf);
                    arrayList.add(account);
                }
            } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                Log.e("AccountManagerAccounts", e.toString());
            }
        }
        return (Account[]) arrayList.toArray(new Account[arrayList.size()]);
    }

    /**
     * Returns true if the "docs_flags" JSON file on external storage sets
     * "force_non_stardrive" to true. Only checked for version names ending in "x".
     */
    private final boolean isFlagForced() {
        // Before Lollipop the file is never read and the answer is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PackageManager packageManager = this.context.getPackageManager();
            try {
                if (packageManager.getPackageInfo(this.context.getPackageName(), 0).versionName.endsWith("x")) {
                    File file = new File(Environment.getExternalStorageDirectory().getPath(), "docs_flags");
                    if (file.exists()) {
                        JsonObject valueOf;
                        // Unreadable or malformed JSON counts as not forced. Try-with-resources
                        // closes the reader either way.
                        try (FileReader fileReader = new FileReader(file)) {
                            new JsonParser();
                            valueOf = (JsonObject) JsonParser.parse(fileReader);
                        } catch (JsonParseException | IOException e) {
                            return false;
                        }
                        // A missing key, or a value that is not a JSON primitive, falls through to
                        // false.
                        if (valueOf.members.containsKey("force_non_stardrive") && (valueOf.members.get("force_non_stardrive") instanceof JsonPrimitive)) {
                            JsonElement element = valueOf.members.get("force_non_stardrive");
                            if (!(element instanceof JsonPrimitive)) {
                                throw new IllegalStateException("This is not a JSON Primitive.");
                            }
                            return ((JsonPrimitive) element).getAsBoolean();
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e2) {
            }
        }
        // This false is reached on older platforms, for version names not ending in x, when the
        // file is missing, when the key is missing or not a primitive, and when the package name
        // is not found.
        return false;
    }

    /**
     * Each call wraps the given context in a new DocsAccounts.
     */
    public static final class DocsAccountsFactory implements AccountsCentral.AccountsProviderFactory {
        public final AccountsCentral.AccountsProvider newInstance(Context context) {
            return new DocsAccounts(context);
        }
    }
}
