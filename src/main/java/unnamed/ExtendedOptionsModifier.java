/*
 * Adds an optional byte limit, stored in the extra settings block, to the basic print options
 * writer.
 */
package unnamed;

import unnamed.ClientDetails.TicketPreferences.ExtraSettings;

/**
 * A DetailsWriter that modifies the extended options.
 */
public final class ExtendedOptionsModifier extends PrintOptionsModifier {
  public Long maxBytes;

  @Override
  public void write(EnvelopeMessage envelope) {
    // Runs the parent first, which ensures metadata and ticketPreferences exist before they are
    // dereferenced below.
    super.write(envelope);
    if (maxBytes != null) {
      if (envelope.metadata.ticketPreferences.extraSettings == null) {
        envelope.metadata.ticketPreferences.extraSettings = new ExtraSettings();
      }
      // Unboxing happens only after the null check, so an unset limit never throws.
      envelope.metadata.ticketPreferences.extraSettings.maxBytes = maxBytes;
    }
  }
}
