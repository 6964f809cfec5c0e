/*
 * Viewer fragment for spreadsheets. onCreateView inflates the root, tab bar, container and
 * sections views. onContentsAvailable then runs a SheetLoaderTask, which reads the data, inflates
 * it through decompress and posts a SheetDisplayUpdater that binds the loaded sheets into
 * renderState, tabBar and sectionsView. Discussion callbacks keep a SheetTileIndex of comment
 * anchors and attach it whenever both it and the sections view exist. destroyView unhooks
 * observers, drops view references in order and nulls renderState, so a later display update does
 * nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetSectionsView;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetTabBarView;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetTabListView;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetViewContainerView;
import com.google.android.apps.viewer.widget.ZoomView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.zip.InflaterInputStream;

public final class SpreadsheetViewerFragment extends ViewerFragment implements DataListener, ViewportListener, FullScreenController.FullScreenControllable, DiscussionListener
{
  /**
   * Supplied by onDataReady; the loader builds a selection controller only when this is already
   * set.
   */
  public FullScreenController controls;
  public SelectionController<SheetTileKey> selectionController;
  public SheetSectionsView sectionsView;
  public ContextHolder contextWrapper;
  public View rootView;
  /**
   * Set once through setFullScreenControl; onEnter uses it to leave full screen.
   */
  private FullScreenController fullScreenControl;
  public SheetViewContainerView viewContainer;
  public SheetTabBarView tabBar;
  /**
   * Set to null by destroyView, and SheetDisplayUpdater checks for that before binding.
   */
  public SheetSelectorController renderState = new SheetSelectorController();
  /**
   * Kept so that onCreateView can attach anchors that arrived before the sections view existed.
   */
  private SheetTileIndex commentAnchors;

  static byte[] decompress(byte[] data)
  {
    try
    {
      RealtimeStopwatch.CallbackBuilder callbackBuilder = new RealtimeStopwatch.CallbackBuilder();
      callbackBuilder.mark("Unzipping compressed GpSheet");
      // InflaterInputStream with its default Inflater expects zlib-wrapped deflate data.
      InputStream inputStream = new InflaterInputStream(new ByteArrayInputStream(data));
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      while (true)
      {
        // read returns -1 at the end of the stream, which ends the loop.
        int len = inputStream.read(buffer);
        if (len <= 0)
        {
          break;
        }
        output.write(buffer, 0, len);
      }
      data = output.toByteArray();
      callbackBuilder.mark("Done");
      callbackBuilder.toString();
      return data;
    }
    catch (Throwable thrown)
    {
      // Rethrows the original throwable, checked IOException included, without wrapping it; the
      // throw keyword only marks that control ends here.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void onDataReady(FullScreenController controller)
  {
    if (controller == null)
    {
      throw new NullPointerException();
    }
    this.controls = controller;
  }

  @Override
  public final void onScrollChanged(int topSpace, int bottomSpace)
  {
    // The offsets are stored in the arguments bundle as well as applied as padding.
    Bundle arguments = getArguments();
    arguments.putInt("topSpace", topSpace);
    arguments.putInt("bottomSpace", bottomSpace);
    // If both offsets are zero, the existing padding is left untouched; if there is no view yet,
    // only the bundle is updated.
    if ((this.rootView != null) && ((topSpace != 0) || (bottomSpace != 0)))
    {
      this.rootView.setPadding(0, topSpace, 0, bottomSpace);
    }
  }

  @Override
  protected final void onContentsAvailable(DisplayData displayData, Bundle arguments)
  {
    String.format("Viewer Spreadsheet (%s)", displayData.displayType);
    SheetLoaderTask loaderTask = new SheetLoaderTask(this, displayData);
    // Loading runs as a SheetLoaderTask on MainThreadUtils.mainExecutor, and its results come back
    // through mainHandler.
    MainThreadUtils.mainExecutor.execute(loaderTask);
  }

  /**
   * The zoom, host-attach, discussion-select and reset callbacks take no action in this viewer.
   */
  @Override
  public final void onZoomChanged(Observable.Observer<ZoomView.ZoomScroll> observer)
  {
  }

  @Override
  public final void onHostAttached(DiscussionOpener opener)
  {
  }

  @Override
  public final void onDiscussionSelected(String discussionId)
  {
  }

  @Override
  public final void onDiscussionsLoaded(List<String> discussions)
  {
    // Anchors are built only when the comment-anchor flag is on; otherwise the list is ignored.
    if (ViewerFlags.enableCommentAnchors)
    {
      commentAnchors = new SheetTileIndex(discussions);
      // If the sections view does not exist yet, onCreateView attaches the stored anchors later.
      if (sectionsView != null)
      {
        sectionsView.setCommentAnchorManager(commentAnchors);
      }
    }
  }

  @Override
  public final void onReset()
  {
  }

  @Override
  protected final String getViewerName()
  {
    return "SpreadsheetViewer";
  }

  @Override
  public final void onEnter()
  {
    super.onEnter();
    if (this.fullScreenControl != null)
    {
      fullScreenControl.setFullScreen(false);
    }
    // A refresh is scheduled only when the flag is on and a sheet is already shown.
    if ((ViewFlags.ENABLE_SHEET_REFRESH) && (sectionsView != null) && (sectionsView.currentSheet != null))
    {
      sectionsView.scheduleRefresh();
    }
  }

  @Override
  public final void onExit()
  {
    super.onExit();
    if (sectionsView != null)
    {
      sectionsView.releaseTiles();
    }
  }

  @Override
  public final void destroyView()
  {
    // Stopping observation first keeps a late selection change from reaching a controller that is
    // being torn down. Nulling renderState makes any pending SheetDisplayUpdater skip its work.
    if (renderState != null)
    {
      SheetSelectorController sheetSelectorController = renderState;
      if (sheetSelectorController.sheetTabs != null)
      {
        sheetSelectorController.sheetTabs.selected.removeObserver(sheetSelectorController.activeSheetObservable);
      }
      if (sheetSelectorController.sheetContainer != null)
      {
        sheetSelectorController.sheetContainer.showPlaceholder(false);
      }
      renderState = null;
    }
    if (sectionsView != null)
    {
      SheetSectionsView sheetSectionsView = sectionsView;
      sheetSectionsView.releaseTiles();
      if (sheetSectionsView.zoomView != null)
      {
        sheetSectionsView.zoomView.zoomScroll.removeObserver(sheetSectionsView.zoomListener);
        sheetSectionsView.zoomView.removeAllViews();
        sheetSectionsView.zoomView = null;
      }
      if (sheetSectionsView.dataSource != null)
      {
        sheetSectionsView.dataSource.selection.removeObserver(sheetSectionsView.selectionObserver);
      }
      // Each sheet view is detached before its children are removed and its reference is cleared,
      // and each container is emptied before it is nulled.
      sheetSectionsView.contentSheetView.onDetach();
      ((ViewGroup) sheetSectionsView.contentSheetView.getSheetView()).removeAllViews();
      sheetSectionsView.contentSheetView = null;
      sheetSectionsView.contentLayout.removeAllViews();
      sheetSectionsView.contentLayout = null;
      ((ViewGroup) sheetSectionsView.frozenColsMosaic).removeAllViews();
      sheetSectionsView.frozenColsMosaic = null;
      ((ViewGroup) sheetSectionsView.frozenRowsMosaic).removeAllViews();
      sheetSectionsView.frozenRowsMosaic = null;
      sheetSectionsView.frozenSheetView.onDetach();
      ((ViewGroup) sheetSectionsView.frozenSheetView.getSheetView()).removeAllViews();
      sheetSectionsView.frozenSheetView = null;
      sheetSectionsView.horizontalScrollView.removeAllViews();
      sheetSectionsView.horizontalScrollView = null;
      sheetSectionsView.frozenRowsSheetView.onDetach();
      ((ViewGroup) sheetSectionsView.frozenRowsSheetView.getSheetView()).removeAllViews();
      sheetSectionsView.frozenRowsSheetView = null;
      ((ViewGroup) sheetSectionsView.rowHeaderMosaic).removeAllViews();
      sheetSectionsView.rowHeaderMosaic = null;
      sheetSectionsView.horizontalHeaderLayout.removeAllViews();
      sheetSectionsView.horizontalHeaderLayout = null;
      sheetSectionsView.verticalScrollView.removeAllViews();
      sheetSectionsView.verticalScrollView = null;
      sheetSectionsView.frozenColsSheetView.onDetach();
      ((ViewGroup) sheetSectionsView.frozenColsSheetView.getSheetView()).removeAllViews();
      sheetSectionsView.frozenColsSheetView = null;
      ((ViewGroup) sheetSectionsView.columnHeaderMosaic).removeAllViews();
      sheetSectionsView.columnHeaderMosaic = null;
      sheetSectionsView.verticalHeaderLayout.removeAllViews();
      sheetSectionsView.verticalHeaderLayout = null;
      sectionsView = null;
    }
    if (tabBar != null)
    {
      SheetTabBarView sheetTabBarView = tabBar;
      if (sheetTabBarView.selectionState != null)
      {
        sheetTabBarView.selectionState.selected.removeObserver(sheetTabBarView.selectionListener);
      }
      // The tab list loses its click listener and its tab views before it is dropped.
      if (sheetTabBarView.tabList != null)
      {
        SheetTabListView sheetTabListView = sheetTabBarView.tabList;
        sheetTabListView.tabClickListener = null;
        if (sheetTabListView.tabLayout != null)
        {
          sheetTabListView.tabLayout.removeAllViews();
          sheetTabListView.tabLayout = null;
        }
        sheetTabBarView.tabList = null;
      }
      tabBar = null;
    }
    if (rootView != null)
    {
      rootView = null;
    }
    if (selectionController != null)
    {
      SelectionController<SheetTileKey> selectionController = this.selectionController;
      // Detaching the observer means the selection model no longer calls into this controller.
      selectionController.selectionModel.selection.removeObserver(selectionController.selectionObserver);
      this.selectionController = null;
    }
    // The anchors are dropped, so a recreated view waits for the next onDiscussionsLoaded.
    this.commentAnchors = null;
    // The parent teardown runs after all local references are released.
    super.destroyView();
  }

  @Override
  public final DisplayType getDisplayType()
  {
    return DisplayType.GPAPER_SPREADSHEET;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    super.onCreateView(inflater, container, savedInstanceState);
    // Both layouts are inflated without a parent, so they take no layout params from a container
    // and neither is attached here.
    rootView = inflater.inflate(R.layout.spreadsheet_view, null);
    this.sectionsView = ((SheetSectionsView)inflater.inflate(R.layout.action_bar_overlay_layout, null));
    if (commentAnchors != null)
    {
      sectionsView.setCommentAnchorManager(commentAnchors);
    }
    this.viewContainer = ((SheetViewContainerView)rootView.findViewById(R.id.content_container));
    this.tabBar = ((SheetTabBarView)rootView.findViewById(R.id.footer));
    // The application context is stored; the loader reads display density from it.
    this.contextWrapper = new ContextHolder(getActivity().getApplicationContext());
    return rootView;
  }

  @Override
  public final void setFullScreenControl(FullScreenController controller)
  {
    // Accepts one controller only; a second call throws, even with the same object.
    if (this.fullScreenControl != null) {
      throw new IllegalStateException();
    }
    if (controller == null) {
      throw new NullPointerException();
    }
    this.fullScreenControl = controller;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
