package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.apps.docs.doclist.empty.AdapterCountObserver;
import com.google.android.apps.docs.doclist.empty.DocListEmptyViewProvider;

import javax.inject.Inject;

/**
 * A subclass of {@code BaseAdapter} that exposes a layout telling the user that the doc list is
 * empty.
 *
 * It's a convoluted subclass that is capable of telling the user different details depending on
 * the current state of the model. It keeps this state in the {@code DocListEmptyViewProvider}, and
 * uses a {@code AdapterCountObserver} to observe the adapter.
 */
public final class DocListEmptyViewAdapter extends BaseAdapter
    implements AdapterCountObserver.CountStateListener, DocListEmptyViewProvider.StatusListener {

  public final DocListEmptyViewProvider emptyViewProvider;
  public final AdapterCountObserver countObserver;

  @Inject
  public DocListEmptyViewAdapter(
      DocListEmptyViewProvider emptyViewProvider,
      ContextEventBus eventBus) {
    this.emptyViewProvider = emptyViewProvider;
    // Registering as the provider's status listener lets status changes reach onStatusChanged and
    // re-render the empty row.
    this.emptyViewProvider.statusListener = this;

    this.countObserver = new AdapterCountObserver();
        this.countObserver.listener = this;

        // The adapter registers itself on the event bus so that onThemeChangeNotification receives
        // theme changes.
        eventBus.register(this);
  }

  @Override
  public void onStateChanged() {
    notifyDataSetChanged();
  }

    public void setSourceAdapter(DocListAdapter adapter) {
        AdapterCountObserver observer = this.countObserver;
        // Passing the same adapter again is a no-op; a null adapter throws here because equals is
        // called on it.
        if (!adapter.equals(observer.countSource)) {
            if (observer.countSource != null) {
                // The observer is detached from the previous adapter first, so a replaced adapter
                // no longer drives count updates.
                observer.countSource.unregisterDataSetObserver(observer.dataSetObserver);
            }
            observer.countSource = adapter;
            observer.countSource.registerDataSetObserver(observer.dataSetObserver);
            // The count is refreshed at once, so the state matches the new adapter without waiting
            // for a data change.
            observer.updateState();
        }
    }

    @Override
  public void onStatusChanged() {
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
      // A single row holding the empty view, shown whenever there is an empty status.
      return DocListEmptyViewProvider.EmptyDocListStatus.NONE.equals(emptyViewProvider.status)
          ? 0 : 1;
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Only position 0 is valid, because getCount returns at most one row.
    if (position != 0) {
      throw new IllegalStateException();
    }

    View emptyViewWrapper = emptyViewProvider.createEmptyView(parent);
    // Clearing the click listener and clickability keeps the empty row from behaving like a
    // selectable list item.
    emptyViewWrapper.setOnClickListener(null);
    emptyViewWrapper.setClickable(false);

    // We'd like to set the minimum height of the emptyViewWrapper such that it always is the same
    // size as the display area of the list we're rendering.
    int height = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
    // Height already used by rows laid out in the parent is subtracted, so the empty view fills
    // only the space left.
    for (int i = 0, n = parent.getChildCount(); i < n; i++) {
      height -= parent.getChildAt(i).getHeight();
    }

    // The minimum height is 2 pixels below the space left; a negative result is possible if the
    // children already fill the parent.
    emptyViewWrapper.setMinimumHeight(height - 2);

    return emptyViewWrapper;
  }

  @Subscribe
  public void onThemeChangeNotification(ThemePair newTheme) {
    // A theme change only matters while the empty row is showing; with status NONE there is
    // nothing to redraw.
    if (!DocListEmptyViewProvider.EmptyDocListStatus.NONE.equals(emptyViewProvider.status)) {
      notifyDataSetChanged();
    }
  }
}
