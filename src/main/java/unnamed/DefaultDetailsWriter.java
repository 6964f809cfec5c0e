/*
 * Shared stateless writer that sets the envelope's client details type to 1 and creates those
 * details when absent.
 */
package unnamed;

final class DefaultDetailsWriter implements DetailsWriter {
    public static final DetailsWriter INSTANCE = new DefaultDetailsWriter();

    private DefaultDetailsWriter() {
    }

    @Override
    public final void write(EnvelopeMessage envelopeMessage) {
        EventDetailsUtil.setDefaultType(envelopeMessage);
    }
}
