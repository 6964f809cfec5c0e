package unnamed;

import android.content.Context;

/**
 * Injects the fields of the dump dialog and shows it for an account.
 */
public interface DumperDialogInjector {
    void inject(Context context);

    void showDumpDialog(HostActivity hostActivity, AccountId accountId);
}
