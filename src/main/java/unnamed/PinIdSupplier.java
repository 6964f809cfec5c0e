package unnamed;

/**
 * Resolves the entry spec lazily by resource key, so it reflects the store at the time get() is
 * called.
 */
final class PinIdSupplier implements EntryCallbacks.EntrySpecSource {
  private DocumentPinOperation owner;

  private LegacyEntry entry;

  PinIdSupplier(DocumentPinOperation owner, LegacyEntry entry) {
    this.owner = owner;
    this.entry = entry;
  }

  @Override
  public final Object get() {
    DocumentPinOperation owner = this.owner;
    LegacyEntry entry = this.entry;
    return owner.entryStore.getSpecByKey(entry.getResourceKey());
  }
}
