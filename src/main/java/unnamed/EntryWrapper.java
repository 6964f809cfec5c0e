package unnamed;

/**
 * An EntrySupplier that returns a pre-fetched entry.
 */
public final class EntryWrapper implements EntryRepository.EntrySupplier {

  /**
   * Returned unchanged on every get(), with no reload.
   */
  private AbstractEntry entry;

  public EntryWrapper(AbstractEntry entry) {
    this.entry = entry;
  }

  @Override
  public final EntryFields get() {
    return entry;
  }

}
