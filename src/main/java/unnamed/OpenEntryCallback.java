/*
 * Routes a loaded entry to the right screen for the document opener delegate. A missing entry is
 * logged and reported as an internal error. A DocEntry records the open and opens a document list:
 * My Drive for the root, otherwise a list built for that entry. An image opens in the projector
 * when the launching intent asks for it. A form opens its download path in a browser view intent
 * and tracks the outcome. Any other entry is passed to the delegate's OpenDocumentTask. Every
 * branch except the last finishes the activity itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.docs.app.NewMainProxyActivity;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivityDelegate;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerError;
import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.drive.projector.ProjectorLaunchActivity;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;

import java.util.Locale;

public final class OpenEntryCallback extends EntryAsyncTask
{
    private DocumentOpenerActivityDelegate delegate;
    private Intent intent;

    public OpenEntryCallback(DocumentOpenerActivityDelegate paramDocumentOpenerActivityDelegate, EntrySpec paramEntrySpec, Intent paramIntent)
    {
        super(paramEntrySpec);
        this.delegate = paramDocumentOpenerActivityDelegate;
        this.intent = paramIntent;
    }

    @Override
    protected final void onEmpty()
    {
        Object[] arrayOfObject = new Object[0];
        // 5 equals Log.WARN, so the warning is written only when the configured level is WARN or
        // lower.
        if (5 >= LogConfig.level)
            Log.w("DocumentOpenerActivityDelegate", String.format(Locale.US, "Failed to open document as entry not found in the db.", arrayOfObject));
        this.delegate.onError(DocumentOpenerError.UNKNOWN_INTERNAL);
    }

    @Override
    protected final void onEntryLoaded(EntryFields paramEntryFields)
    {
        // The flag defaults to false, so an image opens in the projector only when a caller sets
        // it explicitly.
        boolean preferProjector = this.intent.getBooleanExtra("preferOpenInProjector", false);
        DocumentOpenerActivityDelegate localDocumentOpenerActivityDelegate = this.delegate;
        Intent localIntent = this.intent;
        if (paramEntryFields == null)
            throw new NullPointerException();
        if ((paramEntryFields instanceof DocEntry))
        {
            DocEntry localDocEntry = (DocEntry)paramEntryFields;
            // The open is recorded on a background AsyncTask that is not awaited, so the list
            // intent is built and the activity finished regardless of its outcome.
            new RecordOpenTask(localDocumentOpenerActivityDelegate, localDocEntry.getEntrySpec()).execute(new Void[0]);
            // The list intent is created for the delegate's entrySpec account, not for the loaded
            // entry's own spec.
            Intent localDocListIntent;
            // The root entry opens the My Drive list.
            if ("root".equals(localDocEntry.getResourceId()))
                localDocListIntent = NewMainProxyActivity.createDocListIntent(localDocumentOpenerActivityDelegate, localDocumentOpenerActivityDelegate.entrySpec.accountId, localDocumentOpenerActivityDelegate.viewerCache.getFilter(EntriesFilterCategory.MY_DRIVE));
            else
                localDocListIntent = IntentFactory.createIntent(localDocumentOpenerActivityDelegate, localDocumentOpenerActivityDelegate.entrySpec.accountId, localDocEntry, localDocumentOpenerActivityDelegate.trackerSessionFactory);
            // If no list intent was built, nothing is started, but the activity still finishes.
            if (localDocListIntent != null)
            {
                // REORDER_TO_FRONT brings an existing instance of the target activity forward
                // instead of stacking a new one.
                localDocListIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                ((HostActivity)localDocumentOpenerActivityDelegate).startActivity(localDocListIntent);
            }
            ((Activity)localDocumentOpenerActivityDelegate).finish();
            return;
        }
        // Every entry that is not a DocEntry is treated as a LegacyEntry; any other type would
        // throw ClassCastException here.
        LegacyEntry localLegacyEntry = (LegacyEntry)paramEntryFields;
        DocInfoByMimeType localDocInfoByMimeType = localLegacyEntry.getDocInfo();
        // Both conditions must hold. An image without the projector flag falls through to the form
        // check and then to OpenDocumentTask.
        if (preferProjector && (DocInfoByMimeType.IMAGE.equals(localDocInfoByMimeType)))
        {
            if (localLegacyEntry == null)
                throw new NullPointerException();
            // The open is recorded in the background before the projector starts, and the
            // projector intent is stamped with the current elapsedRealtime.
            new RecordOpenTask(localDocumentOpenerActivityDelegate, localLegacyEntry.getEntrySpec()).execute(new Void[0]);
            ((HostActivity)localDocumentOpenerActivityDelegate).startActivity(ProjectorLaunchActivity.createIntent(((Activity)localDocumentOpenerActivityDelegate).getApplicationContext(), localLegacyEntry, android.os.SystemClock.elapsedRealtime()));
            ((Activity)localDocumentOpenerActivityDelegate).finish();
            return;
        }
        if (localLegacyEntry.getKind() == Kind.FORM)
        {
            // A null download path skips parsing and leaves the view intent null, which leads to
            // the failure branch.
            String downloadPath = localLegacyEntry.getDownloadPath();
            Intent localViewIntent = null;
            if (downloadPath != null)
            {
                // The path is read again from the entry, parsed into a Uri, and passed through the
                // UrlParser; only the uri of its result is used for the view intent.
                Uri localUri = localDocumentOpenerActivityDelegate.openerRegistry.parse(Uri.parse(localLegacyEntry.getDownloadPath())).uri;
                localViewIntent = localDocumentOpenerActivityDelegate.kindResolver.buildViewIntent(localUri);
            }
            // The view intent is null either when the path is missing or when buildViewIntent
            // returns null.
            if (localViewIntent != null)
            {
                ((HostActivity)localDocumentOpenerActivityDelegate).startActivity(localViewIntent);
                UiEventTracker uiTracker = localDocumentOpenerActivityDelegate.activityState;
                IntentStateFactory localIntentStateFactory = localDocumentOpenerActivityDelegate.intentStateFactory;
                Bundle stateBundle = ((Activity)localDocumentOpenerActivityDelegate).getIntent().getBundleExtra("IntentStateExtra");
                // Without a state bundle, an empty one stands in, so currentView reads as 0.
                if (stateBundle == null)
                    stateBundle = new Bundle();
                // A successful open uses the default event writer. The failure branch below tags
                // the event with the error code of VIEWER_UNAVAILABLE's sync status.
                TrackerEvent localTrackerEvent = localIntentStateFactory.createEvent(localLegacyEntry, stateBundle.getInt("currentView", 0), EventDetailsUtil.DEFAULT_WRITER);
                uiTracker.tracker.trackEventWithParams(new TrackerSession(uiTracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), localTrackerEvent);
            }
            else
            {
                // 6 equals Log.ERROR, so the message is logged only when the configured level is
                // ERROR or lower.
                if (6 >= LogConfig.level)
                    Log.e("DocumentOpenerActivityDelegate", "Couldn't find default browser.");
                DocumentOpenerError localDocumentOpenerError = DocumentOpenerError.VIEWER_UNAVAILABLE;
                UiEventTracker uiTracker = localDocumentOpenerActivityDelegate.activityState;
                IntentStateFactory localIntentStateFactory = localDocumentOpenerActivityDelegate.intentStateFactory;
                Bundle stateBundle = ((Activity)localDocumentOpenerActivityDelegate).getIntent().getBundleExtra("IntentStateExtra");
                if (stateBundle == null)
                    stateBundle = new Bundle();
                TrackerEvent localTrackerEvent = localIntentStateFactory.createEvent(localLegacyEntry, stateBundle.getInt("currentView", 0), EventDetailsUtil.writerFor(localDocumentOpenerError.syncStatus.errorCode));
                uiTracker.tracker.trackEventWithParams(new TrackerSession(uiTracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), localTrackerEvent);
            }
            ((Activity)localDocumentOpenerActivityDelegate).finish();
            return;
        }
        // All other entries go to OpenDocumentTask along with the launching intent's extras. This
        // path does not finish the activity here.
        localDocumentOpenerActivityDelegate.new OpenDocumentTask(localLegacyEntry, localIntent.getExtras()).execute(new Void[0]);
    }
}
