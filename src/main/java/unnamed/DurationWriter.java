/*
 * Writer that stores one fixed long as the routing timestamp on each envelope it is given.
 */
package unnamed;

final class DurationWriter implements DetailsWriter {
    private long timeValue;

    DurationWriter(long j) {
        this.timeValue = j;
    }

    @Override
    public final void write(EnvelopeMessage envelopeMessage) {
        // Reuses existing routing details, so other fields already set by earlier writers are
        // kept.
        if (envelopeMessage.routing == null) {
            envelopeMessage.routing = new DurationDetails();
        }
        envelopeMessage.routing.timestamp = this.timeValue;
    }
}
