/*
 * Writer that attaches a batch entry's typed client flags to the envelope's metadata.
 */
package unnamed;

final class FlagsDetailsWriter implements DetailsWriter {
    private BatchEntry flags;

    FlagsDetailsWriter(BatchEntry batchEntry) {
        this.flags = batchEntry;
    }

    @Override
    public final void write(EnvelopeMessage envelopeMessage) {
        // Assigning the orDefault result back keeps a newly created metadata object on the
        // envelope.
        envelopeMessage.metadata = EventDetailsUtil.orDefault(envelopeMessage.metadata);
        envelopeMessage.metadata.flags = (ClientDetails.ClientFlags) this.flags.first;
    }
}
