package unnamed;

/**
 * Gives {@link EntryFields#matchesFilter} the sequence number below which the entry's metadata is
 * stale (see {@link SyncRequirements#staleBelow}), so that the metadata of such an entry is
 * fetched again before its content is synced.
 */
public final class RequirementFilter implements Supplier<Long> {

  private final SyncRequirements requirements;
  private final EntryFields entry;

  public RequirementFilter(SyncRequirements requirements, EntryFields entry) {
    this.requirements = requirements;
    this.entry = entry;
  }

  @Override
  public Long get() {
    return requirements.staleBelow(entry);
  }
}
