package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

/**
 * An {@link EntryWalker} that matches entries whose {@link EntrySpec} equals the provided one.
 *
 */
final class SpecEqualityFilter extends EntryWalker {
  /**
   * The spec that matching entries must equal; tested for each entry visited during the walk.
   */
  private EntrySpec spec;

  SpecEqualityFilter(EntryRepository entryCache, EntrySpec spec) {
    super(entryCache);
    this.spec = spec;
  }

  @Override
  protected final boolean matches(EntryFields entry) {
    return entry.getEntrySpec().equals(this.spec);
  }
}
