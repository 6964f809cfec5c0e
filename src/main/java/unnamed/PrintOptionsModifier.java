/*
 * Base DetailsWriter for copies, quality and the page range, extended by ExtendedOptionsModifier.
 */
package unnamed;

import unnamed.ClientDetails.TicketPreferences;

/**
 * A DetailsWriter that modifies only the basic printing options.
 */
public class PrintOptionsModifier implements DetailsWriter {

  public Integer copies;
  public Integer quality;
  public Integer startPage;
  public Integer endPage;
  /**
   * Always true and never reassigned, so every write marks the preferences as enabled.
   */
  private boolean enabled = true;

  @Override
  public void write(EnvelopeMessage envelope) {
    // Ensures metadata and ticketPreferences exist; subclasses rely on this after calling
    // super.write.
    if (envelope.metadata == null) {
      envelope.metadata = new ClientDetails();
    }
    if (envelope.metadata.ticketPreferences == null) {
      envelope.metadata.ticketPreferences = new TicketPreferences();
    }

    TicketPreferences ticketPreferences = envelope.metadata.ticketPreferences;
    // Written on every call, replacing an enabled flag left by an earlier writer such as
    // ScanOptionsModifier.
    ticketPreferences.enabled = enabled;
    if (copies != null) {
      ticketPreferences.copies = copies;
    }
    if (quality != null) {
      ticketPreferences.quality = quality;
    }
    // The page range goes on the metadata itself, not on the ticket preferences.
    if (startPage != null) {
      envelope.metadata.startPage = startPage;
    }
    if (endPage != null) {
      envelope.metadata.endPage = endPage;
    }
  }
}
