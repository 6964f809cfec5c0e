/*
 * Logging modifier that replaces the envelope's header with a new Config. The payload records the
 * flag given at construction, and any header already set is overwritten.
 */
package unnamed;

final class SelectionLogConfigurer implements DetailsWriter
{
    private boolean isSelecting;
    
    SelectionLogConfigurer(final boolean isSelecting) {
        super();
        this.isSelecting = isSelecting;
    }
    
    @Override
    public final void write(final EnvelopeMessage envelopeMessage) {
        envelopeMessage.header = new Config();
        envelopeMessage.header.payload = new Config.Payload();
        envelopeMessage.header.payload.selected = this.isSelecting;
    }
}
