/*
 * Pairs a list adapter with the first merged view type assigned to it.
 */
package unnamed;

import android.widget.ListAdapter;

final class AdapterEntry {
  public final ListAdapter adapter;
  public final int viewTypeOffset;

  AdapterEntry(ListAdapter adapter2, int viewTypeOffset2) {
    this.adapter = adapter2;
    this.viewTypeOffset = viewTypeOffset2;
  }
}
