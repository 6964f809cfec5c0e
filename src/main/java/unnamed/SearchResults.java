package unnamed;

/**
 * Where the search stands: the number (from 0, over the whole document) of the selected match,
 * -1 for none, and the matches counted so far; {@code allCounted} once every page is counted.
 */
public final class SearchResults {
  public final int selectedIndex;
  public final int totalMatches;
  public final boolean allCounted;

  public SearchResults(int selectedIndex, int totalMatches, boolean allCounted) {
    this.selectedIndex = selectedIndex;
    this.totalMatches = totalMatches;
    this.allCounted = allCounted;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof SearchResults)) {
      return false;
    }
    SearchResults other = (SearchResults) o;
    return selectedIndex == other.selectedIndex && totalMatches == other.totalMatches
        && allCounted == other.allCounted;
  }

  @Override
  public int hashCode() {
    return (selectedIndex * 31 + totalMatches) * 2 + (allCounted ? 1 : 0);
  }

  @Override
  public String toString() {
    return String.format("SearchResults(%d of %d%s)", selectedIndex, totalMatches, allCounted ? "" : "+");
  }
}
