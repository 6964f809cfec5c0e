package unnamed;

import android.util.SparseArray;

/** Data class by path and page number. */
public final class PageState {
  public Integer pageCount;
  public Integer pageIndex;
  public Boolean loaded;

  /**
   * Per-page builders keyed by page index; entries are created lazily by the registry.
   */
  public final SparseArray<FileInfo.PageMetricsBuilder> pageInfos = new SparseArray();
  public final SparseArray<DisplayInfo.DisplayInfoBuilder> pageTiles = new SparseArray();
}
