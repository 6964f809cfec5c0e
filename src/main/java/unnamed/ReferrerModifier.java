/*
 * Writes the impression's view code and a referrer code into an envelope's metadata. The referrer
 * code comes from the intent extra when an intent was given, and from the explicit code otherwise.
 */
package unnamed;

import android.content.Intent;

/**
 * Writes the view code and the referrer code into the envelope metadata.
 */
final class ReferrerModifier implements DetailsWriter {
  private ImpressionDescriptor impression;
  private Intent referrerIntent;
  private Integer referrerCode;

  ReferrerModifier(ImpressionDescriptor impression, Intent referrerIntent, Integer referrerCode) {
    this.impression = impression;
    this.referrerIntent = referrerIntent;
    this.referrerCode = referrerCode;
  }

  @Override
  public final void write(EnvelopeMessage envelope) {
    envelope.metadata = EventDetailsUtil.orDefault(envelope.metadata);
    envelope.metadata.viewCode = this.impression.viewCode;
    if (referrerIntent != null) {
      // An intent without the referrer.code extra yields 0; with neither source, the referrer code
      // is left as it was.
      envelope.metadata.referrerCode = (referrerIntent == null) ? 0
          : referrerIntent.getIntExtra("referrer.code", 0);
    } else if (referrerCode != null) {
      envelope.metadata.referrerCode = referrerCode;
    }
  }
}
