/*
 * Supplier that, on each get, asks the syncer's entrySpecStore whether it holds a resource for the
 * entry's account id.
 */
package unnamed;

final class EntryValueSupplier implements Supplier {
  private CrossAppStateSyncer syncer;
  private LegacyEntry entry;

  EntryValueSupplier(CrossAppStateSyncer crossAppStateSyncer, LegacyEntry legacyEntry) {
    this.syncer = crossAppStateSyncer;
    this.entry = legacyEntry;
  }

  @Override
  public final Object get() {
    return this.syncer.entrySpecStore.hasResource(this.entry.getEntryAccountId());
  }
}
