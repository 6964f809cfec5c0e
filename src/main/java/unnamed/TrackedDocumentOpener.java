/*
 * Opens an entry's content for a content provider caller. It first records a fixed impression
 * event in a tracker session for the entry's account. It then blocks on the download of the
 * requested content kind and returns that download's file descriptor.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.tracker.Tracker;

import java.io.FileNotFoundException;

import javax.inject.Inject;

public final class TrackedDocumentOpener {
    private DocumentPreviewChecker contentStreamFactory;
    private Tracker tracker;
    private static TrackerEvent trackingEvent;

    static {
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.impressionCode = 2245;
        trackingEvent = builder.build();
    }

    @Inject
    public TrackedDocumentOpener(DocumentPreviewChecker contentStreamFactory2, Tracker tracker2) {
        this.contentStreamFactory = contentStreamFactory2;
        this.tracker = tracker2;
    }

    public final ParcelFileDescriptor openDocument(LegacyEntry account3, ContentKind contentKind) throws FileNotFoundException {
        this.tracker.trackEventWithParams(TrackerSession.forAccount(account3.getEntryAccountId(), Tracker.TrackerSessionType.CONTENT_PROVIDER), trackingEvent);
        // A failed download reaches the caller as FileNotFoundException through
        // Futures.getChecked. The event has already been recorded by then, so failed opens are
        // tracked too.
        return Futures.getChecked(this.contentStreamFactory.download(account3, contentKind), FileNotFoundException.class);
    }
}
