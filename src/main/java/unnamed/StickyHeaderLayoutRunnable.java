package unnamed;

import com.google.android.apps.docs.view.stickyheader.StickyHeaderView;

/**
 * Runnable that requests a layout pass on the sticky header.
 */
public final class StickyHeaderLayoutRunnable implements Runnable {
  private StickyHeaderView headerView;

  public StickyHeaderLayoutRunnable(StickyHeaderView headerView) {
    this.headerView = headerView;
  }

  @Override public void run() {
    // The header holder's view is re-laid out after the header changes.
    headerView.headerViewHolder.itemView.requestLayout();
  }
}
