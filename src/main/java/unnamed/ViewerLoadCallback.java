/*
 * Receives the progress, result and failure of loading one film strip page's full content, and
 * updates that page's frame, the shared progress bar and state reporting. All three callbacks must
 * run on the main thread and ignore a page already among the model's loaded indices. On success it
 * restarts an already showing viewer with new data when built for a restart; otherwise, on the
 * current page, it restarts or creates the viewer, then clears the preview, waits for readiness
 * and reports the page as loaded. On failure a forbidden response opens or reuses a password
 * dialog, and other errors map to a ViewerError shown in the frame.
 */
package unnamed;

import android.app.Fragment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.client.FileFlag;
import com.google.android.apps.viewer.data.DisplayStage;
import com.google.android.apps.viewer.data.DisplayState;
import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.data.ViewerError;
import com.google.android.apps.viewer.film.DocumentPreview;
import com.google.android.apps.viewer.tracker.Category;
import com.google.android.apps.viewer.viewer.Viewer;
import com.google.bionics.scanner.docscanner.R;

import java.util.Arrays;
import java.util.HashSet;

final class ViewerLoadCallback implements ProgressFuture.FutureCallback {
    public boolean finished;
    /**
     * True when this load replaces the contents of a viewer already showing full content, rather
     * than loading the page normally.
     */
    private boolean restarting;
    public final int pageIndex;
    public final FilmStrip manager;

    ViewerLoadCallback(FilmStrip filmStrip, int pageIndex, boolean restarting) {
        this.manager = filmStrip;
        this.pageIndex = pageIndex;
        this.restarting = restarting;
        // The shared progress bar is reset to zero for every new load, before any progress
        // arrives.
        this.manager.actionBar.progressBarController.reset();
        this.manager.actionBar.progressBarController.view.setProgress(0);
        DelayedTask delayedTask = new DelayedTask(this);
        // DelayedTask is given this callback and runs 400 ms later on the main handler.
        MainThreadUtils.mainHandler.postDelayed(delayedTask, 400L);
    }

    @Override
    public void onProgress(float progress) {
        if (!(Looper.getMainLooper().getThread() == Thread.currentThread())) {
            throw new IllegalStateException("Error - not running on the UI thread.");
        }
        // Progress is shown only for the page on screen while it is not yet loaded; progress for
        // neighbouring pages is dropped.
        if (!this.manager.model.loadedIndices.contains(this.pageIndex) && this.pageIndex == this.manager.model.currentIndex.get().intValue()) {
            this.manager.actionBar.progressBarController.setProgress(progress);
        }
    }

    @Override
    public void onSuccess(Object result) {
        DisplayData data = (DisplayData) result;
        if (!(Looper.getMainLooper().getThread() == Thread.currentThread())) {
            throw new IllegalStateException("Error - not running on the UI thread.");
        }
        if (!this.manager.hasPendingEvent && !this.manager.model.loadedIndices.contains(this.pageIndex)) {
            // Clearing restartPending here means a later ForbiddenException shows the password
            // dialog without calling showError, since onFailure only does that while the flag is
            // still set.
            this.manager.restartPending = false;
            boolean onPage = this.pageIndex == this.manager.model.currentIndex.get().intValue();
            // The frame is created if the page has none yet, so the steps below always have one to
            // work on.
            FilmFrame orCreateFrame = this.manager.getOrCreateFrame(this.pageIndex);
            Viewer viewer = null;
            if (!ViewerFlags.disableViewers) {
                // A restart acts only when the frame already shows full content; otherwise viewer
                // stays null and only the preview clearing and state steps below run.
                if (this.restarting) {
                    if (orCreateFrame.isShowing(DisplayStage.FULL_CONTENT)) {
                        ViewerHost viewerManager = orCreateFrame.viewerManager;
                        Viewer current = orCreateFrame.viewer;
                        if (current == null) {
                            throw new NullPointerException(null);
                        }
                        ViewerErrorLogger.checkArgument(!viewerManager.stopped, "ViewerManager", "startViewer", "Cannot restart viewer when stopped");
                        boolean sameType = current.getDisplayType().equals(data.displayType);
                        String message = String.format("Viewer %s / contents %s", current.getDisplayType(), data.displayType);
                        // New data must keep the running viewer's display type; for example, a PDF
                        // viewer given TEXT contents throws IllegalArgumentException naming both
                        // types.
                        if (!sameType) {
                            throw new IllegalArgumentException(message);
                        }
                        ViewerFragment contentsViewer = (ViewerFragment) current;
                        // The new data is stored under "data" in the viewer's arguments before
                        // loadContents and restart, so the arguments match what was just loaded.
                        current.getArguments().putBundle("data", data.toBundle());
                        String savedArg = String.valueOf(data.toBundle());
                        current.logEvent('B', new StringBuilder(10 + String.valueOf(savedArg).length()).append("Saved arg ").append(savedArg).toString());
                        contentsViewer.loadContents(data, null);
                        current.restart();
                        int id = current.getId();
                        String contentType = String.valueOf(data.displayType);
                        new StringBuilder(27 + String.valueOf(contentType).length()).append("Restart viewer ").append(id).append("/").append(contentType);
                        // Each branch appends a label and the milliseconds since the frame's
                        // stopwatch started to the frame's timing log, for example "Viewer
                        // (restarted):350; ".
                        RealtimeStopwatch.CallbackBuilder timings = orCreateFrame.timer;
                        StringBuffer buffer = timings.log.append("Viewer (restarted)").append(":");
                        RealtimeStopwatch timer = timings.timer;
                        buffer.append(SystemClock.elapsedRealtime() - timer.startTime).append("; ");
                        viewer = orCreateFrame.viewer;
                    }
                } else if (onPage) {
                    View previewView = orCreateFrame.views.get(DisplayStage.PREVIEW);
                    if (previewView instanceof DocumentPreview) {
                        // Hides the progress bar that the document preview starts with visible.
                        previewView.findViewById(R.id.tile_stack_progress_bar).setVisibility(View.GONE);
                    }
                    // An existing viewer is restarted; otherwise a new one is created in the
                    // frame's container and attached.
                    if (orCreateFrame.viewer != null) {
                        orCreateFrame.viewer.restart();
                        orCreateFrame.updateVisibility();
                        RealtimeStopwatch.CallbackBuilder timings = orCreateFrame.timer;
                        StringBuffer buffer = timings.log.append("Viewer (restart)").append(":");
                        RealtimeStopwatch timer = timings.timer;
                        buffer.append(SystemClock.elapsedRealtime() - timer.startTime).append("; ");
                    } else {
                        Viewer created = orCreateFrame.viewerManager.createViewer(orCreateFrame.container, this.manager.actionBar, data);
                        RealtimeStopwatch.CallbackBuilder timings = orCreateFrame.timer;
                        StringBuffer buffer = timings.log.append("Viewer (create)").append(":");
                        RealtimeStopwatch timer = timings.timer;
                        buffer.append(SystemClock.elapsedRealtime() - timer.startTime).append("; ");
                        orCreateFrame.attachViewer(created);
                    }
                    Viewer viewerOrNull = orCreateFrame.viewer;
                    // If this page is the pending position and the strip was not yet visible to
                    // the user, a media viewer is told it is paused, and the flag is set so this
                    // happens only once.
                    if (this.manager.pendingPosition == this.pageIndex && !this.manager.isVisibleToUser && (viewerOrNull instanceof MediaViewerBase)) {
                        ((MediaViewerBase) viewerOrNull).onPlayerPaused();
                        this.manager.isVisibleToUser = true;
                    }
                    orCreateFrame.updateVisibility();
                    viewer = viewerOrNull;
                }
            }
            // The page's file record supplies the remote display URI; when present, its string
            // form goes into the storage key together with the data's URI.
            FileRecord fileRecord = (FileRecord) this.manager.model.infoMap.items.get(this.pageIndex);
            FileProperty uriProperty = FileProperty.remoteDisplayUri;
            if (uriProperty == null) {
                throw new NullPointerException(null);
            }
            Object authenticatedUri = uriProperty.readValue(fileRecord.bundle);
            String uriString = null;
            if (authenticatedUri != null) {
                FileProperty sameUriProperty = FileProperty.remoteDisplayUri;
                if (sameUriProperty == null) {
                    throw new NullPointerException(null);
                }
                uriString = ((AuthenticatedUri) sameUriProperty.readValue(fileRecord.bundle)).toString();
            }
            StorageKey storageKey = StorageKey.fromUri(data.uri, uriString);
            FileInfo.PageMetricsBuilder statsRecord;
            // Metrics go into the record keyed by the registry's own pageIndex, not this
            // callback's, and the record is created on first use; with no registry state or no
            // page index nothing is recorded.
            if (PageStateRegistry.current != null) {
                PageState collector = PageStateRegistry.current;
                if (collector.pageIndex != null) {
                    int key = collector.pageIndex;
                    FileInfo.PageMetricsBuilder record = collector.pageInfos.get(key);
                    if (record == null) {
                        record = new FileInfo.PageMetricsBuilder((byte) 0);
                        collector.pageInfos.put(key, record);
                    }
                    statsRecord = record;
                } else {
                    statsRecord = null;
                }
            } else {
                statsRecord = null;
            }
            if (statsRecord != null) {
                statsRecord.schemeCode = ViewerTypeMap.codes.get(storageKey.scheme);
                statsRecord.authority = storageKey.authority;
            }
            // The preview is cleared for every successful load, whether or not the page is on
            // screen.
            orCreateFrame.clearPreview();
            if (onPage) {
                FullScreenController fullScreenController = this.manager.actionBar;
                // On the current page the overlay is hidden and the floating button is moved up by
                // its maximum offset, never down; for example, maxOffset -10 gives translation 0.
                fullScreenController.overlayController.hide();
                FabState fabState = fullScreenController.fabController;
                fabState.fab.setTranslationY(-Math.max(fabState.maxOffset, 0));
                if (viewer != null) {
                    this.manager.onViewerLoaded(viewer, this.pageIndex);
                    ObservableSupport.BooleanListenerSet<Viewer.ViewState> viewState = viewer.viewState;
                    Viewer.ViewState[] states = new Viewer.ViewState[2];
                    states[0] = Viewer.ViewState.VIEW_READY;
                    states[1] = Viewer.ViewState.ERROR;
                    if (viewState == null) {
                        throw new NullPointerException(null);
                    }
                    // Waits until the viewer's state reaches VIEW_READY or ERROR, then runs
                    // OnViewReady with this callback, the file record and the frame.
                    new ViewStateFuture(new HashSet<>(Arrays.asList(states)), viewState).addCallback(new OnViewReady(this, fileRecord, orCreateFrame));
                } else {
                    // With no viewer there is nothing to wait for, so the load counts as finished
                    // and the bar is set to full.
                    this.finished = true;
                    this.manager.actionBar.progressBarController.setProgress(1f);
                }
                // wasLoaded makes the first-file-type event fire once per film strip, labelled
                // with the file's MIME type.
                if (!this.manager.wasLoaded && fileRecord != null) {
                    this.manager.wasLoaded = true;
                    TrackerHelper.AbstractTracker abstractTracker = TrackerHelper.tracker;
                    FileProperty typeProperty = FileProperty.mimeType;
                    if (typeProperty == null) {
                        throw new NullPointerException(null);
                    }
                    String str = (String) typeProperty.readValue(fileRecord.bundle);
                    ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
                    Integer valueOf = 59000;
                    if (valueOf == null) {
                        throw new NullPointerException("Null eventCode");
                    }
                    builder.eventCode = valueOf;
                    builder.category = Category.SESSION;
                    builder.action = "firstFileTypeLoaded";
                    builder.label = str;
                    abstractTracker.trackEvent(builder.build());
                }
                FilmStrip filmStrip = this.manager;
                int i = this.pageIndex;
                DisplayStage displayStage = DisplayStage.FULL_CONTENT;
                DisplayState displayState = DisplayState.LOADED;
                // Only the current page reports FULL_CONTENT as LOADED here, to the strip and to
                // any pending viewer listener.
                filmStrip.notifyState(i, displayStage, displayState);
                if (filmStrip.pendingViewer != null) {
                    filmStrip.pendingViewer.onStateChanged(i, displayState);
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable th) {
        if (!(Looper.getMainLooper().getThread() == Thread.currentThread())) {
            throw new IllegalStateException("Error - not running on the UI thread.");
        }
        if (!this.manager.model.loadedIndices.contains(this.pageIndex)) {
            FileRecord fileRecord = (FileRecord) this.manager.model.infoMap.items.get(this.pageIndex);
            FilmFrame orCreateFrame = this.manager.getOrCreateFrame(this.pageIndex);
            // A forbidden response is handled as content that needs a password.
            if (th instanceof HttpUriOpener.ForbiddenException) {
                Fragment existing = this.manager.fragmentManager != null ? this.manager.fragmentManager.findFragmentByTag("password-dialog") : null;
                PasswordPrompt dialog;
                // Only one dialog is kept under the tag "password-dialog": an existing one is
                // reused, otherwise a new one is shown with this callback as its editor and
                // finishOnCancel off.
                if (!(existing instanceof TextInputHandler)) {
                    TextInputHandler passwordDialog = new TextInputHandler();
                    passwordDialog.finishOnCancel = false;
                    passwordDialog.editor = this;
                    passwordDialog.show(this.manager.fragmentManager, "password-dialog");
                    FileInfo.PageMetricsBuilder statsRecord = null;
                    if (PageStateRegistry.current != null) {
                        PageState collector = PageStateRegistry.current;
                        if (collector.pageIndex != null) {
                            int key = collector.pageIndex;
                            FileInfo.PageMetricsBuilder record = collector.pageInfos.get(key);
                            if (record == null) {
                                record = new FileInfo.PageMetricsBuilder((byte) 0);
                                collector.pageInfos.put(key, record);
                            }
                            statsRecord = record;
                        }
                    }
                    if (statsRecord != null) {
                        // Records in the current page state's metrics that a password was asked
                        // for.
                        statsRecord.passwordRequired = true;
                    }
                    int index = this.pageIndex;
                    DisplayType displayType = this.manager.resolveTypeAt(this.pageIndex);
                    Integer typeCode = DisplayTypeEventMap.codes.get(displayType);
                    DisplayStage stage = DisplayStage.FULL_CONTENT;
                    DisplayState state = DisplayState.AWAITING_PASSWORD;
                    // Sets the page's tile info to FULL_CONTENT and AWAITING_PASSWORD with the
                    // viewer type code, creating the entry on first use.
                    if (PageStateRegistry.current != null) {
                        PageState stateCollector = PageStateRegistry.current;
                        DisplayInfo.DisplayInfoBuilder stateInfo = stateCollector.pageTiles.get(index);
                        if (stateInfo == null) {
                            stateInfo = new DisplayInfo.DisplayInfoBuilder((byte) 0);
                            stateCollector.pageTiles.put(index, stateInfo);
                        }
                        stateInfo.viewerType = typeCode;
                        stateInfo.displayStage = stage.code;
                        stateInfo.state = state.code;
                    }
                    dialog = passwordDialog;
                } else {
                    dialog = (TextInputHandler) existing;
                }
                // While the strip's restartPending flag is still set (success clears it), the
                // dialog shows an error and the awaiting-password state is recorded again, which
                // also covers a reused dialog that skipped the block above.
                if (this.manager.restartPending) {
                    dialog.showError();
                    int index = this.pageIndex;
                    DisplayType displayType = this.manager.resolveTypeAt(this.pageIndex);
                    Integer typeCode = DisplayTypeEventMap.codes.get(displayType);
                    DisplayStage stage = DisplayStage.FULL_CONTENT;
                    DisplayState state = DisplayState.AWAITING_PASSWORD;
                    if (PageStateRegistry.current != null) {
                        PageState stateCollector = PageStateRegistry.current;
                        DisplayInfo.DisplayInfoBuilder stateInfo = stateCollector.pageTiles.get(index);
                        if (stateInfo == null) {
                            stateInfo = new DisplayInfo.DisplayInfoBuilder((byte) 0);
                            stateCollector.pageTiles.put(index, stateInfo);
                        }
                        stateInfo.viewerType = typeCode;
                        stateInfo.displayStage = stage.code;
                        stateInfo.state = state.code;
                    }
                }
            } else {
                ViewerError viewerError;
                // Cancellation maps to no error, and so does a missing URL when the record's
                // partialFirstFileInfo flag is true.
                if (th instanceof CancelMarker) {
                    viewerError = null;
                } else if (th instanceof FilmFetcher.NoUrlException) {
                    FileProperty previewProperty = FileProperty.partialFirstFileInfo;
                    if (previewProperty == null) {
                        throw new NullPointerException(null);
                    }
                    if ((Boolean) previewProperty.readValue(fileRecord.bundle)) {
                        viewerError = null;
                    } else {
                        viewerError = ViewerError.NO_PREVIEW_AVAILABLE;
                    }
                } else if (th instanceof HttpUriOpener.OfflineException) {
                    viewerError = ViewerError.NO_INTERNET_CONNECTION;
                } else if (th instanceof FilmFetcher.UnhandledFileTypeException) {
                    viewerError = ViewerError.UNSUPPORTED_MIME_TYPE;
                } else if (FileStateUtils.hasFlag(fileRecord, FileFlag.DOWNLOAD_RESTRICTED)) {
                    viewerError = ViewerError.DOWNLOAD_RESTRICTED;
                } else {
                    FileProperty clientProperty = FileProperty.errorMessage;
                    if (clientProperty == null) {
                        throw new NullPointerException(null);
                    }
                    // A record carrying an error message gives CLIENT_ERROR; otherwise the generic
                    // FETCH_ERROR is used.
                    if (clientProperty.readValue(fileRecord.bundle) != null) {
                        viewerError = ViewerError.CLIENT_ERROR;
                    } else {
                        viewerError = ViewerError.FETCH_ERROR;
                    }
                }
                String.format("Download of hi-res #%d failed [%s] (%s)", Integer.valueOf(this.pageIndex), viewerError, th);
                // An error ends the load: the bar is dismissed if this page is on screen, the
                // error is tracked with the MIME type, and the frame shows it with an action tied
                // to this callback.
                if (viewerError != null) {
                    this.finished = true;
                    if (this.pageIndex == this.manager.model.currentIndex.get().intValue()) {
                        this.manager.actionBar.progressBarController.reset();
                        this.manager.actionBar.progressBarController.view.dismiss();
                    }
                    TrackerHelper.AbstractTracker abstractTracker = TrackerHelper.tracker;
                    FileProperty typeProperty = FileProperty.mimeType;
                    if (typeProperty == null) {
                        throw new NullPointerException(null);
                    }
                    abstractTracker.trackError(viewerError, (String) typeProperty.readValue(fileRecord.bundle));
                    this.manager.showFrameError(orCreateFrame, this.pageIndex, new ViewerErrorAction(this, viewerError, this.manager.eventTracker, fileRecord, fileRecord));
                } else {
                    // With no error to show, the frame only drops its preview.
                    orCreateFrame.clearPreview();
                }
            }
        }
    }
}
