/*
 * Captures the group and step ids of a tutorial position at construction, and writes them into a
 * message's details as index and offset after passing metadata and details through
 * EventDetailsUtil.orDefault.
 */
package unnamed;

/**
 * Writes the tutorial identifier of a position into an EnvelopeMessage.
 */
public final class TutorialStepVisitor
      implements DetailsWriter {

  private int index;
  private int offset;

  public TutorialStepVisitor(
      TutorialPosition position) {
    // A null position fails here at once rather than later, when write runs.
    if (position == null) {
      throw new NullPointerException();
    }
    this.index = position.identifier.groupId;
    this.offset = position.identifier.stepId;
  }

  @Override
  public void write(EnvelopeMessage msg) {
    msg.metadata = EventDetailsUtil.orDefault(msg.metadata);
    msg.metadata.details = EventDetailsUtil.orDefault(msg.metadata.details);
    msg.metadata.details.index = index;
    msg.metadata.details.offset = offset;
  }
}
