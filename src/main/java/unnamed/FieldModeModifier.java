/*
 * Writes one integer mode into the output settings of an envelope, creating any missing metadata,
 * preferences or output settings on the way.
 */
package unnamed;

import unnamed.ClientDetails.TicketPreferences;
import unnamed.ClientDetails.TicketPreferences.OutputSettings;

/**
 * A {@link DetailsWriter} that sets the output mode in the metadata.
 */
public final class FieldModeModifier implements DetailsWriter {
  private int mode;

  public FieldModeModifier(int mode) {
    this.mode = mode;
  }

  @Override
  public void write(EnvelopeMessage envelope) {
    // Each level is created only when missing, so settings already written by other writers are
    // kept.
    if (envelope.metadata == null) {
      envelope.metadata = new ClientDetails();
    }
    if (envelope.metadata.ticketPreferences == null) {
      envelope.metadata.ticketPreferences = new TicketPreferences();
    }
    if (envelope.metadata.ticketPreferences.outputSettings == null) {
      envelope.metadata.ticketPreferences.outputSettings = new OutputSettings();
    }
    // Unlike the optional fields of other writers, the mode is always written, since a primitive
    // has no unset state.
    envelope.metadata.ticketPreferences.outputSettings.mode = mode;
  }
}
