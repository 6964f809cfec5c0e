package unnamed;

/**
 * A single tracked interaction (event).
 *
 * <p>{@link TrackerEvent} should be built using {@link TrackerEventBuilder.Builder}.
 */
public interface TrackerEvent {

  /**
   * Returns the category associated to the event.
   */
  String getCategory();

  /**
   * Returns the action associated to the event.
   */
  String getAction();

  /**
   * Returns the label associated to the event.
   */
  String getLabel();

  /**
   * Returns the value associated to the event.
   */
  Long getValue();

  /**
   * Returns the custom dimension assigned to the event.
   */
  String getCustomDimension();

  /**
   * Defaults to -1 when built by a fresh builder.
   */
  int getImpressionCode();

  /**
   * Defaults to 21 when built by a fresh builder.
   */
  int getViewCode();

  /**
   * Returns the modifier attached to this event.
   */
  DetailsWriter getModifier();
}
