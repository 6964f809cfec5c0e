package unnamed;

/**
 * The bar the doc list shows while a search is on.
 */
public final class SearchModeBar {

  private SearchModeBar() {}

  /** Told when the search mode starts and ends; the screen that shows the bar is one. */
  public interface SearchModeListener {
  }
}
