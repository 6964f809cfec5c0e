package unnamed;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

/**
 * Reads and writes the account an intent is meant for, kept in the intent's "accountName" extra.
 */
public final class IntentUtils {
    public static final String ACCOUNT_NAME_EXTRA = "accountName";

    @Inject
    public IntentUtils() {
    }

    /** The account name the intent carries, or null when it carries none. */
    public static String getAccountName(Context context, Intent intent) {
        return intent.getStringExtra(ACCOUNT_NAME_EXTRA);
    }

    /** Makes the intent carry the given account name. */
    public static void putAccountName(Context context, Intent intent, String accountName) {
        intent.putExtra(ACCOUNT_NAME_EXTRA, accountName);
    }
}
