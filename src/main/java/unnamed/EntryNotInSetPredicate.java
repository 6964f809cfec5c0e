/*
 * A filter predicate used by CursorsContainerLoader to drop entries whose EntrySpec is in the set
 * of pending removals, keeping all others.
 */
package unnamed;

final class EntryNotInSetPredicate implements Predicate {
  private ImmutableSet excludedIds;

  EntryNotInSetPredicate(ImmutableSet excludedIds) {
    this.excludedIds = excludedIds;
  }

  @Override
  public final boolean apply(Object obj) {
    EntryAttributes entry = (EntryAttributes) obj;
    return !this.excludedIds.contains(entry.getEntrySpec());
  }
}
