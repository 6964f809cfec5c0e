/*
 * ListAdapter with no rows. Count and emptiness queries answer zero and true, and observers are
 * ignored because the data never changes. Any per-position call that needs a real item throws.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A list adapter with zero elements.
 */
public final class EmptyListAdapter implements ListAdapter {

  public EmptyListAdapter() {}

  @Override
  public boolean areAllItemsEnabled() {
    return true;
  }

  /**
   * No position exists, so every position is reported disabled.
   */
  @Override
  public boolean isEnabled(int position) {
    return false;
  }

  @Override
  public void registerDataSetObserver(DataSetObserver observer) {
  }

  @Override
  public void unregisterDataSetObserver(DataSetObserver observer) {
  }

  @Override
  public int getCount() {
    return 0;
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    throw new RuntimeException("Null ListAdapter provides no elements.");
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    throw new RuntimeException("Null ListAdapter provides no elements.");
  }

  @Override
  public int getItemViewType(int position) {
    throw new RuntimeException("Null ListAdapter provides no elements.");
  }

  /**
   * Android list views reject a view type count below one, so one is reported even though no view
   * is ever produced.
   */
  @Override
  public int getViewTypeCount() {
    return 1;
  }

  @Override
  public boolean isEmpty() {
    return true;
  }
}
