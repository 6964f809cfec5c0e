package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * Sends feedback and crash reports and opens the help screen; FeedbackHelper does it through
 * Play services' feedback and help clients.
 */
public interface FeedbackReporter {
    /** Sends a crash report for the throwable, with the bundle's extras; the user sees it. */
    void reportCrash(Context context, Throwable throwable, Bundle bundle);

    /** Opens the feedback form, with the bundle's extras. */
    void reportFeedback(Context context, Bundle bundle);

    /** Sends a crash report of the given type without showing anything, when silent feedback is on. */
    void reportSilentCrash(Context context, Throwable throwable, Bundle bundle, String crashType);

    /**
     * Opens help for the help-center context, for the account (may be null), falling back to the
     * uri; the bundle goes with a feedback report started from there.
     */
    void showHelp(Activity activity, AccountId accountId, String helpCenterId, Uri fallbackUri, Bundle bundle, boolean offlineFlag);
}
