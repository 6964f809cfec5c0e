/*
 * Static helpers that log one content sync event through a Tracker. Every public log method goes
 * through logSyncWithAction, which builds an event with a fixed impression code and two modifiers.
 * The first is a SyncEventModifier carrying the request, the connection type and two optional
 * flags. The second is a DetailsWriter that stamps the event type, code and details; the flag
 * variants pass it as null. The fill methods make sure the metadata and sync details objects exist
 * before writing to them.
 */
package unnamed;

import com.google.android.apps.docs.sync.result.SyncResult;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;

import java.util.Date;

public class SyncEventLogger {
    static {
        SyncEventLogger.class.getSimpleName();
    }

    static final void fillSyncEvent(ContentSyncRequest syncRequest2, Connectivity.ConnectionType connectionType, Boolean bool, Boolean bool2, EnvelopeMessage envelopeMessage) {
        // Both metadata and its syncDetails are replaced by orDefault's result before any field is
        // written, so the nested writes below can dereference them on a fresh envelope.
        envelopeMessage.metadata = EventDetailsUtil.orDefault(envelopeMessage.metadata);
        envelopeMessage.metadata.syncDetails = EventDetailsUtil.orDefault(envelopeMessage.metadata.syncDetails);
        envelopeMessage.metadata.syncDetails.bytesTransferred = (int) syncRequest2.bytesTransferred;
        Date completionDate = syncRequest2.syncStartTime;
        ClientDetails.DetailsPartW syncDetails = envelopeMessage.metadata.syncDetails;
        // A missing start time gives a null lastSyncTime, and a missing sync result gives a null
        // resultCode, rather than a default value.
        Long l = completionDate == null ? null : Long.valueOf(completionDate.getTime());
        syncDetails.lastSyncTime = l;
        SyncResult syncResult = syncRequest2.syncResult;
        syncDetails = envelopeMessage.metadata.syncDetails;
        Integer num = syncResult == null ? null : Integer.valueOf(syncResult.severity);
        syncDetails.resultCode = num;
        envelopeMessage.metadata.syncDetails.requestId = syncRequest2.sqlId;
        // hasContent is written only when the request has a content id; otherwise any value
        // already in the envelope stays.
        if (syncRequest2.getContentId() != null) {
            envelopeMessage.metadata.syncDetails.hasContent = syncRequest2.uploadData != null;
        }
        // A null connection type leaves connectionTypeCode untouched, while both flags are copied
        // even when they are null.
        if (connectionType != null) {
            envelopeMessage.metadata.syncDetails.connectionTypeCode = connectionType.code;
        }
        envelopeMessage.metadata.syncDetails.isBackground = bool;
        envelopeMessage.metadata.syncDetails.isMetered = bool2;
    }

    public static void logSync(Tracker tracker, ContentSyncRequest syncRequest2, Connectivity.ConnectionType connectionType) {
        // Attaches SyncCompletedFiller, so this event gets event code 12 and status 2.
        logSyncWithAction(tracker, syncRequest2, connectionType, null, null, SyncCompletedFiller.INSTANCE);
    }

    private static void logSyncWithAction(Tracker tracker, ContentSyncRequest syncRequest2, Connectivity.ConnectionType connectionType, Boolean bool, Boolean bool2, DetailsWriter detailsWriter) {
        TrackerSession session = TrackerSession.DEFAULT;
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        // All sync events share this impression code; the attached DetailsWriter and the
        // modifier's flags are what tell them apart.
        builder.impressionCode = 57017;
        tracker.trackEventWithParams(session, builder.addModifier(new SyncEventModifier(syncRequest2, connectionType, bool, bool2)).addModifier(detailsWriter).build());
    }

    public static void logSyncWithFlag(Tracker tracker, ContentSyncRequest syncRequest2, Connectivity.ConnectionType connectionType, boolean z) {
        // The flag variants attach no DetailsWriter, so only the SyncEventModifier describes the
        // event.
        logSyncWithAction(tracker, syncRequest2, connectionType, Boolean.valueOf(z), null, null);
    }

    public static void logSyncWithFlags(Tracker tracker, ContentSyncRequest syncRequest2, Connectivity.ConnectionType connectionType, boolean z, Boolean bool) {
        logSyncWithAction(tracker, syncRequest2, connectionType, Boolean.valueOf(z), bool, null);
    }

    public static void logSyncWithListener(Tracker tracker, EntryImpressions entryImpressions, ContentSyncRequest syncRequest2, Connectivity.ConnectionType connectionType, ContentSyncException syncException2) {
        // The error reporter carries the exception and the impressions into the event as its
        // DetailsWriter.
        logSyncWithAction(tracker, syncRequest2, connectionType, null, null, new SyncErrorReporter(syncException2, entryImpressions));
    }

    /**
     * Sets event type 2, event code 13 and isForced; logSyncCompleted reaches this through
     * SyncStartedFiller.
     */
    static final void fillSyncStarted(EnvelopeMessage envelopeMessage) {
        envelopeMessage.metadata = EventDetailsUtil.orDefault(envelopeMessage.metadata);
        envelopeMessage.metadata.eventType = 2;
        envelopeMessage.metadata.eventCode = 13;
        envelopeMessage.metadata.syncDetails = EventDetailsUtil.orDefault(envelopeMessage.metadata.syncDetails);
        envelopeMessage.metadata.syncDetails.isForced = true;
    }

    public static void logSyncCompleted(Tracker tracker, ContentSyncRequest syncRequest2, Connectivity.ConnectionType connectionType) {
        // Passes SyncStartedFiller, so this event is stamped with code 13 and the isForced mark.
        logSyncWithAction(tracker, syncRequest2, connectionType, null, null, SyncStartedFiller.INSTANCE);
    }

    /**
     * Sets event type 2, event code 12 and status 2; logSync reaches this through
     * SyncCompletedFiller.
     */
    static final void fillSyncCompleted(EnvelopeMessage envelopeMessage) {
        envelopeMessage.metadata = EventDetailsUtil.orDefault(envelopeMessage.metadata);
        envelopeMessage.metadata.eventType = 2;
        envelopeMessage.metadata.eventCode = 12;
        envelopeMessage.metadata.syncDetails = EventDetailsUtil.orDefault(envelopeMessage.metadata.syncDetails);
        envelopeMessage.metadata.syncDetails.status = 2;
    }
}
