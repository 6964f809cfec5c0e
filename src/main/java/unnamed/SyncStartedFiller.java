/*
 * Stateless singleton DetailsWriter that applies SyncEventLogger.fillSyncStarted to an envelope;
 * logSyncCompleted passes it.
 */
package unnamed;

final class SyncStartedFiller implements DetailsWriter {
    public static final DetailsWriter INSTANCE = new SyncStartedFiller();

    private SyncStartedFiller() {
    }

    @Override
    public final void write(EnvelopeMessage envelopeMessage) {
        SyncEventLogger.fillSyncStarted(envelopeMessage);
    }
}
