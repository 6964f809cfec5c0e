/*
 * Dialog button handler that logs an impression, opens this app's store listing through a market
 * URI, and finishes the activity whether or not the link could be opened.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.docs.error.ErrorNotificationActivity;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.Locale;

public final class UpgradeClickListener implements DialogInterface.OnClickListener {
    private ErrorNotificationActivity activity;

    public UpgradeClickListener(ErrorNotificationActivity errorNotificationActivity) {
        this.activity = errorNotificationActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String packageName = this.activity.getBaseContext().getPackageName();
        String valueOf = String.valueOf(packageName);
        String concat = valueOf.length() != 0 ? "market://details?id=".concat(valueOf) : new String("market://details?id=");
        UiEventTracker activityTracker2 = this.activity.activityTracker;
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.impressionCode = 2839;
        TrackerEvent event = builder.build();
        // The impression is tracked before the launch, so it is recorded even when no handler is
        // found.
        activityTracker2.tracker.trackEventWithParams(new TrackerSession(activityTracker2.trackerProvider.get(), Tracker.TrackerSessionType.UI), event);
        Intent data = new Intent("android.intent.action.VIEW", Uri.parse(concat));
        try {
            this.activity.startActivity(data);
        } catch (ActivityNotFoundException e) {
            Object[] objArr = {concat};
            // With no activity for the VIEW intent, the failure is only logged at error level 6,
            // and the flow goes on to finish.
            if (6 >= LogConfig.level) {
                Log.e("ErrorNotificationActivity", String.format(Locale.US, "Unable to launch upgrade link: %s", objArr));
            }
        }
        this.activity.finish();
    }
}
