package unnamed;

/**
 * Holds the listener key for {@link SearchDataSource}.
 */
public final class SearchDataSourceKey {

  /**
   * Keyed by the SearchDataSource class.
   */
  public static final CompositeListener.ListenerKey<SearchDataSource> KEY =
      new CompositeListener.ListenerKey<SearchDataSource>(SearchDataSource.class);
}
