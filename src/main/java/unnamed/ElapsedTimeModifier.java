/*
 * Writes a fixed elapsed time into an envelope message's routing details, creating the details
 * object when it is absent.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

final class ElapsedTimeModifier implements DetailsWriter {
    private long elapsedMillis;

    ElapsedTimeModifier(long j) {
        this.elapsedMillis = j;
    }

    @Override
    public final void write(EnvelopeMessage envelopeMessage) {
        if (envelopeMessage.routing == null) {
            envelopeMessage.routing = new DurationDetails();
        }
        // Milliseconds become microseconds, so 1500 becomes 1500000. TimeUnit saturates at
        // Long.MAX_VALUE instead of overflowing.
        envelopeMessage.routing.timestamp = TimeUnit.MILLISECONDS.toMicros(this.elapsedMillis);
    }
}
