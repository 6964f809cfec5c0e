package unnamed;

/**
 * A details writer for tutorial-related events.
 *
 */
public final class TutorialLogEvent implements DetailsWriter {

  private TutorialStepVisitor details;
  private int step;

  public TutorialLogEvent(TutorialPosition position) {
    this.details = new TutorialStepVisitor(position);
    // The step is captured now, because write() may run later.
    this.step = position.step;
  }

  /**
   * Writes the tutorial details and the current step into the event.
   */
  @Override
  public final void write(EnvelopeMessage builder) {
    // Metadata and counters are created if absent, before the details write and the step write.
    builder.metadata = EventDetailsUtil.orDefault(builder.metadata);
    builder.metadata.counters = EventDetailsUtil.orDefault(builder.metadata.counters);
    details.write(builder);
    // Set after details.write so that the step counter is this position's step.
    builder.metadata.counters.step = step;
  }
}
