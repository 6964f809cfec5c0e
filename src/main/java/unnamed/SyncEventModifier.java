package unnamed;

import com.google.android.libraries.docs.device.Connectivity;

/**
 * Writes a sync request's outcome (bytes, last sync time, result, connection, background and
 * metered flags) into an event's sync details, through {@link SyncEventLogger#fillSyncEvent}.
 */
final class SyncEventModifier implements DetailsWriter {
    private final ContentSyncRequest syncRequest;
    private final Connectivity.ConnectionType connectionType;
    private final Boolean isBackground;
    private final Boolean isMetered;

    SyncEventModifier(ContentSyncRequest syncRequest, Connectivity.ConnectionType connectionType,
            Boolean isBackground, Boolean isMetered) {
        this.syncRequest = syncRequest;
        this.connectionType = connectionType;
        this.isBackground = isBackground;
        this.isMetered = isMetered;
    }

    @Override
    public final void write(EnvelopeMessage envelopeMessage) {
        SyncEventLogger.fillSyncEvent(syncRequest, connectionType, isBackground, isMetered, envelopeMessage);
    }
}
