/*
 * On every scroll, keeps an always-expanded header expanded. When the header has a config and the
 * list uses a LinearLayoutManager, it also updates the header for the first visible item position.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.apps.docs.view.stickyheader.StickyHeaderView;

/** Scroll Listener that updates the sticky header */
public final class StickyHeaderScrollListener extends RecyclerView.OnScrollListener {
  private StickyHeaderView headerView;

  public StickyHeaderScrollListener(StickyHeaderView headerView) {
    super();
    this.headerView = headerView;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    if (headerView.alwaysExpanded) {
      headerView.setViewState(StickyHeaderView.ViewState.EXPANDED);
    }
    if (headerView.headerConfig != null &&
        recyclerView.mLayout instanceof LinearLayoutManager) {
      // When nothing is visible this is RecyclerView.NO_POSITION (-1), which is passed on
      // unchanged.
      int n = ((LinearLayoutManager) recyclerView.mLayout).findFirstVisibleItemPosition();
      StickyHeaderView sticky = headerView;
      sticky.updateHeaderForPosition(n);
    }
  }
}
