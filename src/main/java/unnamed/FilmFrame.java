/*
 * Manages one film frame, a FrameLayout that stacks up to three layers: an icon at the bottom, a
 * preview above it, and the full-content viewer fragment on top. The icon and preview are tracked
 * as plain child views in the views map, and the viewer is tracked through attachViewer and
 * detachViewer, which keep the viewer and its state-observer token in step. Viewer state changes
 * fade the viewer in over the fallback layers, or fall back to preview or icon. They also record
 * per-frame page state and tracker events. updateVisibility picks the one layer to show, and
 * checkViewAccounting checks that child order and visibility match the bookkeeping.
 */
package unnamed;

import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.apps.viewer.data.DisplayStage;
import com.google.android.apps.viewer.data.DisplayState;
import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.film.DocumentPreview;
import com.google.android.apps.viewer.tracker.Category;
import com.google.android.apps.viewer.viewer.Viewer;

import java.util.EnumMap;

public final class FilmFrame {
    public static final TextProvider NO_OP = new StringTitleProvider();
    /**
     * Shared by all frames; it is stateless, so one instance serves every fade animation.
     */
    private static LinearInterpolator interpolator = new LinearInterpolator();
    /**
     * Created by attachViewer only for a VideoViewer when no preview bitmap exists yet, and left
     * pending so a bitmap supplied later can still reach the video viewer.
     */
    public Futures.SettableFuture<Bitmap> bitmapResult;
    public final PreviewFactory controller;
    public final int frameId;
    public final FrameLayout container;
    public final ViewerHost viewerManager;
    /**
     * Token returned when stateCallback was registered on the viewer; it is non-null exactly while
     * a viewer is attached and is needed to unregister.
     */
    private Object listenerToken;
    public TextProvider preview;
    private Observable.Observer<Viewer.ViewState> stateCallback = new ViewerStateObserver(this);
    public Observable.Observer<Viewer.ViewState> stateListener;
    /**
     * Accumulates a timing log of "event:millis since start; " entries for this frame.
     */
    public final RealtimeStopwatch.CallbackBuilder timer = new RealtimeStopwatch.CallbackBuilder();
    public Viewer viewer;
    /**
     * Icon and preview views keyed by stage; the full-content viewer is normally tracked through
     * the viewer field instead.
     */
    public final EnumMap<DisplayStage, View> views = new EnumMap<>(DisplayStage.class);

    public FilmFrame(FrameLayout frameLayout, int i, ViewerHost viewerLifecycle, PreviewFactory previewFactory) {
        this.container = frameLayout;
        this.frameId = i;
        this.viewerManager = viewerLifecycle;
        this.controller = previewFactory;
    }

    private static void fadeOut(View view) {
        // The view stays at full opacity for 200 ms, then fades to transparent over 300 ms.
        // showView cancels this animation if the layer must come back.
        view.animate().alpha(0.0f).setDuration(300).setStartDelay(200).setInterpolator(interpolator).setListener(new FadeOutListener(view));
    }

    /**
     * Hiding keeps the view in the map and in the container, so isShowing still reports it and
     * showView can bring it back; returns false when no view is stored for the stage.
     */
    private final boolean hideView(DisplayStage displayStage) {
        View view = this.views.get(displayStage);
        if (view == null) {
            return false;
        }
        view.setVisibility(View.GONE);
        String.format("FilmFrame-#%d", new Object[]{Integer.valueOf(this.frameId)});
        new StringBuilder(9 + String.valueOf((Object) displayStage).length()).append("hideView:").append((Object) displayStage);
        return true;
    }

    /**
     * Only a DocumentPreview has the child hidden here; any preview view stays attached, and just
     * the text provider reference is dropped.
     */
    public final void clearPreview() {
        View view = this.views.get(DisplayStage.PREVIEW);
        if (view instanceof DocumentPreview) {
            ((DocumentPreview) view).findViewById(2131690113).setVisibility(View.GONE);
        }
        this.preview = null;
    }

    /**
     * Places the icon at the bottom layer, then logs the elapsed time since the timer started and
     * records the frame as ICON / CREATED with no viewer type.
     */
    public final void showIcon(View view) {
        addView(DisplayStage.ICON, view);
        RealtimeStopwatch.CallbackBuilder callbackBuilder = this.timer;
        StringBuffer log = callbackBuilder.log.append("Icon").append(":");
        RealtimeStopwatch clock = callbackBuilder.timer;
        log.append(SystemClock.elapsedRealtime() - clock.startTime).append("; ");
        int frameId = this.frameId;
        DisplayStage stage = DisplayStage.ICON;
        DisplayState state = DisplayState.CREATED;
        // Page state is recorded only while a registry page is active; the frame's entry is
        // created on first use and its fields are overwritten each time.
        if (PageStateRegistry.current != null) {
            PageState tracker = PageStateRegistry.current;
            DisplayInfo.DisplayInfoBuilder frameState = tracker.pageTiles.get(frameId);
            if (frameState == null) {
                frameState = new DisplayInfo.DisplayInfoBuilder((byte) 0);
                tracker.pageTiles.put(frameId, frameState);
            }
            frameState.viewerType = null;
            frameState.displayStage = stage.code;
            frameState.state = state.code;
        }
    }

    /**
     * FULL_CONTENT only detaches the viewer fragment and leaves this.viewer set, so
     * isShowing(FULL_CONTENT) stays true; other stages are removed from both the map and the
     * container.
     */
    public final void removeView(DisplayStage displayStage) {
        if (displayStage == DisplayStage.FULL_CONTENT) {
            if (this.viewer != null) {
                ViewerHost viewerLifecycle = this.viewerManager;
                Viewer viewer = this.viewer;
                boolean canDetach = !viewerLifecycle.stopped;
                // Detaching is checked against the host's stopped flag before any fragment
                // transaction is built.
                ViewerErrorLogger.checkArgument(canDetach, "ViewerManager", "detach", "Cannot detach viewer when stopped");
                if (!viewer.isDetached()) {
                    String.valueOf(viewer.getTag()).length();
                    FragmentTransaction beginTransaction = viewerLifecycle.fragmentManager.beginTransaction();
                    beginTransaction.detach(viewer);
                    // commitAllowingStateLoss lets the detach go through even after the activity
                    // state has been saved.
                    beginTransaction.commitAllowingStateLoss();
                    viewer.notifyDetached();
                }
            }
        } else {
            View removed = this.views.remove(displayStage);
            if (removed != null) {
                this.container.removeView(removed);
                String.format("FilmFrame-#%d", new Object[]{Integer.valueOf(this.frameId)});
                new StringBuilder(12 + String.valueOf(removed.getTag()).length()).append("Remove View ").append(removed.getTag());
            }
        }
        // Re-evaluated even when nothing was removed, so visibility and accounting always reflect
        // the current layers.
        updateVisibility();
    }

    /**
     * Replaces any view already stored for the stage, then inserts the new one at the z-position
     * for its layer.
     */
    final void addView(DisplayStage displayStage, View view) {
        int i;
        View removed = this.views.remove(displayStage);
        if (removed != null) {
            String.format("FilmFrame-#%d", new Object[]{Integer.valueOf(this.frameId)});
            new StringBuilder(18 + String.valueOf(removed.getTag()).length()).append("Remove View (add) ").append(removed.getTag());
            this.container.removeView(removed);
        }
        // Child index sets stacking order: the icon goes to 0 (bottom), the preview goes to 1 when
        // an icon is present and to 0 otherwise, and full content goes to the end (top). Example:
        // an icon only, then adding a preview gives children [icon, preview], which is the order
        // checkViewAccounting expects.
        switch (displayStage) {
            case FULL_CONTENT:
                i = this.container.getChildCount();
                break;
            case PREVIEW:
                if (!isShowing(DisplayStage.ICON)) {
                    i = 0;
                    break;
                } else {
                    i = 1;
                    break;
                }
            case ICON:
                i = 0;
                break;
            default:
                throw new IllegalArgumentException(new StringBuilder(21 + String.valueOf((Object) displayStage).length()).append("Unhandled type view: ").append((Object) displayStage).toString());
        }
        this.container.addView(view, i);
        this.views.put(displayStage, view);
        String.format("FilmFrame-#%d", new Object[]{Integer.valueOf(this.frameId)});
        new StringBuilder(9 + String.valueOf(view.getTag()).length()).append("Add view ").append(view.getTag());
        updateVisibility();
    }

    /**
     * The viewer's view is tagged with its class name and the new state, and accounting messages
     * show that tag.
     */
    final void onViewStateChanged(Viewer.ViewState viewState) {
        View view = this.viewer.getView();
        if (view != null) {
            String simpleName = this.viewer.getClass().getSimpleName();
            String stateName = String.valueOf(viewState);
            view.setTag(new StringBuilder(1 + String.valueOf(simpleName).length() + String.valueOf(stateName).length()).append(simpleName).append(" ").append(stateName).toString());
        }
        // Cases are chosen by the state's ordinal, so they depend on the declaration order of
        // Viewer.ViewState.
        switch (viewState.ordinal()) {
            case 0:
                // Ordinal 0 hides the viewer and falls back to the preview, or to the icon when no
                // preview is stored.
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                if (!showView(DisplayStage.PREVIEW)) {
                    showView(DisplayStage.ICON);
                    return;
                }
                return;
            case 2: {
                // Ordinal 2 fades the viewer in over 300 ms while the icon and preview fade out
                // after a delay, so the lower layers cover the frame until the viewer is opaque.
                view.setVisibility(View.VISIBLE);
                view.setAlpha(0.0f);
                view.animate().alpha(1.0f).setDuration(300).setInterpolator(interpolator);
                if (isShowing(DisplayStage.ICON)) {
                    fadeOut(this.views.get(DisplayStage.ICON));
                }
                if (isShowing(DisplayStage.PREVIEW)) {
                    fadeOut(this.views.get(DisplayStage.PREVIEW));
                }
                int frameId = this.frameId;
                DisplayType type = this.viewer.getDisplayType();
                // The viewer type code comes from the DisplayType-to-code map and is null for a
                // type with no entry.
                Integer viewerType = DisplayTypeEventMap.codes.get(type);
                DisplayStage stage = DisplayStage.FULL_CONTENT;
                DisplayState state = DisplayState.LOADED;
                if (PageStateRegistry.current != null) {
                    PageState tracker = PageStateRegistry.current;
                    DisplayInfo.DisplayInfoBuilder frameState = tracker.pageTiles.get(frameId);
                    if (frameState == null) {
                        frameState = new DisplayInfo.DisplayInfoBuilder((byte) 0);
                        tracker.pageTiles.put(frameId, frameState);
                    }
                    frameState.viewerType = viewerType;
                    frameState.displayStage = stage.code;
                    frameState.state = state.code;
                }
                TrackerHelper.AbstractTracker frameTracker = TrackerHelper.tracker;
                ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
                Integer viewerCode = 59000;
                if (viewerCode == null) {
                    throw new NullPointerException("Null eventCode");
                }
                builder.eventCode = viewerCode;
                builder.category = Category.EVENT;
                builder.action = "viewerReady";
                builder.label = "";
                Integer readyCode = 59004;
                if (readyCode == null) {
                    throw new NullPointerException("Null eventCode");
                }
                // The event code set last replaces the one set earlier, so the built event carries
                // this code.
                builder.eventCode = readyCode;
                frameTracker.trackEvent(builder.build());
                return;
            }
            case 1: {
                // Ordinal 1 drops the preview text provider and keeps the viewer transparent; it
                // becomes opaque only through the ordinal 2 fade or through updateVisibility.
                this.preview = null;
                view.setAlpha(0.0f);
                int frameId = this.frameId;
                DisplayType type = this.viewer.getDisplayType();
                Integer viewerType = DisplayTypeEventMap.codes.get(type);
                DisplayStage stage = DisplayStage.FULL_CONTENT;
                DisplayState state = DisplayState.CREATED;
                if (PageStateRegistry.current != null) {
                    PageState tracker = PageStateRegistry.current;
                    DisplayInfo.DisplayInfoBuilder frameState = tracker.pageTiles.get(frameId);
                    if (frameState == null) {
                        frameState = new DisplayInfo.DisplayInfoBuilder((byte) 0);
                        tracker.pageTiles.put(frameId, frameState);
                    }
                    frameState.viewerType = viewerType;
                    frameState.displayStage = stage.code;
                    frameState.state = state.code;
                }
                TrackerHelper.AbstractTracker frameTracker = TrackerHelper.tracker;
                ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
                Integer viewerCode = 59000;
                if (viewerCode == null) {
                    throw new NullPointerException("Null eventCode");
                }
                builder.eventCode = viewerCode;
                builder.category = Category.EVENT;
                builder.action = "viewerCreated";
                builder.label = "";
                Integer createdCode = 59054;
                if (createdCode == null) {
                    throw new NullPointerException("Null eventCode");
                }
                builder.eventCode = createdCode;
                frameTracker.trackEvent(builder.build());
                return;
            }
            default:
                return;
        }
    }

    /**
     * Preconditions: no viewer is attached, the argument is non-null, and no observer token is
     * held. Any violation throws before any state changes.
     */
    public final void attachViewer(Viewer viewer) {
        if (!(this.viewer == null)) {
            throw new IllegalStateException();
        } else if (viewer == null) {
            throw new NullPointerException();
        } else if (!(this.listenerToken == null)) {
            throw new IllegalStateException();
        } else {
            this.viewer = viewer;
            this.listenerToken = viewer.viewState.addObserver(this.stateCallback);
            // A video viewer gets the preview bitmap right away when one is showing; otherwise it
            // waits on bitmapResult.
            if (viewer instanceof VideoViewer) {
                VideoViewer videoViewer = (VideoViewer) viewer;
                Bitmap previewBitmap = getPreviewBitmap();
                ProgressFuture bitmapFuture;
                if (previewBitmap != null) {
                    bitmapFuture = new Futures.ImmediateFuture<>(previewBitmap);
                } else {
                    this.bitmapResult = new Futures.SettableFuture<>();
                    bitmapFuture = this.bitmapResult;
                }
                bitmapFuture.addCallback(new PastePreviewCallback(videoViewer));
            }
            // A viewer that is already ready when attached is logged as an automatic ready in the
            // timing log.
            if (viewer.viewState.get() == Viewer.ViewState.VIEW_READY) {
                RealtimeStopwatch.CallbackBuilder callbackBuilder = this.timer;
                String stateName = String.valueOf(Viewer.ViewState.VIEW_READY);
                String event = new StringBuilder(13 + String.valueOf(stateName).length()).append("Viewer: auto-").append(stateName).toString();
                StringBuffer log = callbackBuilder.log.append(event).append(":");
                RealtimeStopwatch clock = callbackBuilder.timer;
                log.append(SystemClock.elapsedRealtime() - clock.startTime).append("; ");
                String.format("FilmFrame-#%d", new Object[]{Integer.valueOf(this.frameId)});
                String.format("%s: %s", new Object[]{this.viewer, this.timer});
            }
            // The current state is applied immediately, because the observer only reports later
            // changes.
            onViewStateChanged(viewer.viewState.get());
        }
    }

    /**
     * Unlike removeView, this removes the viewer fragment entirely. It does nothing when no viewer
     * is attached.
     */
    final void killViewer() {
        if (this.viewer != null) {
            ViewerHost viewerLifecycle = this.viewerManager;
            Viewer viewer = this.viewer;
            boolean canKill = !viewerLifecycle.stopped;
            ViewerErrorLogger.checkArgument(canKill, "ViewerManager", "kill", "Cannot kill viewer when stopped");
            String tag = String.valueOf(viewer.getTag());
            if (tag.length() != 0) {
                "LC Kill viewer ".concat(tag);
            } else {
                new String("LC Kill viewer ");
            }
            FragmentTransaction beginTransaction = viewerLifecycle.fragmentManager.beginTransaction();
            beginTransaction.remove(viewer);
            beginTransaction.commitAllowingStateLoss();
            viewer.notifyDetached();
            RealtimeStopwatch.CallbackBuilder callbackBuilder = this.timer;
            StringBuffer log = callbackBuilder.log.append("Viewer (killed)").append(":");
            RealtimeStopwatch clock = callbackBuilder.timer;
            log.append(SystemClock.elapsedRealtime() - clock.startTime).append("; ");
            String.format("FilmFrame-#%d", new Object[]{Integer.valueOf(this.frameId)});
            String.format("%s: %s", new Object[]{this.viewer, this.timer});
            // The viewer fields are cleared before updateVisibility, so the preview or icon is
            // chosen as the visible layer.
            detachViewer();
            updateVisibility();
        }
    }

    /**
     * Cancelling first stops a pending fadeOut from driving the alpha back to zero after the view
     * is shown.
     */
    final boolean showView(DisplayStage displayStage) {
        View view = this.views.get(displayStage);
        if (view == null) {
            return false;
        }
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1.0f);
        String.format("FilmFrame-#%d", new Object[]{Integer.valueOf(this.frameId)});
        new StringBuilder(9 + String.valueOf((Object) displayStage).length()).append("showView:").append((Object) displayStage);
        return true;
    }

    /**
     * Requires both a viewer and its observer token, and throws IllegalStateException otherwise.
     * It only unregisters the observer and clears the fields; the fragment itself is left
     * untouched.
     */
    public final void detachViewer() {
        boolean z = true;
        if (!(this.viewer != null)) {
            throw new IllegalStateException();
        } else if (!(this.listenerToken != null)) {
            z = false;
        }
        if (!z) {
            throw new IllegalStateException();
        }
        this.viewer.viewState.removeObserver(this.listenerToken);
        this.viewer = null;
        this.listenerToken = null;
    }

    /**
     * This reports presence, not visibility: a stored icon hidden by hideView still counts as
     * showing.
     */
    final boolean isShowing(DisplayStage displayStage) {
        switch (displayStage) {
            case FULL_CONTENT:
                return this.viewer != null;
            default:
                return this.views.containsKey(displayStage);
        }
    }

    /**
     * Priority order is a ready viewer whose view exists, then the preview, then the icon. At most
     * one layer is left visible by these branches.
     */
    final void updateVisibility() {
        if (this.viewer != null && this.viewer.getView() != null && this.viewer.viewState.get() == Viewer.ViewState.VIEW_READY) {
            this.viewer.getView().setVisibility(View.VISIBLE);
            this.viewer.getView().setAlpha(1.0f);
            hideView(DisplayStage.PREVIEW);
            hideView(DisplayStage.ICON);
            String.format("FilmFrame-#%d", new Object[]{Integer.valueOf(this.frameId)});
        } else if (showView(DisplayStage.PREVIEW)) {
            hideView(DisplayStage.ICON);
            String.format("FilmFrame-#%d", new Object[]{Integer.valueOf(this.frameId)});
        } else {
            showView(DisplayStage.ICON);
            String.format("FilmFrame-#%d", new Object[]{Integer.valueOf(this.frameId)});
        }
        checkViewAccounting();
    }

    /**
     * Returns null when there is no preview view or its drawable is absent.
     */
    final Bitmap getPreviewBitmap() {
        BitmapDrawable bitmapDrawable;
        ImageView imageView = (ImageView) this.views.get(DisplayStage.PREVIEW);
        if (imageView != null) {
            bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
        } else {
            bitmapDrawable = null;
        }
        if (bitmapDrawable != null) {
            return bitmapDrawable.getBitmap();
        }
        return null;
    }

    /**
     * Performs only consistency checks and changes no views. The viewer counts as visible only at
     * full alpha, so a viewer still fading in does not count alongside the layers below it.
     */
    final void checkViewAccounting() {
        View viewerView = this.viewer == null ? null : this.viewer.getView();
        View previewView = this.views.get(DisplayStage.PREVIEW);
        View iconView = this.views.get(DisplayStage.ICON);
        int viewerVisible = viewerView != null && viewerView.getVisibility() == View.VISIBLE && viewerView.getAlpha() == 1.0f ? 1 : 0;
        int previewVisible = previewView != null && previewView.getVisibility() == View.VISIBLE ? 1 : 0;
        int iconVisible = iconView != null && iconView.getVisibility() == View.VISIBLE ? 1 : 0;
        if (iconVisible + (viewerVisible + previewVisible) > 1) {
            String.format("FilmFrame-#%d", new Object[]{Integer.valueOf(this.frameId)});
            String.format("Frame: Too many visible views Viewer:%s Preview:%s Icon:%s", new Object[]{viewerVisible, previewVisible, iconVisible});
        }
        // Expected child order: icon, preview, viewer
        View[] expected = new View[3];
        int count = 0;
        if (iconView != null) {
            expected[0] = iconView;
            count = 1;
        }
        if (previewView != null) {
            expected[count] = previewView;
            count++;
        }
        if (viewerView != null) {
            expected[count] = viewerView;
            count++;
        }
        // Only the overlapping prefix is compared. Example: an icon and a preview stored with one
        // child in the container give count 2 and min 1, so the missing-view message fires and
        // only index 0 is checked.
        int min = Math.min(count, this.container.getChildCount());
        if (min < count) {
            String.format("FilmFrame-#%d", new Object[]{Integer.valueOf(this.frameId)});
            String.format("Frame: Missing view: some views (%d) not in children (%d)", new Object[]{count, min});
        }
        for (int index = 0; index < min; index++) {
            if (expected[index] != this.container.getChildAt(index)) {
                String.format("FilmFrame-#%d", new Object[]{Integer.valueOf(this.frameId)});
                String.format("Frame: Accounting mismatch views says %s, child says %s", new Object[]{expected[index] == null ? null : expected[index].getTag(), this.container.getChildAt(index).getTag()});
            }
        }
    }

    @Override
    public final String toString() {
        return String.format("%s [%s]", new Object[]{new StringBuilder(22).append("FilmFrame-#").append(this.frameId).toString(), this.timer});
    }
}
