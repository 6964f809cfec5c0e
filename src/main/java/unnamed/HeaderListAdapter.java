/*
 * Provides a list adapter with at most one row, which holds a folder-theme header view. The row
 * count depends on showPlaceholder and placeholderPosted. getView builds the header once, connects
 * it to the OverlayHeader's offset listener and replays the current offset. If the placeholder is
 * no longer shown and no change has been reported yet, getView posts a NotifyChangedTask to the
 * main looper, which sets placeholderPosted and notifies the observers.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.google.android.apps.docs.doclist.foldertheme.FolderThemeViewHeader;

/**
 * A {@link ListAdapter} which contains a header.
 */
public final class HeaderListAdapter implements ListAdapter {

  /**
   * Observers registered through this adapter are stored here; NotifyChangedTask and OverlayHeader
   * call notifyChanged on it directly.
   */
  public final DataSetObservable observable = new DataSetObservable();

  private HeaderBinding config;

  /**
   * Works with placeholderPosted to decide the row count; ScrollPositionCallback sets it to
   * whether the scroll range is nonzero.
   */
  public boolean showPlaceholder = true;

  /**
   * Whether or not we have reported data added to observers.
   */
  public boolean placeholderPosted = false;

  /**
   * The cached header view.
   */
  private View cachedView;

  /**
   * Construct a new {@link HeaderListAdapter} given a {@link HeaderBinding}.
   */
  public HeaderListAdapter(HeaderBinding binding) {
    this.config = binding;
  }

  @Override
  public boolean areAllItemsEnabled() {
    // Every row is reported as disabled, so the header row cannot be selected or clicked in the
    // list.
    return false;
  }

  @Override
  public int getCount() {
    // For example, showPlaceholder false and placeholderPosted true gives 0 rows; each other
    // combination gives 1.
    return (showPlaceholder || !placeholderPosted) ? 1 : 0;
  }

  @Override
  public Object getItem(int i) {
    // Only position 0 is accepted; any other index throws, even while getCount reports 0.
    if (i != 0) {
      throw new IllegalArgumentException();
    }
    return null;
  }

  @Override
  public long getItemId(int i) {
    if (i != 0) {
      throw new IllegalArgumentException();
    }
    return i;
  }

  @Override
  public int getItemViewType(int i) {
    if (i != 0) {
      throw new IllegalArgumentException();
    }
    return 0;
  }

  @Override
  public View getView(int i, View v, ViewGroup parent) {
    if (i != 0) {
      throw new IllegalArgumentException();
    }

    // The header is built only on the first call; later calls return the cached view whatever
    // convertView or parent they pass.
    if (cachedView == null) {
      HeaderBinding binding = config;
      FolderThemeViewHeader header = binding.holder.header;
      OverlayHeader.ScrollPositionCallback callback = binding.overlay.callback;
      header.headerHolder = header.new ThemeHeaderHolder(parent, callback, header.dispatcher, header.themeData);
      View headerView = header.headerHolder.container;
      OverlayHeader overlay = binding.overlay;
      // The offset listener is read from a tag on the new header view, and the stored offset is
      // applied at once so the view starts at the current position.
      overlay.offsetListener = (OverlayHeader.OffsetListener) headerView.getTag(R.id.offset_listener);
      overlay.applyOffset(overlay.offset);
      cachedView = headerView;

      // Because the notification goes through a posted task, observers hear of the change only
      // after this getView call has returned; the task checks both flags again before firing.
      if (!placeholderPosted && !showPlaceholder) {
        // The data set change is posted through a Handler instead of being fired right away.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new NotifyChangedTask(this));
      }
    }
    return cachedView;
  }

  @Override
  public int getViewTypeCount() {
    return 1;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public boolean isEmpty() {
    // This returns the negation of getCount's condition, so it agrees with getCount in every case.
    return !(showPlaceholder || !placeholderPosted);
  }

  @Override
  public boolean isEnabled(int i) {
    return false;
  }

  @Override
  public void registerDataSetObserver(DataSetObserver observer) {
    observable.registerObserver(observer);
  }

  @Override
  public void unregisterDataSetObserver(DataSetObserver observer) {
    observable.unregisterObserver(observer);
  }

  public static final class HeaderBinding {
    public final OverlayHeader overlay;
    public final OverlayHeader.HeaderHolder holder;

    HeaderBinding(OverlayHeader overlay, OverlayHeader.HeaderHolder holder) {
      this.overlay = overlay;
      this.holder = holder;
    }
  }
}
