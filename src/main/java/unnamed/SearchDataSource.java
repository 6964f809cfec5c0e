package unnamed;

/**
 * An entry cursor that delegates to the cursor currently taken from its
 * supplier.
 */
public class SearchDataSource extends DelegatingEntryCursor {

  /**
   * Supplies the cursor to delegate to.
   */
  public final Supplier<FullEntryCursor> sourceProvider;

  /**
   * The current cursor to delegate to.
   * <p>Initially, this is empty.
   */
  public FullEntryCursor dataSource = new EmptyEntryCursor();

  public SearchDataSource(Supplier<FullEntryCursor> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  /**
   * Returns whichever cursor was last stored in dataSource.
   */
  @Override
  protected final FullEntryCursor getEntryCursor() { return dataSource; }

  @Override
  public final EntryAttributes getDelegate() { return getEntryCursor(); }
}
