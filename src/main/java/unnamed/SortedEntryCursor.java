package unnamed;

import javax.inject.Inject;

/**
 * The doc list's cursor over rows that are already in the order of a sort selection (for example
 * the rows left after the entries pending removal were filtered out), keeping that sort with them.
 * Every cursor call goes to the wrapped cursor.
 */
public final class SortedEntryCursor extends WrappingEntryCursor {
  /** The sort the rows are in. */
  public final SortSelection sortSelection;

  SortedEntryCursor(FullEntryCursor entryCursor, SortSelection sortSelection) {
    super(entryCursor);
    this.sortSelection = sortSelection;
  }

  /** Makes the cursors; CursorsContainerLoader gets it injected. */
  public static final class Factory {
    @Inject
    public Factory() {
    }

    public FullEntryCursor create(FullEntryCursor entryCursor, SortSelection sortSelection) {
      return new SortedEntryCursor(entryCursor, sortSelection);
    }
  }
}
