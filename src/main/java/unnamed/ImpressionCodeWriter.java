/*
 * Writer that records its fixed impression code in envelope metadata through EventDetailsUtil.
 */
package unnamed;

final class ImpressionCodeWriter implements DetailsWriter {
    private int code;

    ImpressionCodeWriter(int i) {
        this.code = i;
    }

    @Override
    public final void write(EnvelopeMessage envelopeMessage) {
        EventDetailsUtil.setImpressionCode(this.code, envelopeMessage);
    }
}
