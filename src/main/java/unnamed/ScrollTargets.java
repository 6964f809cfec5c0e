package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

/** Wraps the views a nested scroll can come from as scroll targets. */
public final class ScrollTargets {
  private ScrollTargets() {}

  /** The target for a view; a view that cannot fling ignores the fling. */
  public static ScrollTarget from(View view) {
    if (view instanceof RecyclerView) {
      RecyclerView recyclerView = (RecyclerView) view;
      return velocityY -> recyclerView.fling(0, velocityY);
    }
    if (view instanceof AbsListView) {
      AbsListView listView = (AbsListView) view;
      return listView::fling;
    }
    if (view instanceof ScrollView) {
      ScrollView scrollView = (ScrollView) view;
      return scrollView::fling;
    }
    return velocityY -> {};
  }
}
