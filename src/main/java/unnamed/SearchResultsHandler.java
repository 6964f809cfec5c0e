package unnamed;

import com.google.android.apps.viewer.find.FindInFileView;

/**
 * Shows where the search stands in the find bar ("3 / 10"; "+" while pages are still being
 * counted), and enables the step buttons when there are matches.
 */
public final class SearchResultsHandler implements Observable.Observer<SearchResults> {
  private final FindInFileView view;

  public SearchResultsHandler(FindInFileView view) {
    this.view = view;
  }

  @Override
  public void onChanged(SearchResults oldValue, SearchResults newValue) {
    if (newValue == null) {
      view.matchCountView.setText("");
      view.prevButton.setEnabled(false);
      view.nextButton.setEnabled(false);
      return;
    }
    String total = newValue.allCounted
        ? String.valueOf(newValue.totalMatches) : newValue.totalMatches + "+";
    view.matchCountView.setText(String.format("%d / %s", newValue.selectedIndex + 1, total));
    boolean hasMatches = newValue.totalMatches > 0;
    view.prevButton.setEnabled(hasMatches);
    view.nextButton.setEnabled(hasMatches);
  }
}
