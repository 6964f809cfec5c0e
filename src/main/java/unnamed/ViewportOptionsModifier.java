/*
 * Writes optional viewport values, the four edges, padding, scaling and a mode, into the output
 * settings of an envelope. Values are fixed at construction and each null one is skipped, so an
 * instance applies only the values it was given.
 */
package unnamed;

import unnamed.ClientDetails.TicketPreferences;
import unnamed.ClientDetails.TicketPreferences.OutputSettings;

/**
 * A {@link DetailsWriter} that modifies the output settings in the metadata.
 */
public final class ViewportOptionsModifier implements DetailsWriter {
  /**
   * Set only by the constructor, so one instance always writes the same values.
   */
  private Long top;
  private Long left;
  private Long bottom;
  private Long right;
  private Long padding;
  private Long scaling;
  private Integer mode;

  public ViewportOptionsModifier(
      Long top,
      Long left,
      Long bottom,
      Long right,
      Long padding,
      Long scaling,
      Integer mode) {
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
    this.padding = padding;
    this.scaling = scaling;
    this.mode = mode;
  }

  @Override
  public void write(EnvelopeMessage envelope) {
    // Creates metadata, ticketPreferences and outputSettings in that order when missing, so the
    // dereference below cannot hit null.
    if (envelope.metadata == null) {
      envelope.metadata = new ClientDetails();
    }
    if (envelope.metadata.ticketPreferences == null) {
      envelope.metadata.ticketPreferences = new TicketPreferences();
    }
    if (envelope.metadata.ticketPreferences.outputSettings == null) {
      envelope.metadata.ticketPreferences.outputSettings = new OutputSettings();
    }
    OutputSettings outputSettings = envelope.metadata.ticketPreferences.outputSettings;
    // Each value is unboxed only after its null check, so an unset field never throws.
    if (top != null) {
      outputSettings.top = top;
    }
    if (left != null) {
      outputSettings.left = left;
    }
    if (bottom != null) {
      outputSettings.bottom = bottom;
    }
    if (right != null) {
      outputSettings.right = right;
    }
    if (padding != null) {
      outputSettings.padding = padding;
    }
    if (scaling != null) {
      outputSettings.scaling = scaling;
    }
    // outputSettings.mode is also written by FieldModeModifier, so whichever writer runs last with
    // a mode decides it.
    if (mode != null) {
      outputSettings.mode = mode;
    }
  }
}
