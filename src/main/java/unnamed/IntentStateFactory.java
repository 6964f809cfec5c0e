package unnamed;

import javax.inject.Inject;

/**
 * Builds the tracked event for a document open: the open impression with the view the request
 * came from, the entry's details, and the outcome's details.
 */
public final class IntentStateFactory {
  private final EntryImpressions impressions;

  @Inject
  public IntentStateFactory(EntryImpressions impressions) {
    this.impressions = impressions;
  }

  /**
   * @param currentView the view code the open was started from (0 when unknown)
   * @param details writes the outcome, such as an error code
   */
  public final TrackerEvent createEvent(EntryFields entry, int currentView, DetailsWriter details) {
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    // The same open impression the projector's open path logs.
    builder.impressionCode = 785;
    builder.viewCode = currentView;
    return builder.addModifier(new EntryImpressionContributor(impressions, entry))
        .addModifier(details)
        .build();
  }
}
