/*
 * Copies optional media size, margins, resolution, color depth, page count and scale into the
 * media settings of an envelope, and sets the preferences' enabled flag from the constructor.
 * Missing metadata, preferences and media settings are created before writing.
 */
package unnamed;

import unnamed.ClientDetails.TicketPreferences;
import unnamed.ClientDetails.TicketPreferences.MediaSettings;

/**
 * A {@link DetailsWriter} that modifies the media settings.
 */
public final class ScanOptionsModifier implements DetailsWriter {

  /**
   * Every boxed field is optional; a null one is skipped, leaving the current media setting as it
   * is.
   */
  public Long mediaWidth;
  public Long mediaHeight;
  public Long marginTop;
  public Long marginBottom;
  public Long marginLeft;
  public Long marginRight;
  public Long dpi;
  public Integer colorDepth;
  public Integer pageCount;
  public Long scale;
  /**
   * Unlike the optional fields, written on every call, so among the writers applied to an envelope
   * the last one decides the flag.
   */
  private boolean enabled;

  public ScanOptionsModifier(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public void write(EnvelopeMessage envelope) {
    // Missing levels are created on demand; existing objects are reused with their values.
    if (envelope.metadata == null) {
      envelope.metadata = new ClientDetails();
    }
    if (envelope.metadata.ticketPreferences == null) {
      envelope.metadata.ticketPreferences = new TicketPreferences();
    }

    TicketPreferences ticketPreferences = envelope.metadata.ticketPreferences;
    // Set before media settings are touched, whichever optional fields are present.
    ticketPreferences.enabled = enabled;

    // Created even when every optional field is null, so after a write mediaSettings is never
    // null.
    if (ticketPreferences.mediaSettings == null) {
      ticketPreferences.mediaSettings = new MediaSettings();
    }
    MediaSettings mediaSettings = ticketPreferences.mediaSettings;

    // Each assignment goes to a separate field, so the order of the checks below does not matter.
    if (pageCount != null) {
      mediaSettings.pageCount = pageCount;
    }
    if (mediaWidth != null) {
      mediaSettings.mediaWidth = mediaWidth;
    }
    if (mediaHeight != null) {
      mediaSettings.mediaHeight = mediaHeight;
    }
    if (marginTop != null) {
      mediaSettings.marginTop = marginTop;
    }
    if (marginBottom != null) {
      mediaSettings.marginBottom = marginBottom;
    }
    if (marginLeft != null) {
      mediaSettings.marginLeft = marginLeft;
    }
    if (marginRight != null) {
      mediaSettings.marginRight = marginRight;
    }
    if (dpi != null) {
      mediaSettings.dpi = dpi;
    }
    if (colorDepth != null) {
      mediaSettings.colorDepth = colorDepth;
    }
    if (scale != null) {
      mediaSettings.scale = scale;
    }
  }
}
