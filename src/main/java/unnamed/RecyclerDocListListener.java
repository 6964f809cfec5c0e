/*
 * Lifecycle callbacks for the recycler-based doc list layout. The first onStart binds the folder
 * theme header to the recycler view's scroll state. The optional fast scroller is attached on
 * start and resume and detached on stop and pause.
 */
package unnamed;

import com.google.android.apps.docs.doclist.foldertheme.FolderThemeViewHeader;
import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;
import com.google.android.apps.docs.fragment.DocListFragment;

/**
 * {@link DocListFragment.ListCallbacks} for the recycler-based doclist.
 */
public final class RecyclerDocListListener implements DocListFragment.ListCallbacks {

  private DocListRecyclerLayout layout;

  private boolean initialized;

  public RecyclerDocListListener(DocListRecyclerLayout layout) {
    this.layout = layout;
    this.initialized = true;
  }

  @Override
  public final void onStart() {
    // The flag is cleared on the first start, so the binding and scroll header reset happen only
    // once per instance.
    if (initialized) {
      initialized = false;
      layout.folderThemeViewHeader.bind(layout.scrollState, layout.recyclerView);
      FolderThemeViewHeader header = layout.folderThemeViewHeader;
      if (header.headerList != null && header.headerList.useScrollHeader) {
        header.headerList.useScrollHeader = false;
        header.headerList.schedulePositionUpdate();
      }
    }
    // fastScroller may be null, for example in a layout built without one, so every attach and
    // detach is guarded.
    if (layout.fastScroller != null) {
      layout.fastScroller.attach();
    }
  }

  @Override
  public final void onStop() {
    if (layout.fastScroller != null) {
      layout.fastScroller.detach();
    }
  }

  @Override
  public final void onResume() {
    if (layout.fastScroller != null) {
      layout.fastScroller.attach();
    }
  }

  @Override
  public final void onPause() {
    if (layout.fastScroller != null) {
      layout.fastScroller.detach();
    }
  }

  /**
   * No teardown is needed here because stop has already detached the fast scroller.
   */
  @Override
  public final void onDestroy() {
    // nothing
  }
}
