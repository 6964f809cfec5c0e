/*
 * Details writer that replaces the envelope's metadata, then its routing record, with
 * EventDetailsUtil.orDefault of each. The steps run in that order so that routing is read from the
 * resulting metadata. It then sets the routing value to the code given at construction.
 */
package unnamed;

public final class BackupStatsModifier implements DetailsWriter {
    private int code;

    public BackupStatsModifier(int i) {
        this.code = i;
    }

    @Override // unnamed.DetailsWriter
    public final void write(EnvelopeMessage envelopeMessage) {
        envelopeMessage.metadata = EventDetailsUtil.orDefault(envelopeMessage.metadata);
        envelopeMessage.metadata.routing = EventDetailsUtil.orDefault(envelopeMessage.metadata.routing);
        envelopeMessage.metadata.routing.value = this.code;
    }
}
