package unnamed;

/**
 * A guava {@link Function} that maps an {@link EntryFutureSource} to its corresponding
 * {@link EntryIterator.PeekingEntry}.
 */
final class PeekingEntryFunction implements Function<EntryFutureSource, EntryIterator.PeekingEntry> {
  private Grouper resolver;

  PeekingEntryFunction(Grouper resolver) {
    this.resolver = resolver;
  }

  @Override
  public EntryIterator.PeekingEntry apply(EntryFutureSource iterator) {
    // Each source is wrapped with the same resolver so all sort keys are comparable.
    return new EntryIterator.PeekingEntry(iterator, resolver);
  }
}
