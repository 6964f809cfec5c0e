// Stand-in for the support library's RecyclerViewAccessibilityDelegate (relocated): describes a RecyclerView to accessibility services as a scrollable list.
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

public class RecyclerAccessibilityDelegate extends View.AccessibilityDelegate {
  public final RecyclerView recyclerView;

  public RecyclerAccessibilityDelegate(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  private boolean canScroll() {
    RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
    return layout != null && (layout.canScrollVertically() || layout.canScrollHorizontally());
  }

  @Override
  public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
    super.onInitializeAccessibilityEvent(host, event);
    event.setClassName(RecyclerView.class.getName());
    if (host instanceof RecyclerView) {
      // The support library asks whether the list can scroll further from its current position;
      // this only asks whether its layout manager scrolls at all.
      event.setScrollable(canScroll());
    }
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
    onInitializeAccessibilityNodeInfo(host, new NodeInfoWrapper(info));
  }

  public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
    super.onInitializeAccessibilityNodeInfo(host, info.info);
    info.setClassName(RecyclerView.class.getName());
    info.setScrollable(canScroll());
  }
}
