package unnamed;

/**
 * What the find bar of the PDF viewer asks of it: search for a text, and step to the next or
 * previous match. The search starts from the first visible page.
 */
public final class FindCallbacks {
  public final PdfViewerFragment viewer;

  public FindCallbacks(PdfViewerFragment viewer) {
    this.viewer = viewer;
  }

  /** Searches for the given text (null or empty: ends the search). */
  public void setTarget(String query) {
    if (viewer.searchModel != null) {
      viewer.searchModel.setQuery(query, viewingPage());
    }
  }

  /**
   * Selects the next (or previous) match of the query, first searching for it if the query is
   * not the one searched for yet.
   */
  public void findNext(String query, boolean backwards) {
    if (viewer.searchModel == null) {
      return;
    }
    String current = viewer.searchModel.query.get();
    if (query == null || !query.equals(current)) {
      setTarget(query);
    } else {
      viewer.searchModel.selectNextMatch(backwards, viewingPage());
    }
  }

  private int viewingPage() {
    IntRange visible = viewer.visiblePages;
    return visible != null && visible.end >= visible.start ? visible.start : 0;
  }
}
