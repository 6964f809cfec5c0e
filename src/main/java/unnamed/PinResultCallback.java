/*
 * Consumer that DocumentPinOperation.applyPinState hands to the upload. On accept it passes the
 * received entry and the same TimedFlag to the owner's dataStore.uploadContent. It adds a
 * PinIdSupplier, which checks the store for the entry's account only when asked.
 */
package unnamed;

final class PinResultCallback implements EntryConsumers.Consumer {
  private DocumentPinOperation owner;

  private TimedFlag pinState;

  PinResultCallback(DocumentPinOperation owner, TimedFlag pinState) {
    this.owner = owner;
    this.pinState = pinState;
  }

  @Override
  public final void accept(Object param) {
    DocumentPinOperation owner = this.owner;
    TimedFlag state = this.pinState;
    // The argument is assumed to be an LegacyEntry; anything else throws ClassCastException.
    LegacyEntry entry = (LegacyEntry)param;
    ContentSyncTaskHandler dataStore = owner.dataStore;
    PinIdSupplier pinIdSupplier = new PinIdSupplier(owner, entry);
    dataStore.uploadContent(entry, state, pinIdSupplier);
  }
}
