/*
 * DetailsWriter that stores a fixed string as the impression code of an envelope, after passing
 * metadata and its impression through EventDetailsUtil.orDefault.
 */
package unnamed;

final class StringDetailsWriter implements DetailsWriter {
    private String value;

    StringDetailsWriter(String value) {
        this.value = value;
    }

    @Override
    public final void write(EnvelopeMessage envelope) {
        // Order matters: metadata is replaced first so that its impression is read from the
        // returned object.
        envelope.metadata = EventDetailsUtil.orDefault(envelope.metadata);
        envelope.metadata.impression = EventDetailsUtil.orDefault(envelope.metadata.impression);
        envelope.metadata.impression.code = this.value;
    }
}
