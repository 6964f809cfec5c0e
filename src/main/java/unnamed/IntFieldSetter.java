/*
 * Writes a fixed int into the envelope trailer's kind, after passing the trailer through
 * EventDetailsUtil.orDefault.
 */
package unnamed;

final class IntFieldSetter implements DetailsWriter {
  private int value;

  IntFieldSetter(int value) {
    this.value = value;
  }

  @Override
  public final void write(EnvelopeMessage envelopeMessage) {
    envelopeMessage.trailer = EventDetailsUtil.orDefault(envelopeMessage.trailer);
    envelopeMessage.trailer.kind = value;
  }
}
