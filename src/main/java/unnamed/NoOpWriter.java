/*
 * Shared writer that leaves the envelope unchanged, delegating to an empty helper.
 */
package unnamed;

final class NoOpWriter implements DetailsWriter {
    public static final DetailsWriter INSTANCE = new NoOpWriter();

    private NoOpWriter() {
    }

    @Override
    public final void write(EnvelopeMessage envelopeMessage) {
        EventDetailsUtil.noop();
    }
}
