/*
 * Fills an envelope message with a summary record holding a single integer.
 */
package unnamed;

public final class SummaryDetailsWriter implements DetailsWriter {
    private int value;

    public SummaryDetailsWriter(int i) {
        this.value = i;
    }

    @Override
    public final void write(EnvelopeMessage envelopeMessage) {
        // Any existing attachments object is replaced, not updated.
        envelopeMessage.attachments = new CacheRecord();
        envelopeMessage.attachments.metadata = new CacheRecord.Summary();
        envelopeMessage.attachments.metadata.first = this.value;
    }
}
