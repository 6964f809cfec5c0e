/*
 * Groups two DetailsWriter implementations that copy optional values into an envelope's ticket
 * preferences. Each one creates the metadata, preferences and settings objects it needs only when
 * they are missing, then writes just the fields that are non-null. Several writers can therefore
 * be applied to the same envelope, and a null field leaves any earlier value in place.
 */
package unnamed;

import unnamed.ClientDetails.TicketPreferences;
import unnamed.ClientDetails.TicketPreferences.ColorSettings;
import unnamed.ClientDetails.TicketPreferences.OutputSettings;

public final class ModifierGroups {

  /**
   * A {@link DetailsWriter} that modifies core settings.
   */
  public static final class CoreSettingsModifier implements DetailsWriter {
    /**
     * Every field is optional; null leaves the matching target field unchanged.
     */
    public Integer orientation;
    public Boolean collate;
    public Boolean color;
    public Long paperWidth;
    public Long paperHeight;
    public Long paperLength;
    public Boolean duplex;
    public Boolean grayscale;
    public Integer sheetsPerPage;

    @Override
    public void write(EnvelopeMessage envelope) {
      // Missing levels are created from the top down before use; existing ones are reused, keeping
      // values from writers applied earlier.
      if (envelope.metadata == null) {
        envelope.metadata = new ClientDetails();
      }
      if (envelope.metadata.ticketPreferences == null) {
        envelope.metadata.ticketPreferences = new TicketPreferences();
      }
      if (envelope.metadata.ticketPreferences.colorSettings == null) {
        envelope.metadata.ticketPreferences.colorSettings = new ColorSettings();
      }
      // A local alias into the envelope, so assignments through it change the envelope directly.
      ColorSettings colorSettings = envelope.metadata.ticketPreferences.colorSettings;
      // Each value is unboxed only after its null check, so an unset field never throws.
      if (orientation != null) {
        colorSettings.orientation = orientation;
      }
      if (collate != null) {
        colorSettings.collate = collate;
      }
      if (color != null) {
        colorSettings.color = color;
      }
      if (paperWidth != null) {
        colorSettings.paperWidth = paperWidth;
      }
      if (paperHeight != null) {
        colorSettings.paperHeight = paperHeight;
      }
      if (paperLength != null) {
        colorSettings.paperLength = paperLength;
      }
      if (duplex != null) {
        colorSettings.duplex = duplex;
      }
      if (grayscale != null) {
        colorSettings.grayscale = grayscale;
      }
      // Created even when sheetsPerPage is null, so after a write outputSettings is never null.
      if (envelope.metadata.ticketPreferences.outputSettings == null) {
        envelope.metadata.ticketPreferences.outputSettings = new OutputSettings();
      }
      if (sheetsPerPage != null) {
        envelope.metadata.ticketPreferences.outputSettings.mode = sheetsPerPage;
      }
    }
  }

  /**
   * A {@link DetailsWriter} that modifies extra settings.
   */
  public static final class ExtraSettingsModifier implements DetailsWriter {

    /**
     * All six are optional; null leaves the target field untouched.
     */
    public Integer copiesPerPage;
    public Integer fitWidth;
    public Integer fitHeight;
    public Integer offset;
    public Integer rotation;
    public Integer zoomLevel;

    @Override
    public void write(EnvelopeMessage envelope) {
      // Both settings blocks are created when missing before any write, because the fields below
      // go to both of them.
      if (envelope.metadata == null) {
        envelope.metadata = new ClientDetails();
      }
      if (envelope.metadata.ticketPreferences == null) {
        envelope.metadata.ticketPreferences = new TicketPreferences();
      }
      if (envelope.metadata.ticketPreferences.outputSettings == null) {
        envelope.metadata.ticketPreferences.outputSettings = new OutputSettings();
      }
      if (envelope.metadata.ticketPreferences.colorSettings == null) {
        envelope.metadata.ticketPreferences.colorSettings = new ColorSettings();
      }
      // Local aliases into the envelope; assigning through them changes the envelope directly.
      ColorSettings colorSettings = envelope.metadata.ticketPreferences.colorSettings;
      OutputSettings outputSettings = envelope.metadata.ticketPreferences.outputSettings;
      if (copiesPerPage != null) {
        colorSettings.orientation = copiesPerPage;
      }
      if (fitWidth != null) {
        outputSettings.mode = fitWidth;
      }
      if (fitHeight != null) {
        outputSettings.fitHeight = fitHeight;
      }
      if (zoomLevel != null) {
        outputSettings.zoomLevel = zoomLevel;
      }
      if (rotation != null) {
        outputSettings.rotation = rotation;
      }
      if (offset != null) {
        outputSettings.offset = offset;
      }
    }
  }
}
