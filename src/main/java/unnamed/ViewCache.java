/*
 * Holds four lookups of views, each empty on construction: View to TransitionValues, int id to
 * View, long key to View, and name string to View.
 */
package unnamed;

import android.util.ArrayMap;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.View;

final class ViewCache {
  public final ArrayMap<View, TransitionValues> viewInfos;
  public final SparseArray<View> viewsById;
  public final LongSparseArray<View> viewsByPosition;
  public final ArrayMap<String, View> viewsByName;

  public ViewCache() {
    this.viewInfos = new ArrayMap<>();
    this.viewsById = new SparseArray<>();
    this.viewsByPosition = new LongSparseArray<>();
    this.viewsByName = new ArrayMap<>();
  }
}
