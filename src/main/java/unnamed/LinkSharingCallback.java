/*
 * Loads an entry by its EntrySpec. Once the entry arrives, it logs a link-sharing UI event, asks
 * the activity's presenter to share the link, and finishes the activity. The run method does the
 * lookup in the EntryRepository it is given, and onResult handles the loaded entry.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sharingactivity.LinkSharingActivity;
import com.google.android.apps.docs.tracker.Tracker;

/**
 * Async callback for loading a document for link sharing
 *
 */
public final class LinkSharingCallback extends AsyncCallback {
  private EntrySpec entrySpec;
  private LinkSharingActivity activity;

  public LinkSharingCallback(LinkSharingActivity activity, EntrySpec entrySpec) {
    super((byte) 0);
    this.activity = activity;
    this.entrySpec = entrySpec;
  }

  @Override
  public final Object run(Object entryRepository) {
    return ((EntryRepository) entryRepository).getEntry(this.entrySpec);
  }

  @Override
  public final void onResult(Object actionData) {
    EntryFields finalEntry = (EntryFields) actionData;
    // A null entry leaves the activity open, with nothing logged or shared.
    if (finalEntry != null) {
      LinkSharingActivity linkSharingActivity = this.activity;
      UiEventTracker eventLogger = linkSharingActivity.eventLogger;
      TrackerEvent loggingEvent = LinkSharingActivity.loggingEvent;
      // A new UI-type tracker session is built for each result, from the tracker provider's
      // current value.
      TrackerSession trackerSession = new TrackerSession(
          eventLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI);
      eventLogger.tracker.trackEventWithParams(trackerSession, loggingEvent);
      linkSharingActivity.presenter.shareLink(finalEntry);
      linkSharingActivity.finish();
    }
  }
}
