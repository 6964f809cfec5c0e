package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.google.android.apps.docs.drive.devflags.FlagActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener class for text entered to {@link SearchView}.
 */
public final class FlagSearchQueryListener implements SearchView.OnQueryTextListener {
  private FlagActivity activity;

  public FlagSearchQueryListener(FlagActivity activity) {
    this.activity = activity;
  }

  /**
   * Updates the query filter and refreshes the displayed flags.
   *
   * @param newText query text to filter the displayed flags by.
   */
  @Override
  public final boolean onQueryTextChange(String newText) {
    // The adapter is read from the RecyclerView, so the list must already have a FlagAdapter
    // attached.
    FlagAdapter flagAdapter = (FlagAdapter) ((RecyclerView) this.activity.recyclerView).mAdapter;

    flagAdapter.currentQuery = newText;


    String query = flagAdapter.currentQuery;

    ImmutableList filtered;
    // A null query shows every flag. Matching ignores case and flags with a null name never match.
    if (query == null) {
      filtered = flagAdapter.filteredFlags;
    } else {
      String queryL = query.toLowerCase();
      List filteredFlags = new ArrayList();
      ImmutableList flags = (ImmutableList) flagAdapter.filteredFlags;

      int size = flags.size();
      for (int i = 0; i < size; i++) {
        FlagValueEntry flag = (FlagValueEntry) flags.get(i);
        String nameL = flag.name;
        if (nameL != null && nameL.toLowerCase().contains(queryL)) {
          filteredFlags.add(flag);
        }
      }
      filtered = ImmutableList.copyOf(filteredFlags);
    }
    // The filtered result replaces the displayed list, while the full source list stays untouched.
    flagAdapter.allFlags = filtered;

    flagAdapter.mObservable.notifyChanged();

    ((RecyclerView) this.activity.recyclerView).smoothScrollToPosition(0);
    return true;
  }

  /** Submitting adds nothing: the list already follows every change of the text. */
  @Override
  public final boolean onQueryTextSubmit(String query) {
    return false;
  }
}
