package unnamed;


import android.app.Activity;
import android.app.FragmentManager;
import android.net.Uri;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.data.DisplayStage;
import com.google.android.apps.viewer.data.DisplayState;
import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.data.FileType;
import com.google.android.apps.viewer.data.Openable;
import com.google.android.apps.viewer.film.DocumentPreview;
import com.google.android.apps.viewer.film.ElasticScrollView;
import com.google.android.apps.viewer.film.FilmScrollView;
import com.google.android.apps.viewer.film.FilmView;
import com.google.android.apps.viewer.tracker.Category;
import com.google.android.apps.viewer.viewer.Viewer;

/**
 * Keeps the frames of the film view in step with the files of the model, their previews
 * and their viewers.
 */
public final class FilmStrip {
    /**
     * Waits for the owner's frame to reach a final state, then lets the owner load the file
     * unless the frame was cancelled.
     */
    public static final class PendingViewer {
        private FileRecord file;
        private ViewerDelegate owner;

        /**
         * Creates a new PendingViewer instance.
         * @param owner The owner waiting for its frame
         * @param file The FileRecord of the file to load
         */
        public PendingViewer(ViewerDelegate owner, FileRecord file) {
            this.owner = owner;
            this.file = file;
        }

        /**
         * Called when a frame has reached a new state. Only the owner's frame is handled.
         * @param frameId The frame that changed its state.
         * @param state Its related DisplayState.
         */
        public final void onStateChanged(int frameId, DisplayState state) {
            // Only the frame this viewer waits for is handled; state changes of other frames leave
            // it pending.
            if (owner.pageIndex != frameId) return;
            // The owner's pager drops this pending viewer before loading, so it is acted on at
            // most once, whether or not the frame was cancelled.
            owner.viewerPager.pendingViewer = null;
            if (state != DisplayState.CANCELLED) {
                owner.loadDiscussions(file);
            }
        }
    }

    /**
     * Observes the file array and updates the frames when files are added or replaced.
     */
    final class FileArrayObserver implements ObservableList.ListObserver {
        /** The strip whose frames follow the file array. */
        final FilmStrip owner = FilmStrip.this;


        @Override
        public final void onItemInserted(int index, final Object object) {
            // The change is handled on the main thread.
            MainThreadUtils.post(new FileChangeTask(this, index, (FileRecord) object));
        }

        @Override
        public final void onItemChanged(int index, Object oldItem,
                                         Object newItem) {
            // The casts assume the array holds only FileRecord items; any other type throws
            // ClassCastException here.
            final FileRecord oldFile = (FileRecord) oldItem;
            final FileRecord newFile = (FileRecord) newItem;

            // A replacement by a file with another name is ignored.
            if (FileProperty.fileName.readValue(oldFile.bundle).equals(FileProperty.fileName.readValue(newFile.bundle))) {
                // This null check comes after oldFile has already been read in the name test
                // above, so a null oldFile fails earlier. Every listed property must match for the
                // replacement to count as unchanged.
                if (oldFile != null
                        && FileProperty.mimeType.equalValues(
                        FileProperty.mimeType.readValue(newFile.bundle),
                        FileProperty.mimeType.readValue(oldFile.bundle))
                        && FileProperty.fileLength.equalValues(
                        FileProperty.fileLength.readValue(newFile.bundle),
                        FileProperty.fileLength.readValue(oldFile.bundle))
                        && FileProperty.localDisplayUri.equalValues(
                        FileProperty.localDisplayUri.readValue(newFile.bundle),
                        FileProperty.localDisplayUri.readValue(oldFile.bundle))
                        && FileProperty.remoteDisplayUri.equalValues(
                        FileProperty.remoteDisplayUri.readValue(newFile.bundle),
                        FileProperty.remoteDisplayUri.readValue(oldFile.bundle))
                        && FileProperty.localPreviewUri.equalValues(
                        FileProperty.localPreviewUri.readValue(newFile.bundle),
                        FileProperty.localPreviewUri.readValue(oldFile.bundle))
                        && FileProperty.fileFlags.equalValues(
                        FileProperty.fileFlags.readValue(newFile.bundle),
                        FileProperty.fileFlags.readValue(oldFile.bundle))
                        && FileProperty.version.equalValues(
                        FileProperty.version.readValue(newFile.bundle),
                        FileProperty.version.readValue(oldFile.bundle))) {
                    /* The file is the same..
                     * do nothing
                     */
                } else {
                    // Both tasks are posted in this order, so the main thread runs the change task
                    // before the replace task for the same index.
                    MainThreadUtils.post(new FileChangeTask(this, index, newFile));
                    MainThreadUtils.post(new FileReplaceTask(this, newFile, index));
                }
            }

        }

        @Override
        public String toString() {
            return "FilmStrip#fileArrayObserver";
        }
    }

    /**
     * A ProgressFuture.FutureCallback that installs a downloaded preview in its frame.
     */
    final class PreviewDownloadCallback
            implements ProgressFuture.FutureCallback {

        /**
         * Index of the frame for which this is the preview callback
         */
        private int position;

        PreviewDownloadCallback(int position) {
            this.position = position;
        }

        @Override
        public final void onSuccess(Object object) {
            boolean showFileInfo = true;
            Openable openable = (Openable) object;
            // Frames, views and model positions are touched only on the main thread; a call from
            // another thread fails at once.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                throw new IllegalStateException("Error - not running on the UI thread.");
            }
            // An index already in the decoded set gets no preview and no state report.
            if (!model.loadedIndices.contains(position)) {
                FileRecord file = (FileRecord) model.infoMap.items.get(position);
                DisplayType displayType = resolveType(file);
                boolean isImage = displayType == DisplayType.IMAGE;
                // The progress bar is shown only when the frame is the current position and the
                // file displays as an image.
                if (position == model.currentIndex.get().intValue() && isImage) {
                    actionBar.progressBarController.view.clear();
                }
                FilmFrame frame = getOrCreateFrame(position);
                String filename = FileProperty.fileName.readValue(file.bundle);
                Long fileSize = FileProperty.fileLength.readValue(file.bundle);
                // A frame keeps its first preview; a later download for it is only logged and
                // dropped, though LOADED is still reported below.
                if (frame.views.get(DisplayStage.PREVIEW) != null) {
                    Log.w("FilmFrame-#" + frame.frameId,
                            "Install preview: has already one!" + openable.toString());
                } else {
                    PreviewFactory factory = frame.controller;
                    int frameId = frame.frameId;
                    // An unknown display type (null) still shows file info; only a known type the
                    // factory does not support hides it.
                    if (displayType != null && !factory.previewTypes.contains(displayType)) {
                        showFileInfo = false;
                    }
                    // The size is added only when it is present and positive, e.g. a name and a
                    // 2048-byte size give the name, an em dash, then the short form of the size
                    // from Formatter.
                    if (showFileInfo && fileSize != null && fileSize > 0L) {
                        filename = filename + " \u2014 "
                                + Formatter.formatShortFileSize(factory.context, fileSize);
                    }
                    FileInfo.PageMetricsBuilder previewInfo;
                    // With no current page state, the view factory gets a null builder; otherwise
                    // one builder per frame id is created once and then reused.
                    if (PageStateRegistry.current != null) {
                        PageState pageState = PageStateRegistry.current;
                        previewInfo = pageState.pageInfos.get(frameId);
                        if (previewInfo == null) {
                            previewInfo = new FileInfo.PageMetricsBuilder();
                            pageState.pageInfos.put(frameId, previewInfo);
                        }
                    } else {
                        previewInfo = null;
                    }
                    OpenableLoaderFactory source = new OpenableLoaderFactory(factory, openable);
                    PreviewThumbnailDecoder renderer = new PreviewThumbnailDecoder(factory);
                    Futures.Function viewBuilder;
                    if (showFileInfo) {
                        viewBuilder = factory.new DocumentPreviewFactory(filename, displayType, previewInfo);
                    } else {
                        viewBuilder = factory.new ImagePreviewFactory(previewInfo);
                    }
                    // The source and renderer run in that order on a background task, and the
                    // callback then installs the view into the frame.
                    Futures.SettableFuture<View> previewView = new Futures.SettableFuture<View>();
                    ProgressFutures.addCallback(ProgressFutures.submit(ProgressFutures.transform(source, renderer)),
                            viewBuilder, previewView);
                    previewView.addCallback(new PreviewCallback(frame, openable, displayType));
                }
                // The state is reported once the preview load has been started, not after the view
                // is installed.
                notifyState(position, DisplayStage.PREVIEW, DisplayState.LOADED);
                if (pendingViewer != null) {
                    pendingViewer.onStateChanged(position, DisplayState.LOADED);
                }
            }
        }

        @Override
        public final void onFailure(Throwable error) {
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                throw new IllegalStateException("Error - not running on the UI thread.");
            }
            // A failed download is reported as ERROR both to the load timing and to a pending
            // viewer waiting on this position.
            notifyState(position, DisplayStage.PREVIEW, DisplayState.ERROR);
            if (pendingViewer != null) {
                pendingViewer.onStateChanged(position, DisplayState.ERROR);
            }
        }

        @Override
        public final void onProgress(float progress) {
            /* do nothing */
        }
    }

    public final FullScreenController actionBar;
    public final ActionDispatcher eventTracker;
    public final FragmentManager fragmentManager;
    public FilmScrollView scrollView;
    public FilmView filmView;

    /**
     * See loadAuthenticatedUri()
     */
    public FlagProvider featureGate;

    /**
     * A mapping from preview position to frame.
     */
    public final SparseArray<FilmFrame> frames;

    public final FileTypeIcons iconFactory;

    /**
     * Stays -1 until set elsewhere; notifyState compares it to the frame id before sending the
     * click-to-view event.
     */
    public int pendingPosition = -1;

    public boolean interactive;

    public final FilmModel model;

    /**
     * Position of the current frame.
     */
    public int currentPosition = -1;

    public boolean restartPending = false;

    public final Observable.Observer<Integer> targetPositionObserver;
    public final MetadataFiller positionTracker;
    public final PagePreloader frameScheduler;
    public final Observable.Observer<Integer> settledObserver;
    public final Observable.Observer<Boolean> viewStateObserver;

    public boolean hasPendingEvent;
    public TrackerHelper.TimingReporter pendingTracker;

    public PendingViewer pendingViewer;

    public boolean clickToViewSent;

    /** Set once the first file's type has been reported as loaded. */
    public boolean wasLoaded;

    public final MimeTypeConfig typeResolver;
    /**
     * Loads the previews in order to show them in the frames.
     */
    public final FilmFetcher previewLoader;

    public final PreviewFactory previewFactory;
    private boolean viewerRestored;
    public final ViewerHost viewerManager;

    public boolean isVisibleToUser;

    /** Set while the activity is stopped (between onStop and onStart). */
    public boolean stopped;

    public final ObservableList.ListObserver<FileRecord> fileArrayObserver;

    /**
     * Builds the film view for the model and subscribes to the model's updates.
     *
     * @param activity      The current activity
     * @param config        Configuration of Document Types
     * @param tracker       The load timing to report to, may be null
     */
    public FilmStrip(
            final Activity activity,
            FetchingOpenableProvider loader,
            ViewerHost viewerManager,
            FilmModel model,
            MimeTypeConfig config,
            final TrackerHelper.TimingReporter tracker,
            ViewerContext contextHolder,
            FullScreenController actionBar,
            ActionDispatcher eventTracker) {

        this.settledObserver = new SettledObserver(this);
        this.targetPositionObserver = new TargetPositionObserver(this);
        this.eventTracker = eventTracker;

        this.viewStateObserver = new ViewStateObserver(this);

        this.viewerManager = viewerManager;
        // The model is checked before it is used below, since the fetcher, preloader and frame
        // array all read from it.
        if (model == null) {
            throw new NullPointerException();
        }
        this.model = model;
        this.typeResolver = config;
        this.pendingTracker = tracker;
        this.actionBar = actionBar;
        previewLoader = new FilmFetcher(model, loader,
                new ContentMimeTypeResolver(activity.getContentResolver()), config);
        frameScheduler = new PagePreloader(model, previewLoader, new PagePreloader.ViewerHolder(this));
        // The initial capacity matches the file count; this only sizes the array, and frames are
        // still created lazily.
        frames = new SparseArray<FilmFrame>(model.fileCount);

        iconFactory = new FileTypeIcons(activity, actionBar);
        previewFactory = new PreviewFactory(activity, contextHolder, actionBar);
        positionTracker = new MetadataFiller(loader, loader.diskCache);
        if (ViewerFlags.ENABLE_AUTHENTICATED_URI) {
            featureGate = ((FlagProviderSource) null).getFlagProvider();
            this.featureGate.getEnabled().addObserver(viewStateObserver);
        }
        fileArrayObserver = new FileArrayObserver();
        // Observers are attached before the views are inflated, so a change fired right away
        // reaches code that reads scrollView or filmView while they are still null.
        model.positionObservable.addObserver(settledObserver);
        model.requestedIndex.addObserver(targetPositionObserver);
        model.infoMap.addObserver(fileArrayObserver);

        scrollView = (FilmScrollView) activity.getLayoutInflater().inflate(R.layout.filmstrip, null);
        filmView = (FilmView) scrollView.findViewById(R.id.film);
        // The film view and scroll view may be bound to a model only once; a second binding
        // throws.
        if (filmView.model != null) {
            throw new IllegalStateException("model init a second time");
        }
        filmView.model = this.model;
        filmView.tabDimensions = this.model.dimensions;
        if (scrollView.positionModel != null) {
            throw new IllegalStateException("model init a second time");
        }
        scrollView.positionModel = this.model;
        // Reset the zoom of the scroll content.
        if (((ElasticScrollView) scrollView).child != null) {
            ((ElasticScrollView) scrollView).child.setScaleY(1.0F);
            ((ElasticScrollView) scrollView).child.setScaleX(1.0F);
            ((ElasticScrollView) scrollView).currentScale = 1.0F;
        }
        fragmentManager = activity.getFragmentManager();
    }

    /**
     * Resolves the type of a given file.
     */
    final DisplayType resolveType(FileRecord file) {
        String mimeType = FileProperty.mimeType.readValue(file.bundle);
        // The lookup is tried twice with the same MIME type, then once with the converted type;
        // null means no display type was found.
        DisplayType displayType = typeResolver.getDisplayType(mimeType);
        if (displayType == null) {
            displayType = typeResolver.getDisplayType(mimeType);
            if (displayType == null) {
                displayType = typeResolver.getDisplayType(typeResolver.getConvertedType(mimeType));
            }
        }
        return displayType;
    }

    /**
     * Retrieves the FilmFrame with the given index in the FilmFrame array.
     * If it hasn't its instance yet, it creates a new one (and stores its reference in the array).
     */
    protected final FilmFrame getOrCreateFrame(int index) {
        FilmFrame frame = frames.get(index);
        if (frame == null) {
            FrameLayout container = new FrameLayout(filmView.getContext());
            // Frame containers get ids offset by 100.
            container.setId(index + 100);
            if (ViewerFlags.DEBUG_FRAME_BACKGROUND) {
                container.setBackgroundColor(0xFFFF00FF);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    filmView.tabWidth(index), LinearLayout.LayoutParams.MATCH_PARENT);
            // The 2-pixel side margins are set per frame on top of the width that the film view
            // computes for that index.
            params.setMargins(2, 0, 2, 0);
            filmView.addView(container, params);
            frame = new FilmFrame(container, index, viewerManager, previewFactory);
            frame.showIcon(iconFactory.createIconView(FileType.UNKNOWN));
            frames.put(index, frame);
            ViewerTrackerEvent.Builder event = new ViewerTrackerEvent.Builder();
            // The event code is set twice and the last value, 59001, is the one sent.
            event.eventCode = 59000;
            event.category = Category.EVENT;
            event.action = "iconLoaded";
            event.label = "";
            event.eventCode = 59001;
            TrackerHelper.tracker.trackEvent(event.build());
        }
        return frame;
    }

    public final void restoreViewers() {
        // Only frames that were created are visited; SparseArray keys may have gaps.
        for (int i = 0; i < frames.size(); i++) {
            int index = frames.keyAt(i);
            FilmFrame frame = frames.get(index);
            if (frame != null) {
                Viewer viewer = frame.viewerManager.getViewer(frame.frameId);
                if (viewer != null) {
                    ViewerHost frameViewerManager = frame.viewerManager;
                    // Throws if the host is stopped, so this must run before the host stops.
                    ViewerErrorLogger.checkArgument(!frameViewerManager.stopped, "ViewerManager", "restore",
                            "Cannot restore viewer when stopped");
                    frameViewerManager.viewers.add(viewer);
                    frame.attachViewer(viewer);
                }
                if (frame.viewer != null) {
                    viewerRestored = true;
                }
            }
        }
        // viewerRestored is always true after this call, so later load timings report it as a
        // restore even when no viewer existed.
        if (!viewerRestored) {
            Log.w("FilmStrip", "FilmStrip - There was no Viewer to restore. ");
            viewerRestored = true;
        }
    }

    /**
     * Can be called after the frame has been put in a new state in order to report this
     * state to the pending LoadTiming, if any.
     *
     * @param frameId      The index of the frame
     * @param displayStage The stage of display for the frame (ICON, PREVIEW,
     *                     FULL_CONTENT)
     * @param state        The state the frame has been put in (LOADED, ERROR, ...)
     */
    final void notifyState(
            int frameId, DisplayStage displayStage, DisplayState state) {

        // Cancelled states are never reported, and each call that does report clears the pending
        // tracker, so one timing reports at most once.
        if (state != DisplayState.CANCELLED
                && pendingTracker != null) {
            DisplayType type = resolveTypeAt(frameId);

            Integer fileTypeCode = DisplayTypeEventMap.codes.get(type);
            if (PageStateRegistry.current != null) {
                PageState currentFrameState = PageStateRegistry.current;
                DisplayInfo.DisplayInfoBuilder builder =
                        currentFrameState.pageTiles.get(frameId);
                if (builder == null) {
                    builder = new DisplayInfo.DisplayInfoBuilder();
                    currentFrameState.pageTiles.put(frameId, builder);
                }
                builder.viewerType = fileTypeCode;
                builder.displayStage = displayStage.code;
                builder.state = state.code;
            }

            // Click-to-view is sent only the first time, and only for the pending position when it
            // is also the current one; before that, other frames report nothing and leave the
            // tracker pending.
            if (!clickToViewSent && pendingPosition == frameId
                    && frameId == currentPosition) {
                EventDispatcher.instance.runEvent("PICO_CLICK_TO_VIEW");
                pendingTracker.reportLoadTiming(frameId, new LoadTimingInfo(
                        type, displayStage, state, viewerRestored, 59035));
                clickToViewSent = true;
            } else if (clickToViewSent) {
                pendingTracker.reportLoadTiming(frameId, new LoadTimingInfo(
                        type, displayStage, state,
                        viewerRestored, 59036));
            } else {
                return;
            }
            pendingTracker = null;
        }
    }

    /** Shows the given error on the frame, and in the action bar if the frame is the current one. */
    final void showFrameError(FilmFrame frame, int index, TextProvider error) {
        // The view is updated only when the error changes; the banner below is still shown again
        // for the current frame each time.
        if (error != frame.preview) {
            View previewView = frame.views.get(DisplayStage.PREVIEW);
            if (previewView instanceof DocumentPreview) {
                DocumentPreview preview = (DocumentPreview) previewView;
                preview.findViewById(R.id.loading_spinner).setVisibility(View.GONE);
            }
            frame.preview = error;
            // Falls back to the icon when the frame has no preview view to show.
            if (!frame.showView(DisplayStage.PREVIEW)) {
                frame.showView(DisplayStage.ICON);
            }
        }
        if (index == model.currentIndex.get().intValue()) {
            actionBar.overlayController.show(error);
        }
    }

    final void onViewerLoaded(
            Viewer viewer, final int position) {

        notifyState(position, DisplayStage.FULL_CONTENT, DisplayState.LOADED);

        TrackerHelper.AbstractTracker frameTracker = TrackerHelper.tracker.setPageCount(Integer.valueOf(position));
        FileRecord file = (FileRecord) model.infoMap.items.get(position);

        String filename = FileProperty.mimeType.readValue(file.bundle);
        ViewerTrackerEvent.Builder event = new ViewerTrackerEvent.Builder();
        event.eventCode = 59000;
        event.category = Category.ACTION;
        event.action = "viewerLoaded";
        event.label = filename;
        frameTracker.trackEvent(event.build());

        // The action bar follows only the current position; viewers that load in the background
        // for other frames leave it alone.
        if (model.currentIndex.get().intValue() == position) {
            actionBar.setCurrentContent(viewer);
            loadAuthenticatedUri();
        }
    }

    final void onViewerReady(FilmFrame frame, int position, Viewer viewer) {
        TextProvider error = frame.preview;
        // A viewer in the ERROR state with no frame error gets the NO_OP text, so an error is
        // still shown.
        if (error == null && viewer != null &&
                viewer.viewState.get() == Viewer.ViewState.ERROR) {
            error = FilmFrame.NO_OP;
        }
        if (error != null) {
            showFrameError(frame, position, error);
        }
    }

    /** Looks up the authenticated URI of the current file when the feature gate is enabled. */
    final void loadAuthenticatedUri() {
        int position = model.currentIndex.get().intValue();
        // featureGate is null unless ENABLE_AUTHENTICATED_URI is set.
        if (featureGate != null && featureGate.getEnabled().getValue()) {
            FileRecord fileRecord = (FileRecord) model.infoMap.items.get(position);
            AuthenticatedUri authenticatedUri = FileProperty.remoteDisplayUri.readValue(fileRecord.bundle);
            if (authenticatedUri != null) {
                Uri uri = authenticatedUri.uri;
                FileProperty.mimeType.readValue(fileRecord.bundle);
            }
        }
    }

    /**
     * Releases the viewers of the frames that are far from the given index.
     */
    final void releaseDistantFrames(int index) {
        // Frames within distance of the index keep their viewers, e.g. distance 2 around index 5
        // keeps 4, 5 and 6; distance 4 keeps 2 to 8.
        int distance = ViewerFlags.ENABLE_CACHE_PREVIOUS_NEXT
                ? 2 : 4;
        for (int position = 0; position < model.fileCount; position++) {
            if (Math.abs(position - index) < distance) {
                continue;
            }
            FilmFrame frame = frames.get(position);
            if (frame != null) {
                frame.killViewer();
            }
        }
    }

    /**
     * Resolves the display type of the file at the given index, or null if there is no file.
     * @param index The index of the frame in the files array
     */
    final DisplayType resolveTypeAt(int index) {
        // Assumes the index is within the files array.
        FileRecord file = (FileRecord) model.infoMap.items.get(index);
        return file != null ? resolveType(file) : null;
    }
}
