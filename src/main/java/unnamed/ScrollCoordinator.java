package unnamed;

import android.widget.AbsListView;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hands the scroll events of the doc list's ListView to everything that follows them: the entry
 * highlighter, the sticky header, the folder theme header and the sectioned adapter in use. The
 * view passes its events to {@link #listener}, which forwards each one to the registered
 * listeners in the order they were added.
 */
public final class ScrollCoordinator {
  private final CopyOnWriteArraySet<AbsListView.OnScrollListener> listeners =
      new CopyOnWriteArraySet<>();

  /** Forwards every scroll event to the registered listeners. */
  public final AbsListView.OnScrollListener listener = new AbsListView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
      for (AbsListView.OnScrollListener l : listeners) {
        l.onScrollStateChanged(view, scrollState);
      }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
        int totalItemCount) {
      for (AbsListView.OnScrollListener l : listeners) {
        l.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
      }
    }
  };

  public void addScrollListener(AbsListView.OnScrollListener scrollListener) {
    if (scrollListener == null) {
      throw new NullPointerException();
    }
    listeners.add(scrollListener);
  }

  /** The adapter in use follows the scroll too (its section indexer tracks the visible rows). */
  public void addAdapter(SectionedAdapter adapter) {
    addScrollListener(adapter);
  }

  public void removeAdapter(SectionedAdapter adapter) {
    listeners.remove(adapter);
  }
}
