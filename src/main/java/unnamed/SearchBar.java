package unnamed;

/**
 * The search bar of the doc list's toolbar.
 */
public final class SearchBar {

  private SearchBar() {}

  /** Told of the searches the bar starts; the screen that shows the bar is one. */
  public interface SearchListener {
  }
}
