/*
 * Shows a PDF in a zoomable, paginated view and loads its pages on demand. onContentsAvailable
 * builds the loader, binds its service, and sets up the search and selection models that this
 * fragment observes. onCreateView builds the view tree. Each zoom or scroll change is routed to
 * layoutForZoom, which works out the visible pages, creates their views, requests renders and
 * overlays, cancels work for distant pages and requests layout of pages further ahead. All
 * per-page work goes through the PdfPageTasks returned by pdfLoader.getState. The lifecycle
 * methods bind and unbind the service and remove the observers they added.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.pdflib.LinkRects;
import com.google.android.apps.viewer.select.PageSelection;
import com.google.android.apps.viewer.select.SelectionBoundary;
import com.google.android.apps.viewer.tracker.Category;
import com.google.android.apps.viewer.util.GestureTracker;
import com.google.android.apps.viewer.viewer.pdf.AccessibilityPageWrapper;
import com.google.android.apps.viewer.viewer.pdf.PageLinksView;
import com.google.android.apps.viewer.viewer.pdf.PageMosaicView;
import com.google.android.apps.viewer.viewer.pdf.PaginatedView;
import com.google.android.apps.viewer.viewer.pdf.SearchModel;
import com.google.android.apps.viewer.widget.FastScrollView;
import com.google.android.apps.viewer.widget.MosaicView;
import com.google.android.apps.viewer.widget.ZoomView;

import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Fragment for displaying Pdf documents.
 */
public final class PdfViewerFragment extends ViewerFragment
    implements Exportable, Searchable, DataListener, ViewportListener,
    FullScreenController.FullScreenControllable, DiscussionListener, ZoomControl {

  // The number of pages in the currently loaded Pdf.
  public int pageCount = -1;
  // The range of pages that are currently visible.
  public IntRange visiblePages;
  // The first page whose layout has not been requested yet.
  public int firstUnloadedPage;
  // The number of pages whose layout should be requested at least.
  private int reach = 4;
  // The zoom level the page views are rendered at.
  public float zoomLevel;
  // True if we know the Pdf is password protected.
  public boolean passwordProtected = false;
  // Whether pdfLoader is currently bound to the load service.
  public boolean serviceBound = false;
  // Result of the pending export of the document.
  public Futures.SettableFuture<Boolean> printResult;
  /**
   * Added to zoomView.zoomScroll in onActivityCreated and removed in destroyView, so it lives only
   * as long as the view.
   */
  private Observable.Observer<ZoomView.ZoomScroll> zoomListener =
      new ZoomChangeHandler(this);
  // Zoom listener registered before the zoom view was created.
  private Observable.Observer<ZoomView.ZoomScroll> pendingZoomListener;
  /**
   * Added to searchModel.query in onContentsAvailable and removed in onDestroy.
   */
  private Observable.Observer<String> searchQueryListener =
      new SearchQueryHandler(this);
  /**
   * Observes searchModel.selectedMatch from onContentsAvailable until onDestroy.
   */
  private Observable.Observer<MatchSelection> searchResultListener =
      new SearchResultHandler(this);
  /**
   * Observes selectionModel.selection from onContentsAvailable until onDestroy.
   */
  private Observable.Observer<PageSelection> selectionListener =
      new SelectionHandler(this);
  /**
   * Wrapped in WeakPdfLoaderCallbacks by onContentsAvailable unless it already is one.
   */
  LoaderCallbacks loaderListener =
      new PdfDocumentListener(this);
  // Object returned when adding a zoom listener, used for removing it again.
  private Object zoomSubscription;
  // Scroll listener registered on the zoom view's tree observer by onZoomChanged.
  private ScrollPositionListener scrollPositionListener;

  // The root view which contains all other views rendered by PdfViewerFragment.
  private FastScrollView fastScroll;
  /**
   * Assigned in onCreateView and nulled in destroyView; setZoom, getMinScale and layoutForZoom
   * dereference it without a check, so they need a live view.
   */
  public ZoomView zoomView;

  // The view which contains the page views, one for every page of the Pdf.
  public PaginatedView paginatedView;
  // Controller for retrieving and querying Pdf content.
  public ViewerComponents pdfLoader;
  /**
   * Set by onDataReady; it must be set before onContentsAvailable runs, or the selection and find
   * controllers are not created.
   */
  public FullScreenController controlsListener;
  /**
   * Toggled by a single tap that neither clears a selection nor hits a link.
   */
  public FullScreenController fullScreenControl;

  /**
   * Its overlay's top margin is set from the "topSpace" argument in applyTopMargins.
   */
  public PageLabelController topBar;
  /**
   * Receives the discussion id hit by a single tap, which may be null.
   */
  public DiscussionOpener commentListener;

  /**
   * Created at most once, in onContentsAvailable, and its observer is removed in onDestroy.
   */
  private SelectionController<PageSelection> selectionController;
  private FindInFileMode findController;
  /**
   * Observes zoom and selection and owns the two selection handle views; onDestroy removes those
   * observers and detaches the handles.
   */
  private ScrollHelper scrollHelper;
  /**
   * Created together with pdfLoader, so onDestroy reads it without a null check.
   */
  public PageSelectionTracker selectionModel;
  /**
   * Its query decides whether updatePageOverlays schedules per-page search tasks.
   */
  public SearchModel searchModel;

  /**
   * Its uri keys the zoom state that onExit writes to the disk cache.
   */
  public DisplayData documentFile;

  // The comment anchors of the Pdf.
  public PageLinkIndex commentAnchors;
  /**
   * Set by onDiscussionSelected when the anchor has no origin or its page has no view yet;
   * createPageView posts the restore once that page's view exists.
   */
  public TileInfo pendingAnchor; // Scrolled to once its page has been laid out.
  /**
   * Non-null only while ViewerFlags.enableDiskCache is set and a document has arrived.
   */
  public PdfStateCache diskCache;
  public TrackerHelper.TimingReporter eventTracker;
  /**
   * True when the activity was recreated from saved state.
   */
  public boolean restoringState;

  /**
   * Makes applyTopMargins add the padding only once per view; destroyView resets it so the next
   * view gets its padding again.
   */
  private boolean scrollMarginsSet;
  public FrameBuffer searchHighlighter;

  public PdfViewerFragment() {
  }

  @Override
  protected String getViewerName() {
    return "PdfViewer";
  }

  /**
   * Runs after onCreateView, so zoomView exists. A listener that onZoomChanged received before the
   * view existed is registered here, and its subscription is kept so that onReset or destroyView
   * can remove it.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    restoringState = savedInstanceState != null;

    // Registered on every call; destroyView removes it again.
    zoomView.zoomScroll.addObserver(zoomListener);

    if (pendingZoomListener != null) {
      zoomSubscription = zoomView.zoomScroll.addObserver(pendingZoomListener);
      pendingZoomListener = null;
    }
  }

  @Override
  public boolean isSaveable() {
    return false;
  }

  /**
   * Reports pageCount, which stays -1 until it is set.
   */
  @Override
  public int getFormatId() {
    return pageCount;
  }

  /**
   * Export runs on the loader's decode thread. Without a loader it returns a failed future at
   * once; otherwise the returned future is printResult, which onDestroy drops.
   */
  @Override
  public ProgressFuture<Boolean> saveTo(FileOutputStream out) {
    if (pdfLoader == null) {
      return ProgressFutures.immediateFailedFuture(new IllegalStateException("Document not loaded."));
    }

    // The page count is tracked as the event value, so password-protected exports record how large
    // the document was.
    if (passwordProtected) {
      // Record the number of pages of a password protected file being exported.
      TrackerHelper.AbstractTracker tracker = TrackerHelper.tracker;
      int pageCount = this.pageCount;
      ViewerTrackerEvent.Builder event = new ViewerTrackerEvent.Builder();
      Integer eventCode = 59000;
      if (eventCode == null) {
        throw new NullPointerException("Null eventCode");
      }
      event.eventCode = eventCode;
      event.category = Category.ACTION;
      event.action = "printPasswordProtected";
      event.label = "";
      event.value = (long) pageCount;
      tracker.trackEvent(event.build());
    }

    // Replaced on every call, so only the latest export's future is kept.
    printResult = new Futures.SettableFuture<>();
    ViewerComponents pdfLoader = this.pdfLoader;
    // CloneDocumentTask gets the loader and the output stream, and its work is queued behind any
    // decode tasks already scheduled.
    pdfLoader.decodeThread.schedule(new CloneDocumentTask(pdfLoader, out));
    return printResult;
  }

  /**
   * Builds the view tree and resets the page-tracking state; the document itself arrives later
   * through onContentsAvailable.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    fastScroll = (FastScrollView) inflater.inflate(2130968788, null);

    zoomView = (ZoomView) fastScroll.findViewById(R.id.zoomView);
    zoomView.setStraightenVerticalScroll(true);
    zoomView.rotateMode = 0;
    zoomView.fitMode = 1;
    zoomView.initialZoomMode = 1;
    zoomView.xOffsetType = 1;
    // The ids are derived from the fragment id so that several viewers can share a layout; for
    // example, fragment id 3 gives the zoom view 300 and the scroll root 30.
    zoomView.setId(100 * getId());

    paginatedView = (PaginatedView) fastScroll.findViewById(R.id.paintView);
    // A fresh view starts with no visible pages and with layout requests starting again from page
    // 0.
    visiblePages = new IntRange();
    firstUnloadedPage = 0;

    topBar = new PageLabelController(getActivity(), container);
    // Must follow the assignment of zoomView and fastScroll, because it pads the one and sets the
    // scrollbar margins of the other.
    applyTopMargins();

    zoomView.setVisibility(View.GONE);

    // With the flag set, the zoom view is taken out of the fast-scroll container and returned as
    // the root itself.
    if (ViewerFlags.hideFastScroll) {
      ((ViewGroup) zoomView.getParent()).removeView(zoomView);
      return zoomView;
    } else {
      fastScroll.setScrollable(this);
      fastScroll.setId(10 * getId());
      return fastScroll;
    }
  }

  /**
   * Keeps at most one scroll listener on the tree observer by removing the previous one before
   * adding the new one; destroyView removes the last one.
   */
  @Override
  public void onZoomChanged(final ZoomControl.ZoomListener listener) {
    if (scrollPositionListener != null) {
      zoomView.getViewTreeObserver().removeOnScrollChangedListener(scrollPositionListener);
    }
    scrollPositionListener = new ScrollPositionListener(this, listener);
    zoomView.getViewTreeObserver().addOnScrollChangedListener(scrollPositionListener);
  }

  /**
   * Tears down, in reverse, what onContentsAvailable set up. The whole block is guarded by
   * pdfLoader, which is assigned together with the models and scrollHelper, so those are read
   * without their own checks.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();

    if (pdfLoader != null) {
      if (ViewerFlags.enableDiskCache) {
        diskCache = null;
      }

      topBar = null;

      if (selectionController != null) {
        SelectionController controller = selectionController;
        // Removes the controller's observer from the model so that the model no longer references
        // it.
        controller.selectionModel.selection.removeObserver(controller.selectionObserver);
        selectionController = null;
      }

      findController = null;

      ScrollHelper helper = scrollHelper;
      helper.zoomValue.removeObserver(helper.zoomObserver);
      helper.selectionModel.selection.removeObserver(helper.selectionObserver);
      // Each handle loses its touch listener and is detached from its parent, if it has one, so
      // that it does not remain in the hierarchy.
      ImageView startHandle = helper.startHandle;
      startHandle.setOnTouchListener(null);
      if (startHandle.getParent() != null) {
        ((ViewGroup) startHandle.getParent()).removeView(startHandle);
      }
      ImageView endHandle = helper.endHandle;
      endHandle.setOnTouchListener(null);
      if (endHandle.getParent() != null) {
        ((ViewGroup) endHandle.getParent()).removeView(endHandle);
      }
      scrollHelper = null;

      selectionModel.selection.removeObserver(selectionListener);
      selectionModel = null;

      searchModel.selectedMatch.removeObserver(searchResultListener);
      searchModel.query.removeObserver(searchQueryListener);
      searchModel = null;

      PdfLoaderService service = pdfLoader.sheetData;
      // Unbinds only while bound and then clears the flag, so a second teardown path does not
      // unbind twice.
      if (service.bound) {
        service.context.unbindService(service);
        service.bound = false;
      }
      pdfLoader = null;
      serviceBound = false;
    }
    printResult = null;
  }

  /**
   * Saves the first page whose layout has not been requested; onContentsAvailable reads it back
   * under "plr" to raise reach.
   */
  @Override
  public void onSaveInstanceState(Bundle savedState) {
    savedState.putInt("plr", firstUnloadedPage);
  }

  @Override
  public void onEnter() {
    super.onEnter();
    // Reconnects to the load service on re-entry, using the uri of the loader's paint provider.
    if (!serviceBound && pdfLoader != null) {
      ViewerComponents pdfLoader = this.pdfLoader;
      pdfLoader.sheetData.connect(pdfLoader.paintProvider.uri);
    }

    // Re-renders the current viewport, since onExit released the tiles of every page view under
    // the same flag.
    if (ViewerFlags.releaseTilesWhenStopped && paginatedView != null && paginatedView.getChildCount() > 0) {
      layoutForZoom(zoomView.zoomScroll.get());
    }
  }

  @Override
  public void onExit() {
    super.onExit();
    // Unbinds the service whenever the fragment is left while serviceBound is false.
    if (!serviceBound && pdfLoader != null) {
      PdfLoaderService service = pdfLoader.sheetData;
      if (service.bound) {
        service.context.unbindService(service);
        service.bound = false;
      }
    }

    // Store the zoom state of longer documents.
    if (ViewerFlags.enableDiskCache && zoomView != null && diskCache != null && pageCount > 10) {
      PdfStateCache diskCache = this.diskCache;
      ZoomView.ZoomScroll zoom = zoomView.zoomScroll.get();
      Uri uri = documentFile.uri;
      // The write runs as a submitted task with an empty callback, so onExit never waits for it.
      ProgressFutures.submit(new CacheWriteTask(diskCache.directory, uri, zoom))
          .addCallback(new Futures.SimpleCallback<>());
    }

    // Frees the tiles of every page view and cancels their pending tile tasks; onEnter redraws
    // them.
    if (ViewerFlags.releaseTilesWhenStopped && paginatedView != null && paginatedView.getChildCount() > 0) {
      Iterator views = new PageViewList(paginatedView).iterator();
      while (views.hasNext()) {
        PageMosaicView page = (PageMosaicView) views.next();
        page.clearTiles();
        if (pdfLoader != null) {
          pdfLoader.getState(page.getPageIndex()).cancelTileTasks();
        }
      }
    }
  }

  /**
   * Removes the observers added by onActivityCreated and both onZoomChanged overloads, then
   * cancels the loader's pending work. pdfLoader itself is kept, so the next onEnter can
   * reconnect.
   */
  @Override
  public void destroyView() {
    if (zoomView != null) {
      zoomView.zoomScroll.removeObserver(zoomListener);
      if (zoomSubscription != null) {
        zoomView.zoomScroll.removeObserver(zoomSubscription);
      }
      if (scrollPositionListener != null) {
        zoomView.getViewTreeObserver().removeOnScrollChangedListener(scrollPositionListener);
        scrollPositionListener = null;
      }
      zoomView = null;
    }

    if (paginatedView != null) {
      // The page views belong to this view tree, so they are removed before the reference is
      // dropped.
      paginatedView.removeAllViews();
      paginatedView = null;
    }

    commentAnchors = null;
    visiblePages = null;

    if (pdfLoader != null) {
      pdfLoader.cancelPending();
      PdfLoaderService service = pdfLoader.sheetData;
      if (service.bound) {
        service.context.unbindService(service);
        service.bound = false;
      }
      serviceBound = false;
    }

    // Lets the next onCreateView apply the top and bottom padding again.
    scrollMarginsSet = false;

    super.destroyView();
  }

  @Override
  public DisplayType getDisplayType() {
    return DisplayType.PDF;
  }

  /**
   * Keeps the current horizontal scroll and scrolls vertically to scale multiplied by the zoomed
   * view's X scale; for example, a scale of 300 at scaleX 2 scrolls to y 600.
   */
  @Override
  public void setZoom(float scale, boolean animate) {
    float scaleX = zoomView.zoomedView != null ? zoomView.zoomedView.getScaleX() : 1.0F;
    zoomView.scrollTo(zoomView.getScrollX(), (int) (scaleX * scale), animate);
  }

  @Override
  public float getScale() {
    // Returns the height of the paginated view.
    return paginatedView.getHeight();
  }

  /**
   * Divides the viewport height by the zoomed view's X scale; for example, 1200 at scaleX 2 gives
   * 600, and 1200 with no zoomed view gives 1200.
   */
  @Override
  public float getMinScale() {
    float viewportHeight = zoomView.getHeight();
    float scaleX = zoomView.zoomedView != null ? zoomView.zoomedView.getScaleX() : 1.0F;
    return viewportHeight / scaleX;
  }

  // Requests the layout of the pages up to (not including) pageL.
  void layoutPagesUpTo(int pageL) {
    if (pdfLoader == null) {
      String message = "ERROR Can't layout pages as no pdfLoader "
          + firstUnloadedPage;
      ViewerErrorLogger.sink.log(String.format("%s: %s", "PdfViewer", message));
      Log.e("PdfViewer", message);
      return;
    }
    pageL = Math.min(pageL, pageCount);
    for (int page = firstUnloadedPage; page < pageL; ++page) {
      PdfPageTasks state = pdfLoader.getState(page);
      if (state.layoutTask == null) {
        state.layoutTask = state.new LayoutTask();
        // A broken page state runs the layout at once on the remote of the loader's service
        // instead of queueing it on the decode thread.
        if (state.broken) {
          state.layoutTask.run(state.loader.sheetData.remote);
        } else {
          state.loader.decodeThread.schedule(state.layoutTask);
        }
      }
    }
  }

  // Requests the layout of pages ahead of the given page.
  void prefetchAround(final int itemIdx) {
    int pageL = itemIdx + Math.min(itemIdx + 2, 100);
    layoutPagesUpTo(Math.max(pageL, reach));
  }

  /**
   * Computes the range of pages that are visible at the given zoom and scroll position.
   */
  IntRange computeVisibleRange(ZoomView.ZoomScroll zoom) {
    // Divides the top and bottom scroll positions by the zoom and rounds; for example, scrollY
    // 1000, height 800 and zoom 2 give 500 and 900, which computeVisiblePages turns into the page
    // range.
    int topPage = Math.round(zoom.scrollY /
        zoom.zoom);
    int bottomPage = Math.round((zoom.scrollY + zoomView.getHeight()) / zoom.zoom);
    return paginatedView.computeVisiblePages(new IntRange(topPage, bottomPage),
        true);
  }

  /**
   * Drops only the subscription from onZoomChanged(Observer); zoomListener stays registered until
   * destroyView.
   */
  @Override
  public void onReset() {
    if (zoomSubscription != null) {
      if (zoomView != null) {
        zoomView.zoomScroll.removeObserver(zoomSubscription);
      }
      zoomSubscription = null;
    }
  }

  /**
   * Rebuilds the find view and restarts its action mode, but only once onContentsAvailable has
   * created find mode.
   */
  @Override
  public void refresh() {
    if (findController != null) {
      FindInFileMode findController = this.findController;
      findController.findView = findController.createFindView();
      findController.viewerControls.startActionMode(findController.actionModeCallback);
    }
  }

  /**
   * Updates the page views for a new zoom or scroll position: releases pages that are far
   * from view, and renders the visible ones.
   */
  void layoutForZoom(ZoomView.ZoomScroll zoom) {
    // Recomputed on every zoom or scroll event; the prefetch at the end reads it.
    visiblePages = computeVisibleRange(zoom);

    // zoomLevel changes only in the case flagged by zoom.stable, or on the first call while it is still
    // 0. This keeps rendering at a stable level between those updates.
    if (zoom.stable || zoomLevel == 0) {
      zoomLevel = zoom.zoom;
    }
    // Passes the zoom view's visible area to the paginated view before any page view is created or
    // redrawn below.
    paginatedView.setViewArea(zoomView.getVisibleArea());

    // Covers every page view added so far; with no pages added it is the empty range 0 to -1.
    IntRange allPages = new IntRange(0, paginatedView.addedPages - 1);
    IntRange safePages = visiblePages;
    // For example, visible pages 3 to 5 out of 0 to 9 give safe pages 2 to 6, clamped to the pages
    // that have been added.
    if (!ViewerFlags.loadVisiblePagesOnly) {
      // Keep one page above and below the visible ones.
      safePages = new IntRange(
          Math.max(safePages.start - 1, allPages.start),
          Math.min(safePages.end + 1, allPages.end));
    }
    // The first pass only cancels tasks. Views are detached later, and only when zoom.stable is set.
    IntRange[] offloadedRange = allPages.subtract(safePages);
    for (IntRange offloaded : offloadedRange) {
      releasePages(offloaded, false);
    }

    // These are the margin pages, which are kept but not shown, such as 2 and 6 in the example
    // above. Their tiles are dropped, and only a whole-page bitmap is kept.
    IntRange[] loadingRanges = safePages.subtract(visiblePages);
    for (IntRange loading : loadingRanges) {
      for (int page : loading) {
        pdfLoader.getState(page).cancelTileTasks();

        PageItemContract.PageItem item = paginatedView.pageViews.get(page);
        if (item == null) {
          item = createPageView(page);
        }

        MosaicView view = item.getMosaicView();

        view.clearTiles();
        float zoomLevel = this.zoomLevel;
        // Draw a low resolution version of the page that is close to the viewport.
        if (view.pageBitmap == null && !ViewerFlags.disableFastDraw) {
          // For example, zoomLevel 1.5 on a 600x800 page gives width 900. A maximum texture of
          // 4096 caps the width at min(4096, 4096*600/800 = 3072), so 900 stays, and the height
          // follows the aspect ratio: 900*800/600 = 1200.
          int width = (int) (zoomLevel * view.dimensions.width);
          int maxWidth = MosaicView.getMaxTextureSize(view.getContext());
          int cappedWidth = Math.min(width,
              Math.min(maxWidth, maxWidth * view.dimensions.width / view.dimensions.height));
          // A zoomLevel of 0 or a zero-width page makes the cap 0; this is logged instead of
          // requesting an empty bitmap.
          if (cappedWidth <= 0) {
            ViewerErrorLogger.logError("MosaicView", "requestFastDrawAtWidth",
                String.format("Invalid width cap:%s z:%s", cappedWidth, zoomLevel));
          } else {
            Dimensions dimensions = new Dimensions(cappedWidth,
                cappedWidth * view.dimensions.height / view.dimensions.width);
            view.tileListener.requestPageBitmap(dimensions);
          }
        }
        // Margin pages still get their text, links and selection or search overlays, so they are
        // ready when scrolled into view.
        updatePageOverlays(page);
      }
    }

    // Create the views of newly visible pages.
    boolean newlyVisiblePages = false;
    // Any visible page without a view gets one here, and the flag records that a layout pass must
    // happen before drawing.
    for (int page : visiblePages) {
      if (paginatedView.pageViews.get(page) == null) {
        createPageView(page);
        newlyVisiblePages = true;
      }
    }

    // A stable zoom re-renders at the new zoomLevel. Newly created views are posted to the main
    // handler so they are measured first; otherwise the pages are redrawn at once with their
    // overlays.
    if (zoom.stable) {
      if (newlyVisiblePages) {
        // New pages must be laid out before they are redrawn.
        MainThreadUtils.mainHandler.post(
            new PostLayoutRunnable(this, visiblePages));
      } else {
        redrawPages(visiblePages);
      }

      // Only now, after the visible pages have been handled, are the views of distant pages
      // actually detached.
      for (IntRange offloaded : offloadedRange) {
        releasePages(offloaded, true);
      }
    } else if (zoomLevel == zoom.zoom) {
      if (newlyVisiblePages) {
        MainThreadUtils.mainHandler.post(new LayoutRunnable(this, visiblePages));
      } else {
        refreshPages(visiblePages);
      }
    }

    if (ViewerFlags.logTiledViews) {
      Iterator iterator = new PageViewList(paginatedView).iterator();
      while (iterator.hasNext()) {
        MosaicView page = (PageMosaicView) iterator.next();
        if (page.pageBitmap != null) {
          page.toString();
        }
      }
    }

    // Request the layout of pages ahead of the last visible page.
    int pageL = visiblePages.end;
    pageL = pageL + Math.min(pageL + 2, 100);
    layoutPagesUpTo(Math.max(pageL, reach));
  }

  /**
   * Updates each page's tiles to zoomLevel without touching overlays; a missing view is created
   * first.
   */
  void refreshPages(IntRange visiblePages) {
    for (int page : visiblePages) {
      PageItemContract.PageItem item = paginatedView.pageViews.get(page);
      if (item == null) {
        item = createPageView(page);
      }

      MosaicView mosaicView = item.getMosaicView();
      mosaicView.updateZoom(zoomLevel);
    }
  }

  /**
   * Builds the page's mosaic view and, when accessibility is on, wraps it together with a links
   * view. The item is added to the paginated view before touch handling is attached, and
   * getMosaicView still returns the inner mosaic view in either case.
   */
  PageItemContract.PageItem createPageView(final int page) {
    TileLoadCallback callback = new TileLoadCallback(this, page);
    Dimensions dimensions = paginatedView.pageDimensions[page];
    Activity activity = getActivity();
    TaskExecutor tileResources = DefaultTileSettings.executor;
    ObservableSupport.BooleanListenerSet<ZoomView.ZoomScroll> zoomScroll = zoomView.zoomScroll;
    PageItemContract.PageItem item = new PageMosaicView(activity, page, dimensions, callback, tileResources);
    if (AccessibilityHelper.isAccessibilityEnabled(activity)) {
      item = new AccessibilityPageWrapper(activity, page, (PageMosaicView) item,
          new PageLinksView(activity, zoomScroll));
    }
    paginatedView.addPageView(item);
    GestureTracker gestureTracker = new GestureTracker("PageView", getActivity());
    item.getPageView().setOnTouchListener(gestureTracker);
    gestureTracker.listener = new PageGestureListener(item);
    PageMosaicView mosaicView = item.getMosaicView();
    // Pages created after the discussions were loaded get their anchor overlay here; earlier pages
    // get it in onDiscussionsLoaded.
    if (commentAnchors != null) {
      mosaicView.setupCommentAnchorOverlay(commentAnchors, pdfLoader);
      if (pendingAnchor != null && pendingAnchor.page == page) {
        // Posted so that the page is measured before the anchor is restored.
        MainThreadUtils.mainHandler.post(
            new RestoreAnchorRunnable(this));
      }
    }

    return item;
  }

  /**
   * Same as refreshPages, but also requests the text and links and reapplies the selection or
   * search overlay.
   */
  void redrawPages(IntRange visiblePages) {
    for (int page : visiblePages) {
      PageItemContract.PageItem item = paginatedView.pageViews.get(page);
      if (item == null) {
        item = createPageView(page);
      }

      MosaicView mosaicView = item.getMosaicView();
      mosaicView.updateZoom(zoomLevel);
      updatePageOverlays(page);
    }
  }

  /**
   * The text and links are each requested at most once per page state and never for a broken page.
   * The selection overlay takes precedence over search results, and when there is no query the
   * overlay is cleared.
   */
  void updatePageOverlays(int page) {
    PageItemContract.PageItem item = paginatedView.pageViews.get(page);
    if (item == null) {
      item = createPageView(page);
    }

    PageMosaicView mosaicView = item.getMosaicView();

    // Load the text of this page for accessibility if it isn't there yet.
    if (mosaicView.pageText == null && AccessibilityHelper.isTouchExplorationEnabled(mosaicView.getContext())) {
      PdfPageTasks state = pdfLoader.getState(page);
      if (!state.broken && state.pageTextTask == null) {
        state.pageTextTask = state.new GetPageTextTask();
        state.loader.decodeThread.schedule(state.pageTextTask);
      }
    }

    // Load the links of this page if they aren't there yet.
    if (mosaicView.pageLinks == null) {
      PdfPageTasks state = pdfLoader.getState(page);
      if (!state.broken && state.pageLinksTask == null) {
        state.pageLinksTask = state.new GetPageLinksTask();
        state.loader.decodeThread.schedule(state.pageLinksTask);
      }
    }

    // Apply selection.
    PageSelection selection = selectionModel.selection.value;
    // -1 matches no page index, so without a selection every page falls through to the search
    // branch.
    int selectedPage = selection != null ? selection.page : -1;
    if (page == selectedPage) {
      mosaicView.setOverlay(new HighlightDrawable(selectionModel.selection.get()));
    } else {
      String query = searchModel.query.get();
      // Apply search.
      if (query != null) {
        // A page already drawing a search overlay keeps its results and is not searched again.
        boolean isDrawingSearch = mosaicView.overlays.get("SearchOverlayKey") != null;
        if (!isDrawingSearch) {
          ViewerComponents pdfLoader = this.pdfLoader;
          PdfPageTasks state = pdfLoader.getState(page);
          // Drop search results that no longer match the current query.
          if (!state.broken && state.searchTask != null
              && !state.searchTask.query.equals(query)) {
            if (state.searchTask != null) {
              PdfTask task = state.searchTask;
              if (!task.cancelPosted) {
                task.cancelPosted = true;
                MainThreadUtils.post(new CancelTask(task));
              }
              state.searchTask = null;
            }
          }

          // Search the page if it hasn't been searched yet.
          if (state.searchTask == null) {
            state.searchTask = state.new SearchPageTextTask(query);
            state.loader.decodeThread.schedule(state.searchTask);
          }
        }
      } else {
        mosaicView.setOverlay(null);
      }
    }
  }

  // Cancels the pending tasks of the given pages, and removes their views if detach is set.
  private void releasePages(IntRange pages, boolean detach) {
    for (int page : pages) {
      PdfPageTasks pdfState = pdfLoader.getState(page);
      if (pdfState.layoutTask != null) {
        PdfTask loadTask =
            pdfState.layoutTask;
        if (!loadTask.cancelPosted) {
          loadTask.cancelPosted = true;
          MainThreadUtils.post(new CancelTask(loadTask));
        }
        pdfState.layoutTask = null;
      }
      if (pdfState.bitmapTask != null) {
        PdfTask bitmapTask =
            pdfState.bitmapTask;
        if (!bitmapTask.cancelPosted) {
          bitmapTask.cancelPosted = true;
          MainThreadUtils.post(new CancelTask(bitmapTask));
        }
        pdfState.bitmapTask = null;
      }
      pdfState.cancelTileTasks();
      if (pdfState.pageTextTask != null) {
        PdfTask advance =
            pdfState.pageTextTask;
        if (!advance.cancelPosted) {
          advance.cancelPosted = true;
          MainThreadUtils.post(new CancelTask(advance));
        }
        pdfState.pageTextTask = null;
      }
      if (pdfState.selectionTask != null) {
        PdfTask advance =
            pdfState.selectionTask;
        if (!advance.cancelPosted) {
          advance.cancelPosted = true;
          MainThreadUtils.post(new CancelTask(advance));
        }
        pdfState.selectionTask = null;
      }
      if (pdfState.pageLinksTask != null) {
        PdfTask advance =
            pdfState.pageLinksTask;
        if (!advance.cancelPosted) {
          advance.cancelPosted = true;
          MainThreadUtils.post(new CancelTask(advance));
        }
        pdfState.pageLinksTask = null;
      }

      if (detach) {
        // Removes the child at the page's index from the paginated view.
        paginatedView.removeViewAt(page);
        if (commentAnchors != null) {
          // Prevent anchors of removed pages from setting an overlay.
          TileSelectionMap al = commentAnchors.pagesByIndex.get(page);
          if (al != null) {
            al.listener = null;
          }
        }
      }
    }
  }

  /**
   * Created for each page view in createPageView; it handles long-press selection and taps on
   * links, comment anchors and full screen for that page.
   */
  final class PageGestureListener extends GestureTracker.GestureHandler {

    private PdfViewerFragment viewer;
    private PageItemContract.PageItem page;

    PageGestureListener(PageItemContract.PageItem linkWrapper) {
      viewer = PdfViewerFragment.this;
      page = linkWrapper;
    }

    @Override
    public boolean onDown(MotionEvent e) {
      // Returning true claims the gesture, so the later long-press and tap callbacks are
      // delivered.
      return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
      // The selection starts and ends at the press point; both ends are given the same boundary.
      SelectionBoundary initialSelection = SelectionBoundary.atPoint(
          (int) e.getX(), (int) e.getY());
      PdfPageTasks state = viewer.pdfLoader.getState(page.getPageIndex());
      // Cancel a pending selection before starting a new one.
      if (state.selectionTask != null) {
        PdfTask task = state.selectionTask;
        if (!task.cancelPosted) {
          task.cancelPosted = true;
          MainThreadUtils.post(new CancelTask(task));
        }
        state.selectionTask = null;
      }
      // Broken pages never start a selection; the pending one was already cancelled above.
      if (!state.broken && state.selectionTask == null) {
        state.selectionTask = state.new SelectionTask(
            initialSelection, initialSelection);
        state.loader.decodeThread.schedule(state.selectionTask);
      }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
      // If there's a selection, then clear it.
      boolean hasSelection = viewer.selectionModel != null && viewer.selectionModel.selection.get() != null;
      if (hasSelection) {
        viewer.selectionModel.setSelection(null);
      }

      PageMosaicView mosaicView = page.getMosaicView();

      final Point point = new Point((int) e.getX(), (int) e.getY());
      LinkRects links = mosaicView.pageLinks;
      String hitTestLink = null;
      if (links != null) {
        // The tap is hit-tested in page coordinates against the link rectangles, which are only
        // available after GetPageLinksTask has filled them in.
        hitTestLink = mosaicView.pageLinks.getUrlAtPoint(point.x, point.y);
      }
      if (hitTestLink != null) {
        LinkHelper.openLink(hitTestLink, viewer.getActivity());
      }
      if (viewer.commentAnchors != null) {
        String clickedDiscussionId =
            viewer.commentAnchors.hitTestLink((int) e.getX(), (int) e.getY(), page.getPageIndex());
        if (viewer.commentListener != null) {
          // The opener is called even when no anchor was hit, so it receives a null id.
          viewer.commentListener.openDiscussion(clickedDiscussionId);
        }
        if (clickedDiscussionId != null) {
          return true;
        }
      }

      // Full screen toggles only when the tap did nothing else: no selection was cleared and no
      // link was hit.
      if (viewer.fullScreenControl != null && !hasSelection && hitTestLink == null) {
        viewer.fullScreenControl.toggleFullScreen();
      }
      return true;
    }
  }

  @Override
  public void onScrollChanged(int top, int bottom) {
    // Stored in the fragment arguments so the values are still there when a later view is created.
    getArguments().putInt("topSpace", top);
    getArguments().putInt("bottomSpace", bottom);

    if (zoomView != null) {
      applyTopMargins();
    }
  }

  /**
   * Must be called before onContentsAvailable for selection and find mode to be set up.
   */
  @Override
  public void onDataReady(FullScreenController listener) {
    if (listener == null) {
      throw new NullPointerException();
    }
    controlsListener = listener;
  }

  @Override
  public void setFullScreenControl(FullScreenController control) {
    if (control == null) {
      throw new NullPointerException();
    }
    fullScreenControl = control;
  }

  /**
   * The padding is added to the existing padding, once per view; for example, padding 8 with
   * topSpace 56 becomes 64. The scrollbar margins copy the padding.
   */
  private void applyTopMargins() {
    if (!scrollMarginsSet && getArguments().containsKey("topSpace")) {
      int topSpace = getArguments().getInt("topSpace", 0);
      int bottomSpace = getArguments().getInt("bottomSpace", 0);

      zoomView.setPadding(zoomView.getPaddingLeft(),
          topSpace + zoomView.getPaddingTop(),
          zoomView.getPaddingRight(),
          bottomSpace + zoomView.getPaddingBottom());
      fastScroll.setScrollbarMarginTop(zoomView.getPaddingTop());
      fastScroll.setScrollbarMarginBottom(zoomView.getPaddingBottom());

      scrollMarginsSet = true;
    }

    if (topBar != null) {
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
          topBar.overlay.getLayoutParams();
      // Unlike the padding, the top bar's margin is set on every call from the current topSpace.
      params.topMargin = getArguments().getInt("topSpace", 0);
    }
  }

  @Override
  public void onHostAttached(DiscussionOpener commenter) {
    commentListener = commenter;
  }

  /**
   * Builds the anchor index only when comment anchors are enabled, and attaches it to every
   * existing page view; views created later get it in createPageView.
   */
  @Override
  public void onDiscussionsLoaded(List<String> commentData) {
    if (ViewerFlags.enableCommentAnchors) {
      commentAnchors = new PageLinkIndex(commentData);
      if (paginatedView != null) {
        Iterator pages = new PageViewList(paginatedView).iterator();
        while (pages.hasNext()) {
          PageMosaicView page = (PageMosaicView) pages.next();
          page.setupCommentAnchorOverlay(commentAnchors,
              pdfLoader);
        }
      }
    }
  }

  @Override
  public void onDiscussionSelected(String discussionId) {
    if (commentAnchors == null) {
      return;
    }

    TileInfo anchors = commentAnchors.resolveLink(discussionId);
    if (anchors == null) {
      return;
    }

    boolean containsOffset = false;
    // A page without a view cannot be scrolled to yet, so its layout is requested and the anchor
    // is kept as pending.
    if (anchors.page >= paginatedView.addedPages) {
      layoutPagesUpTo(anchors.page + 1);
    } else {
      Point offset = anchors.origin;
      if (offset == null) {
        offset = new Point(0, 0);
      } else {
        containsOffset = true;
      }

      // convert offset within page to scaled zoom space
      int scaledX = (int)
          ((1.0 * offset.x / paginatedView.pageDimensions[anchors.page].width)
              * paginatedView.getWidth());
      // Y is the offset scaled by the same factor as X, added to the page's top.
      int scaledY = (int)
          ((1.0 * offset.y / paginatedView.pageDimensions[anchors.page].width)
              * paginatedView.getWidth()) + paginatedView.pageTops[anchors.page];
      zoomView.centerAt(scaledX, scaledY);
    }

    // An anchor without an origin is centred at (0, 0) of the page and also kept, so it is
    // restored once layout is done.
    if (!containsOffset) {
      // remember this so can scroll to it once layout is done
      pendingAnchor = anchors;
    } else {
      pendingAnchor = null;
    }
  }

  /**
   * When no view exists yet, the listener waits in pendingZoomListener until onActivityCreated
   * registers it.
   */
  @Override
  public void onZoomChanged(Observable.Observer<ZoomView.ZoomScroll> listener) {
    if (listener == null) {
      throw new NullPointerException();
    }
    if (zoomView != null) {
      zoomSubscription = zoomView.zoomScroll.addObserver(listener);
    } else {
      pendingZoomListener = listener;
    }
  }

  @Override
  protected void onContentsAvailable(DisplayData document, Bundle savedInstanceState) {
    this.documentFile = document;

    // Shifting by 20 bits gives whole megabytes, rounded down; for example, 5,500,000 bytes gives
    // 5.
    int sizeMb = (int) (document.openable.length() >> 20);
    TrackerHelper.tracker.trackPdfInfoWithValue("size", String.valueOf(TrackerHelper.bucketPageCount(sizeMb)).concat("MB"), sizeMb);

    Context context = getActivity().getApplicationContext();
    TaskExecutor tileResources = DefaultTileSettings.executor;
    LoaderCallbacks listener = loaderListener;
    // Avoids wrapping a listener that is already a WeakPdfLoaderCallbacks a second time.
    WeakPdfLoaderCallbacks callbacks =
        listener instanceof WeakPdfLoaderCallbacks
            ? (WeakPdfLoaderCallbacks) listener : new WeakPdfLoaderCallbacks(listener);

    PdfLoaderService pdfLoaderService = new PdfLoaderService(context);
    ViewerComponents loader = new ViewerComponents(context,
        pdfLoaderService, document, tileResources, callbacks, PageStateRegistry.currentPageInfo());
    // The service gets its document loader and status notifier before connect is called with the
    // document's uri.
    pdfLoaderService.documentLoader =
        new DocumentLoadRunner(loader);
    pdfLoaderService.statusNotifier =
        new WeakStatusNotifier(callbacks);
    pdfLoaderService.connect(document.uri);
    pdfLoader = loader;

    if (ViewerFlags.enableDiskCache) {
      diskCache = new PdfStateCache(getActivity().getCacheDir());
    }

    searchModel = new SearchModel(pdfLoader);
    searchModel.query.addObserver(searchQueryListener);
    searchModel.selectedMatch.addObserver(searchResultListener);

    selectionModel = new PageSelectionTracker(pdfLoader);
    selectionModel.selection.addObserver(selectionListener);

    // Needs zoomView and paginatedView, so it must run after onCreateView.
    scrollHelper = new ScrollHelper<>(selectionModel,
        zoomView, paginatedView);

    // Controllers are created only when onDataReady has already supplied controlsListener, and
    // only once.
    if (controlsListener != null && selectionController == null) {
      if (controlsListener == null) {
        throw new NullPointerException();
      }
      if (selectionModel == null) {
        throw new NullPointerException();
      }
      boolean allowed = selectionController == null;
      if (!(allowed)) {
        throw new IllegalStateException();
      }

      selectionController = new SelectionController<>(
          getActivity(), controlsListener, selectionModel);
      FindCallbacks findCallbacks = new FindCallbacks(this);
      findController = new FindInFileMode(
          getActivity(), controlsListener, findCallbacks);
    }

    // Raises reach to the saved first unloaded page, so layout is requested again for pages the
    // previous instance had reached; a saved 12 makes layoutForZoom request at least pages 0 to
    // 11.
    if (savedInstanceState != null) {
      int lastPage = savedInstanceState.getInt("plr");
      reach = Math.max(reach, lastPage);
    }
  }
}
