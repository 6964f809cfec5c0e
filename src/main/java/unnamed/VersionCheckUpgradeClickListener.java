/*
 * Upgrade button handler for the version-check dialog. It opens an upgrade link, taken from a flag
 * if one is set and otherwise a market details link for this package, then finishes the host
 * activity. When no activity can open the link, it logs the failure and posts a toast message
 * through the fragment's entry helper.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.google.android.apps.docs.version.VersionCheckDialogFragment;

import java.util.Locale;

public final class VersionCheckUpgradeClickListener implements DialogInterface.OnClickListener {
    private VersionCheckDialogFragment fragment;

    public VersionCheckUpgradeClickListener(VersionCheckDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FlagStore accountStore = this.fragment.accountStore;
        Optional<String> upgradeUrlOption = VersionCheckDialogFragment.upgradeUrlOption.read(accountStore);
        String valueOf = String.valueOf(this.fragment.appContext.getPackageName());
        String str = valueOf.length() != 0 ? "market://details?id=".concat(valueOf) : new String("market://details?id=");
        String str2 = upgradeUrlOption.or(str);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str2));
        try {
            Fragment host = this.fragment;
            Activity activity;
            if (host.mHost == null) {
                activity = null;
            } else {
                activity = host.mHost.activity;
            }
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Object[] formatArgs = {str2};
            if (6 >= LogConfig.level) {
                Log.e("VersionCheck", String.format(Locale.US, "Unable to launch upgrade link: %s", formatArgs));
            }
            EntryHelper entryHelper = this.fragment.versionChecker;
            String message = String.format("Google Docs was unable to launch the upgrade link: %1$s", str2);
            // The toast is queued on the helper's handler as message 0 rather than shown directly.
            entryHelper.handler.sendMessage(entryHelper.handler.obtainMessage(0, new ToastSpec(message, 81)));
        }
        // The activity is finished whether or not the link opened.
        Fragment host = this.fragment;
        Activity activity;
        if (host.mHost == null) {
            activity = null;
        } else {
            activity = host.mHost.activity;
        }
        activity.finish();
    }
}
