/*
 * An accessibility delegate for a ListView that reports item counts and positions as if items
 * failing the predicate were absent. The supplier's iteration order is treated as the list's
 * position order.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.CollectionInfo;
import android.widget.ListView;

public final class ListCollectionAccessibilityDelegate<T> extends View.AccessibilityDelegate {
  private ListView listView;
  private Predicate<T> selectionFilter;
  private Supplier<Iterable<T>> itemsProvider;

  public ListCollectionAccessibilityDelegate(ListView listView, Predicate<T> selectionFilter, Supplier<Iterable<T>> itemsProvider){
    this.listView = listView;
    this.selectionFilter = selectionFilter;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
    super.onInitializeAccessibilityEvent(view, event);
    int firstVisiblePosition = listView.getFirstVisiblePosition();
    int lastVisiblePosition = listView.getLastVisiblePosition();
    int selectedItemPosition = listView.getSelectedItemPosition();
    int index = 0;
    int itemCount = 0;
    int subtractVisible = 0;
    int subtractLast = 0;
    int subtractSelected = 0;
    for (Object obj : itemsProvider.get()) {
      if (selectionFilter.apply((T) obj)) {
        itemCount++;
      } else {
        if (index < firstVisiblePosition) {
          subtractVisible++;
        }
        if (index < lastVisiblePosition) {
          subtractLast++;
        }
        if (index < selectedItemPosition) {
          subtractSelected++;
        }
      }
      index++;
    }
    event.setItemCount(itemCount);
    event.setFromIndex(firstVisiblePosition - subtractVisible);
    event.setToIndex(lastVisiblePosition - subtractLast);
    event.setCurrentItemIndex(selectedItemPosition - subtractSelected);
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo nodeInfo) {
    super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
    int itemCount = 0;
    for (Object item : itemsProvider.get()) {
      if (selectionFilter.apply((T) item)) {
        itemCount++;
      }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      AccessibilityNodeInfo.CollectionInfo collectionInfo;
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        collectionInfo = null;
      } else {
        collectionInfo = nodeInfo.getCollectionInfo();
      }
      if (collectionInfo != null) {
        int selectionMode = nodeInfo.getCollectionInfo().getSelectionMode();
        AccessibilityNodeInfo.CollectionInfo newCollectionInfo = CollectionInfo.obtain(itemCount, 1, false, selectionMode);
        nodeInfo.setCollectionInfo(newCollectionInfo);
      } else {
        AccessibilityNodeInfo.CollectionInfo collectionInfo2 = CollectionInfo.obtain(itemCount, 1, false);
        nodeInfo.setCollectionInfo(collectionInfo2);
      }
    }
  }
}
