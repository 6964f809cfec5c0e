// Stand-in for Play services' GoogleHelpLauncher: opens the services host's help screen for a help
// intent, or the help's fallback page when the host can't show it.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.googlehelp.GoogleHelp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Launches help intents ("com.google.android.gms.googlehelp.HELP" with an EXTRA_GOOGLE_HELP). */
public final class HelpLauncher {
    /** The request code the help screen is started with. */
    static final int REQUEST_CODE = 123;

    /** Background work of help launches: one daemon thread shared by all launchers. */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GoogleHelpLauncher");
        thread.setDaemon(true);
        return thread;
    });

    public final Activity activity;
    public final ExecutorService executor;

    public HelpLauncher(Activity activity) {
        this.activity = activity;
        this.executor = BACKGROUND;
    }

    /**
     * The services host can't show help (availability code given): opens the help's fallback uri
     * when some activity views it, else tells the user the services are unavailable.
     */
    public void showUnavailable(int availability, Intent helpIntent) {
        GoogleHelp help = (GoogleHelp) helpIntent.getParcelableExtra("EXTRA_GOOGLE_HELP");
        Uri fallback = help == null ? null : help.b;
        if (fallback != null) {
            Intent view = new Intent(Intent.ACTION_VIEW).setData(fallback);
            if (!activity.getPackageManager().queryIntentActivities(view, 0).isEmpty()) {
                activity.startActivity(view);
                return;
            }
        }
        GoogleApiAvailability.getErrorDialog(activity, availability, null, null).show();
    }
}
