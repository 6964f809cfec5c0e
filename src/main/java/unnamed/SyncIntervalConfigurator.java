/*
 * Writes sync settings into an EnvelopeMessage, creating any missing nested messages first. The
 * interval goes into routing as microseconds, and the two booleans and the sync mode go into the
 * payload's header.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

final class SyncIntervalConfigurator implements DetailsWriter {
    private long intervalMillis;
    private boolean allowCellular;
    private boolean allowRoaming;
    private int syncMode;

    SyncIntervalConfigurator(long intervalMillis, boolean allowCellular, boolean allowRoaming, int syncMode) {
        this.intervalMillis = intervalMillis;
        this.allowCellular = allowCellular;
        this.allowRoaming = allowRoaming;
        this.syncMode = syncMode;
    }

    @Override
    public final void write(EnvelopeMessage envelopeMessage) {
        if (envelopeMessage.routing == null) {
            envelopeMessage.routing = new DurationDetails();
        }
        // Example: 900,000 ms becomes 900,000,000 µs; TimeUnit.toMicros saturates at
        // Long.MAX_VALUE instead of overflowing.
        envelopeMessage.routing.timestamp = TimeUnit.MILLISECONDS.toMicros(this.intervalMillis);
        if (envelopeMessage.payload == null) {
            envelopeMessage.payload = new ConfigMessage();
        }
        ConfigMessage configMessage = envelopeMessage.payload;
        if (configMessage.header == null) {
            configMessage.header = new CacheStatus();
        }
        // allowCellular is stored in header.visible and allowRoaming in header.locked.
        configMessage.header.visible = this.allowCellular;
        CacheStatus cacheStatus = configMessage.header;
        cacheStatus.locked = this.allowRoaming;
        // Mode 1 pauses and mode 2 unpauses; any other mode leaves paused at whatever value it
        // already had.
        switch (this.syncMode) {
            case 1:
                cacheStatus.paused = true;
                return;
            case 2:
                cacheStatus.paused = false;
                return;
            default:
                return;
        }
    }
}
