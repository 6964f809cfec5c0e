package unnamed;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds views grouped by info, id, position and name for later lookup.
 */
final class ViewCache {
  public final HeaderMap<View, dm> viewInfos;
  public final SparseArray<View> viewsById;
  public final jo<View> viewsByPosition;
  public final HeaderMap<String, View> viewsByName;

  public ViewCache() {
    this.viewInfos = new HeaderMap<>();
    this.viewsById = new SparseArray<>();
    this.viewsByPosition = new jo<>();
    this.viewsByName = new HeaderMap<>();
  }
}
