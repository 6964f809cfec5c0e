/*
 * Lifecycle callbacks for the legacy list-based doc list view. The first onStart binds the folder
 * theme header to the list and its scroll listener. Resume and pause show and hide the fast
 * scroller. Stop and destroy reset the sectioned adapter.
 */
package unnamed;

import com.google.android.apps.docs.doclist.fastscroll.FastScrollView;
import com.google.android.apps.docs.doclist.foldertheme.FolderThemeViewHeader;
import com.google.android.apps.docs.doclist.view.legacy.DocListView;
import com.google.android.apps.docs.fragment.DocListFragment;

/**
 * {@link DocListFragment.ListCallbacks} for the legacy {@link DocListView}.
 */
public final class LegacyDocListCallbacks implements DocListFragment.ListCallbacks {

  private DocListView view;

  /**
   * True until the first onStart, so the header binding below happens only once per instance.
   */
  private boolean initialized;

  public LegacyDocListCallbacks(DocListView view) {
    this.view = view;
    this.initialized = true;
  }

  @Override
  public final void onStart() {
    if (this.initialized) {
      this.initialized = false;
      FolderThemeViewHeader folderThemeHeader = this.view.folderThemeHeader;
      DocListView docListView = this.view;
      folderThemeHeader.bind(docListView.scrollListener, docListView.listView);
      FolderThemeViewHeader folderThemeHeader2 = this.view.folderThemeHeader;
      OverlayHeader overlayHeader = folderThemeHeader2.headerList;
      // The scroll header is turned off only when a header list exists and is using it. A position
      // update is then scheduled so the header is laid out again.
      if ((overlayHeader != null) && (overlayHeader.useScrollHeader)) {
        OverlayHeader overlayHeader2 = folderThemeHeader2.headerList;
        overlayHeader2.useScrollHeader = false;
        overlayHeader2.schedulePositionUpdate();
      }
    }
  }

  @Override
  public final void onStop() {
    // getSectionedAdapter may return null, which is why the reset is guarded.
    SectionedAdapter docListAdapter = this.view.getArrangementAdapter().getSectionedAdapter();
    if (docListAdapter != null) {
      docListAdapter.reset();
    }
  }

  @Override
  public final void onResume() {
    ((FastScrollView) this.view).showScroller();
  }

  @Override
  public final void onPause() {
    ((FastScrollView) this.view).hideScroller();
  }

  @Override
  public final void onDestroy() {
    SectionedAdapter docListAdapter = this.view.getArrangementAdapter().getSectionedAdapter();
    if (docListAdapter != null) {
      docListAdapter.reset();
    }
    this.view.getArrangementAdapter().getSectionedAdapter().clearSections();
  }
}
