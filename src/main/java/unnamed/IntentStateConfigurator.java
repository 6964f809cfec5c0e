/*
 * Event details writer that stamps the host screen's current view into a tracker event's trailer
 * record. It reads the IntentStateExtra bundle from the helper's host activity intent and copies
 * its currentView int, or 0 when the bundle or the key is absent.
 */
package unnamed;

import android.os.Bundle;

final class IntentStateConfigurator implements DetailsWriter {

  private EntryActionHelper entryActionHelper;

  IntentStateConfigurator(EntryActionHelper entryActionHelper) {
    this.entryActionHelper = entryActionHelper;
  }

  @Override
  public void write(EnvelopeMessage message) {
    message.trailer = EventDetailsUtil.orDefault(message.trailer);
    PrimaryRecord trailer = message.trailer;
    EntryActionHelper entryActionHelper = this.entryActionHelper;
    // A context that is not a HostActivity throws, which stops the event from being built.
    if (!(entryActionHelper.context instanceof HostActivity)) {
      throw new IllegalArgumentException();
    }
    Bundle intentState = ((HostActivity) entryActionHelper.context).getIntent()
        .getBundleExtra("IntentStateExtra");
    if (intentState == null) {
      intentState = new Bundle();
    }
    trailer.kind = intentState.getInt("currentView", 0);
  }
}
