/*
 * Details writer that replaces the envelope's attachments with a new CacheRecord whose summary has
 * its first field set to the fixed code 2.
 */
package unnamed;

public final class DefaultBackupStatsModifier implements DetailsWriter {
    private int code = 2;

    @Override // unnamed.DetailsWriter
    public final void write(EnvelopeMessage envelopeMessage) {
        envelopeMessage.attachments = new CacheRecord();
        envelopeMessage.attachments.metadata = new CacheRecord.Summary();
        envelopeMessage.attachments.metadata.first = this.code;
    }
}
