/*
 * Writes a millisecond duration into an envelope message's routing details, creating those details
 * when they are absent.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

final class ElapsedTimeSetter implements DetailsWriter {
    private long elapsedTime;

    ElapsedTimeSetter(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    @Override
    public final void write(EnvelopeMessage envelopeMessage) {
        if (envelopeMessage.routing == null) {
            envelopeMessage.routing = new DurationDetails();
        }
        // The value is stored in microseconds, so 350 ms becomes 350000, and TimeUnit saturates at
        // Long.MAX_VALUE on overflow.
        envelopeMessage.routing.timestamp = TimeUnit.MILLISECONDS.toMicros(this.elapsedTime);
    }
}
