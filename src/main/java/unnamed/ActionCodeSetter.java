package unnamed;

/**
 * Sets the action code of the {@link EnvelopeMessage} event.
 */
public final class ActionCodeSetter implements DetailsWriter {
  private int actionCode;

  public ActionCodeSetter(int actionCode) {
    this.actionCode = actionCode;
  }

  /**
   * Replaces any existing footer on the message, so only this action code survives.
   */
  @Override
  public final void write(EnvelopeMessage message) {
    message.footer = new Node();
    message.footer.kind = actionCode;
  }
}
