// Stand-in for the support library's AccessibilityNodeInfoCompat (relocated): wraps the framework's AccessibilityNodeInfo; IMPL reaches the collection-info calls.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoWrapper {
  /** The wrapped framework node. */
  public final AccessibilityNodeInfo info;

  public NodeInfoWrapper(AccessibilityNodeInfo info) {
    this.info = info;
  }

  /** The framework calls behind the wrapper. */
  public static class NodeInfoImpl {
    /** Collection info of a single-column list of rowCount rows, not hierarchical (the app's call passes the row count only). */
    public Object obtainCollectionInfo(int rowCount) {
      return AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, 1, false);
    }

    public void setCollectionInfo(AccessibilityNodeInfo info, Object collectionInfo) {
      info.setCollectionInfo((AccessibilityNodeInfo.CollectionInfo) collectionInfo);
    }
  }

  public static final NodeInfoImpl IMPL = new NodeInfoImpl();

  public void setClassName(CharSequence className) {
    info.setClassName(className);
  }

  public void setScrollable(boolean scrollable) {
    info.setScrollable(scrollable);
  }

  /** Wraps the framework's AccessibilityNodeInfo.CollectionInfo. */
  public static class CollectionInfoWrapper {
    public final Object info;

    public CollectionInfoWrapper(Object info) {
      this.info = info;
    }
  }
}
