/*
 * Applies loader callbacks for a PDF to the fragment held in viewer, covering layout, rendering,
 * search, selection, feature tracking, status and password prompts. Most callbacks that touch the
 * UI first check that the view state is not NO_VIEW. Page-level updates also require the page
 * index to be below paginatedView.addedPages and a page view to be bound. onDocumentLoaded sizes
 * the PaginatedView arrays, the per-page match counts and the feature tracker, which later
 * callbacks index by page. Scrolling to a search match or to a pending anchor is deferred to the
 * main handler through the two runnables.
 */
package unnamed;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.data.DisplayStage;
import com.google.android.apps.viewer.data.DisplayState;
import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.pdflib.LinkRects;
import com.google.android.apps.viewer.pdflib.MatchRects;
import com.google.android.apps.viewer.pdflib.PdfStatus;
import com.google.android.apps.viewer.select.PageSelection;
import com.google.android.apps.viewer.tracker.Category;
import com.google.android.apps.viewer.util.CycleRange;
import com.google.android.apps.viewer.viewer.Viewer;
import com.google.android.apps.viewer.viewer.pdf.Feature;
import com.google.android.apps.viewer.viewer.pdf.PageMosaicView;
import com.google.android.apps.viewer.viewer.pdf.PaginatedView;
import com.google.android.apps.viewer.viewer.pdf.SearchModel;

import java.util.Arrays;

/**
 * Listens for events sent to the UI from the PdfLoader service.
 */
final class PdfDocumentListener implements LoaderCallbacks {
    /**
     * The fragment that every callback reads and updates; the posted runnables reach it through
     * this field.
     */
    public final PdfViewerFragment viewer;

    PdfDocumentListener(PdfViewerFragment pdfViewerFragment) {
        this.viewer = pdfViewerFragment;
    }

    /**
     * Closes the dialog tagged password-dialog only if it is a TextInputFragment whose target is
     * this viewer, so a dialog owned by another fragment stays open. A null fragment manager
     * counts as no dialog.
     */
    private final void dismissPasswordDialog() {
        FragmentManager fragmentManager = this.viewer.getFragmentManager();
        Fragment findFragmentByTag;
        DialogFragment passwordDialog;
        if (fragmentManager != null
                && (findFragmentByTag = fragmentManager.findFragmentByTag("password-dialog")) instanceof TextInputFragment) {
            passwordDialog = (TextInputFragment) findFragmentByTag;
        } else {
            passwordDialog = null;
        }
        if (passwordDialog != null && this.viewer.equals(passwordDialog.getTargetFragment())) {
            passwordDialog.dismiss();
        }
    }

    /**
     * Records in the current registry session that the PDF awaits a password. It fetches or
     * creates the builder for the current page, using -1 when no page is known, and sets the PDF
     * type code, the FULL_CONTENT stage and the AWAITING_PASSWORD state. With no current session
     * nothing is stored.
     */
    private static void recordPasswordState() {
        Integer currentPage;
        if (PageStateRegistry.current != null) {
            currentPage = PageStateRegistry.current.pageIndex;
        } else {
            currentPage = null;
        }
        int pageIndex = currentPage != null ? currentPage : -1;
        DisplayType displayType = DisplayType.PDF;
        Integer typeCode = DisplayTypeEventMap.codes.get(displayType);
        DisplayStage displayStage = DisplayStage.FULL_CONTENT;
        DisplayState displayState = DisplayState.AWAITING_PASSWORD;
        if (PageStateRegistry.current != null) {
            PageState session = PageStateRegistry.current;
            DisplayInfo.DisplayInfoBuilder displayInfo = session.pageTiles.get(pageIndex);
            if (displayInfo == null) {
                displayInfo = new DisplayInfo.DisplayInfoBuilder((byte) 0);
                session.pageTiles.put(pageIndex, displayInfo);
            }
            displayInfo.viewerType = typeCode;
            displayInfo.displayStage = displayStage.code;
            displayInfo.state = displayState.code;
        }
    }

    /**
     * The first bitmap after view creation shows the zoom view and moves the state from
     * VIEW_CREATED to VIEW_READY, so the feature scan is scheduled only on that transition. The
     * bitmap itself goes to the page's mosaic view if the page is laid out and bound.
     */
    @Override
    public final void onBitmapRendered(int pageIndex, Bitmap bitmap) {
        if (this.viewer.viewState.value == Viewer.ViewState.VIEW_CREATED) {
            this.viewer.zoomView.setVisibility(View.VISIBLE);
            this.viewer.viewState.set(Viewer.ViewState.VIEW_READY);
            FrameBuffer frameBuffer = this.viewer.searchHighlighter;
            ViewerComponents pdfLoader = this.viewer.pdfLoader;
            if (!ViewerFeatureFlags.deferPageLoading) {
                // Walks pages up to the tracker's capacity; the tracker is created in
                // onDocumentLoaded from the page count.
                for (int page = 0; page < frameBuffer.capacity; page++) {
                    PdfPageTasks pageState = pdfLoader.getState(page);
                    // Skips broken pages and pages that already have a features task, so a task
                    // is never scheduled twice.
                    if (!pageState.broken && !PageRenderFlags.renderTiles && pageState.featuresTask == null) {
                        pageState.featuresTask = pageState.new PageFeaturesTask();
                        pageState.loader.decodeThread.schedule(pageState.featuresTask);
                    }
                }
            }
        }
        if (this.viewer.viewState.get() != Viewer.ViewState.NO_VIEW) {
            PdfViewerFragment pdfViewerFragment = this.viewer;
            // A page counts as shown only after onPageDimensions has added it and a page view is
            // bound; otherwise the bitmap is not applied.
            boolean pageShown = pageIndex < pdfViewerFragment.paginatedView.addedPages
                    && pdfViewerFragment.paginatedView.pageViews.get(pageIndex) != null;
            if (pageShown) {
                this.viewer.paginatedView.pageViews.get(pageIndex).getMosaicView().setPageBitmap(bitmap);
            }
        }
    }

    /**
     * Hands the clone result to a pending printResult, if there is one, then clears the field so
     * the same result is not set twice.
     */
    @Override
    public final void onCloneFinished(boolean success) {
        if (this.viewer.printResult != null) {
            this.viewer.printResult.set(Boolean.valueOf(success));
        }
        this.viewer.printResult = null;
    }

    @Override
    public final void onDocumentLoaded(int numPages) {
        // A zero or negative page count is routed to the PDF_ERROR status instead of loading.
        if (numPages <= 0) {
            onStatusChanged(PdfStatus.PDF_ERROR);
            return;
        }
        this.viewer.serviceBound = true;
        this.viewer.pageCount = numPages;
        if (this.viewer.viewState.get() != Viewer.ViewState.NO_VIEW) {
            PaginatedView paginatedView = this.viewer.paginatedView;
            if (numPages < 0) {
                throw new IllegalArgumentException(
                        new StringBuilder(37).append("Num pages should be >= 0, ").append(numPages).toString());
            }
            // A maxPages of -1 means the view is not initialized yet, so the dimension and top
            // arrays are sized to numPages. A repeat call keeps the existing arrays and only
            // checks that the count agrees.
            if (paginatedView.maxPages != -1) {
                ViewerErrorLogger.checkArgument(numPages == paginatedView.maxPages, "PaginatedView", "init",
                        String.format("called with different value %d, was %d.", Integer.valueOf(numPages),
                                Integer.valueOf(paginatedView.maxPages)));
            } else {
                paginatedView.maxPages = numPages;
                paginatedView.pageDimensions = new Dimensions[paginatedView.maxPages];
                paginatedView.pageTops = new int[paginatedView.maxPages];
            }
            dismissPasswordDialog();
            this.viewer.prefetchAround(1);
            this.viewer.topBar.totalPages = numPages;
            SearchModel searchModel = this.viewer.searchModel;
            // Each page's match count starts at -1, meaning not yet counted; onMatchesFound fills
            // in each page once. The count iterator and the running total are reset along with it.
            searchModel.matchCounts = new int[numPages];
            if (searchModel.matchCounts != null) {
                Arrays.fill(searchModel.matchCounts, -1);
            }
            searchModel.countIterator = null;
            searchModel.totalMatches = 0;
        }
        if (this.viewer.eventTracker != null) {
            EventDispatcher.instance.runEvent("PICO_CLICK_TO_VIEW");
            // The current page index, or -1 when there is no registry session, tags the
            // load-timing report.
            Integer currentPage = PageStateRegistry.current != null ? PageStateRegistry.current.pageIndex : null;
            int pageIndex = currentPage != null ? currentPage : -1;
            this.viewer.eventTracker.reportLoadTiming(pageIndex,
                    new LoadTimingInfo(this.viewer.documentFile.displayType, DisplayStage.FULL_CONTENT,
                            DisplayState.LOADED, this.viewer.restoringState, 59035));
        }
        // A fresh per-page feature tracker for onSizeChanged, which advances its index once per
        // page.
        this.viewer.searchHighlighter = new FrameBuffer(numPages);
        PdfViewerFragment pdfViewerFragment = this.viewer;
        // With the disk cache flag on and a cache present, cached state for the document's URI is
        // loaded through ProgressFutures and passed to a ZoomViewUpdater for the zoom view.
        if (ViewerFlags.enableDiskCache && pdfViewerFragment.diskCache != null) {
            ProgressFutures.submit(new CachedStateLoader(pdfViewerFragment.diskCache, pdfViewerFragment.documentFile.uri))
                    .addCallback(new ZoomViewUpdater(pdfViewerFragment.zoomView));
        }
    }

    /**
     * Links are applied only to pages that are laid out and bound, and a null LinkRects is
     * ignored.
     */
    @Override
    public final void onLinksLoaded(int pageIndex, LinkRects linkRects) {
        if (this.viewer.viewState.get() != Viewer.ViewState.NO_VIEW && linkRects != null) {
            PdfViewerFragment pdfViewerFragment = this.viewer;
            boolean pageShown = pageIndex < pdfViewerFragment.paginatedView.addedPages
                    && pdfViewerFragment.paginatedView.pageViews.get(pageIndex) != null;
            if (pageShown) {
                this.viewer.paginatedView.pageViews.get(pageIndex).setPageLinks(linkRects);
            }
        }
    }

    /**
     * Ignores results for any query other than the current one. For the current query it records
     * the page's match count once, may move the selection onto this page, lets the search
     * continue, and redraws the page's highlight overlay.
     */
    @Override
    public final void onMatchesFound(String text, int page, MatchRects rects) {
        if (this.viewer.viewState.get() != Viewer.ViewState.NO_VIEW
                && text.equals(this.viewer.searchModel.query.get())) {
            SearchModel searchModel = this.viewer.searchModel;
            int trackedPages = searchModel.matchCounts != null ? searchModel.matchCounts.length : -1;
            // matchCounts is created only by onDocumentLoaded, so matches arriving before it are a
            // state error.
            if (trackedPages < 0) {
                throw new IllegalStateException("updateMatches should only be called after setNumPages");
            }
            String query = searchModel.query.value;
            if (text != null ? text.equals(query) : query == null) {
                // The -1 guard keeps a repeated result for a page from being counted twice; 3
                // matches reported twice for page 2 still add only 3 to totalMatches.
                if (searchModel.matchCounts[page] == -1) {
                    searchModel.matchCounts[page] = rects.size();
                    searchModel.totalMatches += rects.size();
                }
                // The pending next-match search is waiting on exactly this page and the page has
                // matches, so the selection moves here.
                if (searchModel.nextMatchIterator != null && searchModel.nextMatchIterator.hasNext()
                        && searchModel.nextMatchIterator.current().intValue() == page && !rects.isEmpty()) {
                    // When the last selection was on this same page, the new rects replace the old
                    // ones. The choice keeps the position by picking the match nearest the old
                    // selected match's character index.
                    if (searchModel.lastMatch != null && searchModel.lastMatch.page == page) {
                        ObservableSupport.BooleanListenerSet selectedMatch = searchModel.selectedMatch;
                        MatchSelection previous = searchModel.lastMatch;
                        MatchSelection updated;
                        if (rects.isEmpty()) {
                            updated = new MatchSelection(query, previous.page, MatchRects.NO_MATCHES, -1);
                        } else if (previous.matches.isEmpty()) {
                            int previousPage = previous.page;
                            if (rects.isEmpty()) {
                                updated = new MatchSelection(query, previousPage, MatchRects.NO_MATCHES, -1);
                            } else {
                                updated = new MatchSelection(query, previousPage, rects, 0);
                            }
                        } else {
                            // For example, if the old selected match sat at character index 120,
                            // the new selection is the match in rects nearest index 120.
                            int charIndex = previous.matches.isEmpty() ? 0
                                    : previous.matches.getCharIndex(previous.selectedIndex);
                            updated = new MatchSelection(query, previous.page, rects,
                                    rects.getMatchNearestCharIndex(charIndex));
                        }
                        selectedMatch.set(updated);
                    } else {
                        // A backward search lands on the page's last match and a forward one on
                        // its first; with 4 matches the index is 3 or 0.
                        int selectedIndex = searchModel.nextMatchIterator.cycleRange.direction
                                == CycleRange.Direction.BACKWARDS ? rects.size() - 1 : 0;
                        searchModel.selectedMatch.set(new MatchSelection(query, page, rects, selectedIndex));
                    }
                    // Remembers the selection and clears the iterator, so results for other pages
                    // do not move the selection again.
                    searchModel.lastMatch = searchModel.selectedMatch.value;
                    searchModel.nextMatchIterator = null;
                }
                // When continueIf with the next-match iterator returns false, the count iterator
                // is tried with the IS_MATCHCOUNT_UNKNOWN condition instead.
                if (!searchModel.continueIf(SearchModel.Condition.IS_MATCHCOUNT_UNKNOWN_OR_POSITIVE,
                        searchModel.nextMatchIterator)) {
                    searchModel.continueIf(SearchModel.Condition.IS_MATCHCOUNT_UNKNOWN, searchModel.countIterator);
                }
                searchModel.notifyChanged();
            }
            PdfViewerFragment pdfViewerFragment = this.viewer;
            boolean pageShown = page < pdfViewerFragment.paginatedView.addedPages
                    && pdfViewerFragment.paginatedView.pageViews.get(page) != null;
            if (pageShown) {
                PageMosaicView mosaicView = this.viewer.paginatedView.pageViews.get(page).getMosaicView();
                SearchModel currentModel = this.viewer.searchModel;
                MatchSelection selected = currentModel.selectedMatch.value;
                int selectedPage = selected != null ? selected.page : -1;
                HighlightDrawable overlay;
                // On the selected match's page the overlay marks the selected match. Other pages
                // get plain highlights of these rects only if the query still matches; otherwise
                // the overlay is cleared with null.
                if (page == selectedPage) {
                    MatchSelection current = currentModel.selectedMatch.value;
                    overlay = null;
                    if (!current.matches.isEmpty()) {
                        overlay = new HighlightDrawable(current.matches, current.selectedIndex);
                    }
                } else {
                    Object currentQuery = currentModel.query.value;
                    boolean sameQuery = text != null ? text.equals(currentQuery) : currentQuery == null;
                    overlay = null;
                    if (sameQuery) {
                        overlay = new HighlightDrawable(rects);
                    }
                }
                mosaicView.setOverlay(overlay);
            }
        }
    }

    /**
     * Records page dimensions in page order. An index already added is logged and ignored, an
     * index at or past maxPages is logged, and a gap is backfilled. It then posts scrolling for a
     * match or anchor on this page, and relays out if the page is visible.
     */
    @Override
    public final void onPageDimensions(int pageIndex, Dimensions dimensions) {
        if (this.viewer.viewState.get() != Viewer.ViewState.NO_VIEW) {
            PaginatedView paginatedView = this.viewer.paginatedView;
            if (dimensions == null) {
                throw new NullPointerException(null);
            }
            if (pageIndex < paginatedView.addedPages) {
                ViewerErrorLogger.logError("PaginatedView", "addPage", String.format("ignored add page#%d < %d",
                        Integer.valueOf(pageIndex), Integer.valueOf(paginatedView.addedPages)));
            } else if (pageIndex >= paginatedView.maxPages) {
                ViewerErrorLogger.logError("PaginatedView", "addPage",
                        String.format("cant add page - not initialized?page#%d >= maxpages:%d",
                                Integer.valueOf(pageIndex), Integer.valueOf(paginatedView.maxPages)));
            } else {
                // Earlier missing pages get this page's dimensions, so addedPages stays a count of
                // contiguous pages. For example, with addedPages at 2 and pageIndex 4, pages 2 and
                // 3 are filled, then page 4, leaving addedPages at 5.
                while (paginatedView.addedPages < pageIndex) {
                    Log.e("PaginatedView", new StringBuilder(26).append("Backfill page# ").append(paginatedView.addedPages).toString());
                    paginatedView.pageDimensions[paginatedView.addedPages] = dimensions;
                    paginatedView.addedPages++;
                }
                paginatedView.pageDimensions[pageIndex] = dimensions;
                paginatedView.addedPages++;
                paginatedView.totalHeight += dimensions.height;
                // The average is taken over all added pages; a total of 3000 over 3 pages gives
                // 1000.
                paginatedView.averageHeight = paginatedView.totalHeight / paginatedView.addedPages;
                paginatedView.updateLayout();
                paginatedView.requestLayout();
            }
            // Pages from addedPages onward still await dimensions.
            this.viewer.firstUnloadedPage = this.viewer.paginatedView.addedPages;
            // Scrolling to the selected match waits until its page has dimensions. It is posted to
            // the main handler, so it runs after this callback returns.
            if (this.viewer.searchModel.query.get() != null && this.viewer.searchModel.selectedMatch.get() != null
                    && this.viewer.searchModel.selectedMatch.get().page == pageIndex) {
                MatchScrollRunnable matchScrollRunnable = new MatchScrollRunnable(this);
                MainThreadUtils.mainHandler.post(matchScrollRunnable);
            }
            if (this.viewer.pendingAnchor != null && this.viewer.pendingAnchor.page == pageIndex) {
                ScrollToPageRunnable scrollToPageRunnable = new ScrollToPageRunnable(this);
                MainThreadUtils.mainHandler.post(scrollToPageRunnable);
            }
            IntRange visibleRange = this.viewer.computeVisibleRange(this.viewer.zoomView.zoomScroll.get());
            // When the visible range is inverted, the label is updated and pages around its end
            // are prefetched, and no relayout happens.
            if (visibleRange.end < visibleRange.start) {
                this.viewer.topBar.updateLabel(visibleRange, this.viewer.zoomLevel, false);
                this.viewer.prefetchAround(visibleRange.end);
                return;
            }
            // A relayout happens only when the new page falls inside the visible range.
            if (pageIndex >= visibleRange.start && pageIndex <= visibleRange.end) {
                this.viewer.layoutForZoom(this.viewer.zoomView.zoomScroll.get());
            }
        }
    }

    /**
     * Marks a page as failed. Its view, created if needed, shows the failure message with a
     * 1-based page number, so page index 0 reads as 1; a toast repeats the message, and a page
     * broken status is tracked.
     */
    @Override
    public final void onPageRefresh(int pageIndex) {
        if (this.viewer.viewState.get() != Viewer.ViewState.NO_VIEW) {
            PageItemContract.PageItem pageItem = this.viewer.paginatedView.pageViews.get(pageIndex);
            if (pageItem == null) {
                pageItem = this.viewer.createPageView(pageIndex);
            }
            pageItem.getMosaicView().setFailure(this.viewer.getString(2131886828, new Object[]{Integer.valueOf(pageIndex + 1)}));
            ToastOptions printSettings = ToastOptions.defaultOptions;
            Context activity = this.viewer.getActivity();
            Toast.makeText(activity, activity.getString(2131886828, new Object[]{Integer.valueOf(pageIndex + 1)}), printSettings.duration).show();
            TrackerHelper.tracker.trackPdfInfo("status", "page broken");
        }
    }

    /**
     * A non-null selection clears any active search query first. The selection model then receives
     * the selection, including null.
     */
    @Override
    public final void onSelectionChanged(int pageIndex, PageSelection pageSelection) {
        if (this.viewer.viewState.get() != Viewer.ViewState.NO_VIEW) {
            if (pageSelection != null) {
                this.viewer.searchModel.setQuery(null, -1);
            }
            this.viewer.selectionModel.setSelection(pageSelection);
        }
    }

    /**
     * Folds one page's feature bits into running flags: form bits into started, annotation bits
     * into seeking, popup or markup comments into buffering, and the link bit into closed. Pages
     * are expected in order; an out-of-order index is only logged, and the index advances either
     * way. For example, a 3-page document reports after its third call.
     */
    @Override
    public final void onSizeChanged(int pageIndex, int featureBits) {
        if (this.viewer.searchHighlighter != null) {
            FrameBuffer frameBuffer = this.viewer.searchHighlighter;
            if (pageIndex != frameBuffer.index) {
                Log.w("PageFeatureTracker", String.format("Unexpected: pages not tracked in order - %d instead of %d", Integer.valueOf(pageIndex), Integer.valueOf(frameBuffer.index)));
            }
            frameBuffer.index++;
            boolean hasForm = (featureBits & Feature.FORM_TEXT_FIELD.mask) != 0
                    || (featureBits & Feature.FORM_BUTTON.mask) != 0
                    || (featureBits & Feature.FORM_CHOICE.mask) != 0
                    || (featureBits & Feature.FORM_SIGNATURE.mask) != 0;
            frameBuffer.started |= hasForm;
            boolean hasAnnotation = (featureBits & Feature.ANNOTATION_FIXED_TEXT.mask) != 0
                    || (featureBits & Feature.ANNOTATION_POPUP_TEXT.mask) != 0
                    || (featureBits & Feature.ANNOTATION_MARKUP.mask) != 0
                    || (featureBits & Feature.ANNOTATION_SHAPE.mask) != 0;
            frameBuffer.seeking |= hasAnnotation;
            boolean hasComment = (featureBits & Feature.ANNOTATION_POPUP_TEXT.mask) != 0;
            if (!hasComment) {
                hasComment = (featureBits & Feature.ANNOTATION_MARKUP.mask) != 0;
            }
            frameBuffer.buffering |= hasComment;
            frameBuffer.closed |= (featureBits & Feature.LINK.mask) != 0;
            // Report the document's features once every page has been seen.
            if (frameBuffer.index == frameBuffer.capacity) {
                if (frameBuffer.started) {
                    TrackerHelper.tracker.trackPdfInfo("docFeatures", "hasForm");
                }
                if (frameBuffer.seeking) {
                    TrackerHelper.tracker.trackPdfInfo("docFeatures", "hasAnnotation");
                }
                if (frameBuffer.buffering) {
                    TrackerHelper.tracker.trackPdfInfo("docFeatures", "hasComment");
                }
                if (frameBuffer.closed) {
                    TrackerHelper.tracker.trackPdfInfo("docFeatures", "hasLink");
                }
                // The pool record, when present, receives the same four flags.
                if (frameBuffer.pool != null) {
                    frameBuffer.pool.hasForm = frameBuffer.started;
                    frameBuffer.pool.hasAnnotation = frameBuffer.seeking;
                    frameBuffer.pool.hasComment = frameBuffer.buffering;
                    frameBuffer.pool.hasLink = frameBuffer.closed;
                    String.format("FileInfoRecord: %s", new Object[]{frameBuffer.pool.build()});
                }
                Integer currentPage = PageStateRegistry.current != null ? PageStateRegistry.current.pageIndex : null;
                TrackerHelper.AbstractTracker pageTracker = TrackerHelper.tracker.setPageCount(currentPage);
                // A single featuresTracked event is built after the flags; the code it carries is
                // the one set last, 59045.
                ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
                Integer eventCode = 59000;
                if (eventCode == null) {
                    throw new NullPointerException("Null eventCode");
                }
                builder.eventCode = eventCode;
                builder.category = Category.PDF_INFO;
                builder.action = "docFeatures";
                builder.label = "featuresTracked";
                Integer featuresEventCode = 59045;
                if (featuresEventCode == null) {
                    throw new NullPointerException("Null eventCode");
                }
                builder.eventCode = featuresEventCode;
                pageTracker.trackEvent(builder.build());
            }
        }
    }

    /**
     * Any status dismisses the password dialog, and with quitOnError set it also finishes the
     * activity. The switch is keyed on ordinal, so reordering PdfStatus changes which branch runs:
     * 0 and 4 set ERROR, 1 and 2 throw, and 3 shows a toast with the file name.
     */
    @Override
    public final void onStatusChanged(PdfStatus status) {
        if (this.viewer.viewState.get() != Viewer.ViewState.NO_VIEW) {
            dismissPasswordDialog();
            if (this.viewer.getArguments().getBoolean("quitOnError")) {
                this.viewer.getActivity().finish();
            }
            // statusName is what gets tracked after the switch. Case 3 extends it for non-PDF
            // files, giving a name followed by a colon and the display type.
            String statusName = status.name();
            switch (status.ordinal()) {
                case 0:
                case 4:
                    this.viewer.viewState.set(Viewer.ViewState.ERROR);
                    break;
                case 1:
                case 2: {
                    String statusText = String.valueOf(status);
                    throw new IllegalArgumentException(new StringBuilder(31 + String.valueOf(statusText).length()).append("Document not loaded but status ").append(statusText).toString());
                }
                case 3: {
                    ToastOptions printSettings = ToastOptions.defaultOptions;
                    Context activity = this.viewer.getActivity();
                    Toast.makeText(activity, activity.getString(2131886819, new Object[]{this.viewer.documentFile.name}), printSettings.duration).show();
                    if (this.viewer.documentFile.displayType != DisplayType.PDF) {
                        String baseName = String.valueOf(statusName);
                        String typeName = String.valueOf(this.viewer.documentFile.displayType);
                        statusName = new StringBuilder(2 + String.valueOf(baseName).length() + String.valueOf(typeName).length()).append(baseName).append(": ").append(typeName).toString();
                    }
                    break;
                }
                default:
                    break;
            }
            TrackerHelper.tracker.trackPdfInfo("status", statusName);
        }
    }

    /**
     * Text is applied only to pages that are laid out and bound.
     */
    @Override
    public final void onTextLoaded(int pageIndex, String text) {
        if (this.viewer.viewState.get() != Viewer.ViewState.NO_VIEW) {
            PdfViewerFragment pdfViewerFragment = this.viewer;
            boolean pageShown = pageIndex < pdfViewerFragment.paginatedView.addedPages
                    && pdfViewerFragment.paginatedView.pageViews.get(pageIndex) != null;
            if (pageShown) {
                this.viewer.paginatedView.pageViews.get(pageIndex).getMosaicView().setPageText(text);
            }
        }
    }

    /**
     * Tiles are applied only to pages that are laid out and bound.
     */
    @Override
    public final void onTileRendered(int pageIndex, DefaultTileSettings.MosaicTile tile, Bitmap bitmap) {
        if (this.viewer.viewState.get() != Viewer.ViewState.NO_VIEW) {
            PdfViewerFragment pdfViewerFragment = this.viewer;
            boolean pageShown = pageIndex < pdfViewerFragment.paginatedView.addedPages
                    && pdfViewerFragment.paginatedView.pageViews.get(pageIndex) != null;
            if (pageShown) {
                this.viewer.paginatedView.pageViews.get(pageIndex).getMosaicView().setTileBitmap(tile, bitmap);
            }
        }
    }

    /**
     * Marks the document as password protected. If the fragment is not both resumed and entered,
     * the loader connection is unbound once, guarded by bound, instead of prompting. Otherwise the
     * tagged dialog is reused, or created with this fragment as target, and needsRetry shows its
     * error and records the awaiting state again. Without needsRetry, the password-protected
     * status is tracked.
     */
    @Override
    public final void onPasswordChecked(boolean needsRetry) {
        this.viewer.passwordProtected = true;
        PdfViewerFragment pdfViewerFragment = this.viewer;
        boolean active = pdfViewerFragment.isResumed() && pdfViewerFragment.entered;
        if (!active) {
            if (pdfViewerFragment.pdfLoader != null) {
                PdfLoaderService connection = pdfViewerFragment.pdfLoader.sheetData;
                if (connection.bound) {
                    connection.context.unbindService(connection);
                    connection.bound = false;
                }
            }
        } else if (pdfViewerFragment.viewState.get() != Viewer.ViewState.NO_VIEW) {
            FragmentManager fragmentManager = pdfViewerFragment.getFragmentManager();
            Fragment findFragmentByTag;
            TextInputFragment passwordPrompt;
            if (fragmentManager != null
                    && (findFragmentByTag = fragmentManager.findFragmentByTag("password-dialog")) instanceof TextInputFragment) {
                passwordPrompt = (TextInputFragment) findFragmentByTag;
            } else {
                passwordPrompt = null;
            }
            // A new prompt records the awaiting-password state right away; with needsRetry it is
            // recorded a second time below.
            if (passwordPrompt == null) {
                passwordPrompt = new TextInputFragment();
                passwordPrompt.setTargetFragment(pdfViewerFragment, 0);
                passwordPrompt.finishOnCancel = pdfViewerFragment.getArguments().getBoolean("exitOnCancel");
                passwordPrompt.show(fragmentManager, "password-dialog");
                recordPasswordState();
            }
            if (needsRetry) {
                passwordPrompt.showError();
                recordPasswordState();
            } else {
                TrackerHelper.tracker.trackPdfInfo("status", "password-protected");
            }
        }
    }
}
