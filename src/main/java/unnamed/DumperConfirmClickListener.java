/*
 * Handles confirmation in the database dump dialog. It picks an unused, randomly named directory
 * under the host activity's external cache dbdump folder, creates it, starts a DumpEmailTask on it
 * for the account, and dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.google.android.apps.docs.drive.dbdump.DatabaseDumperDialogFragment;

import java.io.File;
import java.util.Locale;

public final class DumperConfirmClickListener implements DialogInterface.OnClickListener {
    private AccountId account;
    private DatabaseDumperDialogFragment fragment;

    public DumperConfirmClickListener(DatabaseDumperDialogFragment fragment, AccountId account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DatabaseDumper databaseDumper = this.fragment.dumper;
        Fragment fragment = this.fragment;
        // The fragment must still be attached. With no host, activity is null and the first
        // getExternalCacheDir call throws NullPointerException.
        Activity activity = fragment.mHost == null ? null : (HostActivity) fragment.mHost.activity;
        AccountId accountId = this.account;
        File file = null;
        // Draws new random hex names until one does not exist yet. The loop has no attempt limit
        // and ends only on the first free name.
        do {
            String randomHexId = DatabaseDumper.randomHexId();
            File file2 = new File(new File(activity.getExternalCacheDir(), "dbdump"), randomHexId);
            if (!file2.exists()) {
                file = file2;
            }
        } while (file == null);
        // mkdirs also creates the dbdump parent when it is missing. A false result means no dump
        // task starts for this click.
        if (!file.mkdirs()) {
            Object[] objArr = new Object[0];
            // 6 matches Log.ERROR: the message is written only when LogConfig.level is 6 or lower,
            // and the dump is skipped either way.
            if (6 >= LogConfig.level) {
                Log.e("DatabaseDumperImpl", String.format(Locale.US, "Error creating parent directory", objArr));
            }
        } else {
            // The new directory is the task's single parameter. The dialog is dismissed right
            // after, without waiting for the task.
            new DumpEmailTask(databaseDumper, activity, accountId).execute(new File[]{file});
        }
        ((DialogFragment) this.fragment).dismiss();
    }
}
