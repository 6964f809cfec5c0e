package unnamed;

import android.content.Context;

/**
 * Shows the database dump dialog for an account, and removes the dumps it left behind.
 */
public interface DumperDialogInjector {
    void cleanupDumpDirectory(Context context);

    void showDumpDialog(HostActivity hostActivity, AccountId accountId);
}
