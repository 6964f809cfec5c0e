package unnamed;

/**
 * How the rows of a doc list answer a tap (see {@link EntryRowClickListener}): with
 * {@link #disableTap} or {@link #selectOnly} a tap does not open the entry.
 */
public final class ViewConfig {
  /** Taps on rows are ignored. */
  public final boolean disableTap;
  /** Rows can only be selected, not opened. */
  public final boolean selectOnly;

  public ViewConfig(boolean disableTap, boolean selectOnly) {
    this.disableTap = disableTap;
    this.selectOnly = selectOnly;
  }
}
