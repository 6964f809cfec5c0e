package unnamed;

/**
 * Tells lazily whether the store still has the entry's account, so it reflects the store at the
 * time get() is called.
 */
final class PinIdSupplier implements Supplier<Boolean> {
  private DocumentPinOperation owner;

  private LegacyEntry entry;

  PinIdSupplier(DocumentPinOperation owner, LegacyEntry entry) {
    this.owner = owner;
    this.entry = entry;
  }

  @Override
  public final Boolean get() {
    DocumentPinOperation owner = this.owner;
    LegacyEntry entry = this.entry;
    return owner.entryStore.hasResource(entry.getEntryAccountId());
  }
}
