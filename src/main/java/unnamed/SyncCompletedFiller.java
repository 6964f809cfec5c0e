/*
 * Stateless singleton DetailsWriter that applies SyncEventLogger.fillSyncCompleted to an envelope;
 * logSync passes it.
 */
package unnamed;

final class SyncCompletedFiller implements DetailsWriter {
    public static final DetailsWriter INSTANCE = new SyncCompletedFiller();

    private SyncCompletedFiller() {
    }

    @Override
    public final void write(EnvelopeMessage envelopeMessage) {
        SyncEventLogger.fillSyncCompleted(envelopeMessage);
    }
}
