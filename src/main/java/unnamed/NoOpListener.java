/*
 * A DetailsWriter that ignores every message passed to write.
 */
package unnamed;

public final class NoOpListener implements DetailsWriter {
    @Override
    public final void write(EnvelopeMessage envelopeMessage) {
    }
}
