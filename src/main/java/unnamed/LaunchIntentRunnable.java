/*
 * Starts the viewer intent for a document opener delegate on run. It first copies the launching
 * intent's uri extra onto the outgoing intent. When the intent has no explicit component and
 * chooser tracking is enabled, it wraps the intent in a chooser whose pick is reported to a
 * tracker service. A successful start marks the viewer as started, and a missing handler is
 * reported as an error instead.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivityDelegate;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerError;
import com.google.android.apps.docs.tracker.service.OpenerTrackerService;

public final class LaunchIntentRunnable
    implements Runnable
{
    private DocumentOpenerActivityDelegate delegate;
    private Intent intent;

    public LaunchIntentRunnable(DocumentOpenerActivityDelegate paramDocumentOpenerActivityDelegate, Intent paramIntent)
    {
        this.delegate = paramDocumentOpenerActivityDelegate;
        this.intent = paramIntent;
    }

    public final void run()
    {
        try
        {
            // The delegate must be both an Activity and a HostActivity, because it is cast to each
            // in this method.
            Activity localActivity = (Activity)this.delegate;
            Intent localIntent = this.intent;
            // The uri is copied only when present, so an existing uri extra on the outgoing intent
            // is kept when the launching intent has none. The copy changes this.intent itself,
            // even if the start later fails.
            String uriExtra = localActivity.getIntent().getStringExtra("uri");
            if (uriExtra != null)
                localIntent.putExtra("uri", uriExtra);
            DocumentOpenerActivityDelegate localDocumentOpenerActivityDelegate = this.delegate;
            Intent launchIntent = this.intent;
            // Without a fixed target, a chooser is shown and the chosen app is reported to the tracker service.
            if ((launchIntent.getComponent() == null) && (localDocumentOpenerActivityDelegate.errorReporter.isEnabled(CommonFeature.CHOOSER_TRACKING)))
            {
                // The chooser wraps the intent that already carries the uri extra. A null title
                // leaves the chooser's default heading in place.
                launchIntent = Intent.createChooser(launchIntent, null);
                // The PendingIntent uses request code 0 and flags 0 for the tracker service.
                launchIntent.putExtra("android.intent.extra.CHOSEN_COMPONENT_INTENT_SENDER", PendingIntent.getService(localDocumentOpenerActivityDelegate, 0, new Intent(localDocumentOpenerActivityDelegate, OpenerTrackerService.class), 0).getIntentSender());
            }
            ((HostActivity)this.delegate).startActivity(launchIntent);
            // The flag is set only after startActivity returns without throwing.
            this.delegate.viewerStarted = true;
        }
        catch (ActivityNotFoundException localActivityNotFoundException)
        {
            // When no app can handle the intent, viewerStarted stays as it was and the delegate
            // reports VIEWER_UNAVAILABLE.
            this.delegate.onError(DocumentOpenerError.VIEWER_UNAVAILABLE);
        }
    }
}
