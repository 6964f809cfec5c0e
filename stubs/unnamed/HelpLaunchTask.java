// Stand-in for Play services' help launch task: starts the services host's help screen from the
// main thread, or falls back (HelpLauncher.showUnavailable) when no help screen is installed.
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/** Run on the launcher's executor; the help screen is started on the main thread. */
public final class HelpLaunchTask implements Runnable {
    /** The availability code for a services host that is not installed (SERVICE_MISSING). */
    private static final int SERVICE_MISSING = 1;

    private final HelpLauncher launcher;
    private final Intent helpIntent;

    public HelpLaunchTask(HelpLauncher launcher, Intent helpIntent) {
        this.launcher = launcher;
        this.helpIntent = helpIntent;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (launcher.activity.isFinishing()) {
                return;
            }
            if (launcher.activity.getPackageManager().queryIntentActivities(helpIntent, 0).isEmpty()) {
                launcher.showUnavailable(SERVICE_MISSING, helpIntent);
            } else {
                launcher.activity.startActivityForResult(helpIntent, HelpLauncher.REQUEST_CODE);
            }
        });
    }
}
