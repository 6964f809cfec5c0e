/*
 * Frame that shows either a placeholder or one SheetSectionsView and applies pinch zoom to it.
 * During a pinch, ScaleListener changes only the child's scaleX and scaleY as a preview and keeps
 * zoomScale as the effective zoom, zoomLevel times scale. When the gesture ends it resets the
 * scale to 1 and commits zoomScale through zoomLevel, applyZoom and updateViewport. Only zoom
 * gestures are intercepted; for any other gesture the parent is allowed to intercept again.
 */
package com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.apps.viewer.util.GestureTracker;
import com.google.android.apps.viewer.util.GestureTrackingView;

public class SheetViewContainerView extends GestureTrackingView {
    private View placeholderView;
    private ScaleListener scaleListener = new ScaleListener();
    public SheetSectionsView sectionsView;
    /**
     * Effective on-screen zoom, zoomLevel times the preview scale; starts at 1.
     */
    public float zoomScale;

    public SheetViewContainerView(Context context) {
        super(context);
        this.zoomScale = 1.0f;
        GestureTracker gestureTracker = this.gestureTracker;
        gestureTracker.listener = this.scaleListener;
    }

    public SheetViewContainerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.zoomScale = 1.0f;
        GestureTracker gestureTracker = this.gestureTracker;
        gestureTracker.listener = this.scaleListener;
    }

    public SheetViewContainerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.zoomScale = 1.0f;
        GestureTracker gestureTracker = this.gestureTracker;
        gestureTracker.listener = this.scaleListener;
    }

    /**
     * Always drops the current sections view first, so showing the placeholder also removes the
     * sheet.
     */
    public final void showPlaceholder(boolean z) {
        if (this.sectionsView != null) {
            ((FrameLayout) this).removeView(this.sectionsView);
            this.sectionsView = null;
        }
        this.placeholderView.setVisibility(!z ? View.GONE : View.VISIBLE);
    }

    /**
     * Intercepts only a ZOOM; for any other gesture it lets the parent intercept again and returns
     * false.
     */
    @Override // com.google.android.apps.viewer.util.GestureTrackingView
    protected final boolean interceptGesture(GestureTracker gestureTracker) {
        boolean zooming = gestureTracker.matches(GestureTracker.Gesture.ZOOM);
        if (!zooming) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return zooming;
    }

    /**
     * The placeholder is looked up before showPlaceholder, which dereferences it; the container
     * starts in placeholder mode.
     */
    @Override // android.view.View
    protected void onFinishInflate() {
        this.placeholderView = findViewById(R.id.sheet_placeholder);
        showPlaceholder(true);
    }

    /**
     * Also passes the flag straight to the parent view.
     */
    @Override // android.view.ViewGroup
    public final void requestDisallowInterceptTouchEvent(boolean z) {
        super.requestDisallowInterceptTouchEvent(z);
        getParent().requestDisallowInterceptTouchEvent(z);
    }

    /**
     * Null throws NullPointerException. Otherwise any old view is removed and the new one added,
     * and zoomScale is synced to the new view's effective zoom so the next pinch starts from it.
     */
    public void setActiveView(SheetSectionsView sheetSectionsView) {
        if (sheetSectionsView == null) {
            throw new NullPointerException("New active view");
        }
        showPlaceholder(false);
        this.sectionsView = sheetSectionsView;
        ((FrameLayout) this).addView(this.sectionsView);
        SheetSectionsView sheetSectionsView2 = this.sectionsView;
        this.zoomScale = sheetSectionsView2.zoomLevel * sheetSectionsView2.getScaleX();
        requestLayout();
    }

    public final class ScaleListener extends GestureTracker.GestureHandler {
        private SheetViewContainerView container;

        protected ScaleListener() {
            super();
            this.container = SheetViewContainerView.this;
        }

        // Once the gesture ends, the preview scale is folded into the view's zoom level.
        @Override // com.google.android.apps.viewer.util.GestureTracker.GestureHandler
        protected final void onGestureEnd(GestureTracker.Gesture gesture) {
            // Skips the commit when the zoom did not change, e.g. a pinch that ended at the
            // starting zoom.
            if (this.container.sectionsView != null && this.container.sectionsView.zoomLevel != this.container.zoomScale) {
                this.container.sectionsView.setScaleX(1.0f);
                this.container.sectionsView.setScaleY(1.0f);
                this.container.sectionsView.zoomLevel = this.container.zoomScale;
                this.container.sectionsView.applyZoom(this.container.zoomScale);
                this.container.sectionsView.updateViewport();
            }
        }

        /**
         * The target zoom is clamped to [0.5, 3.0]. Example: zoomLevel 1.0, scaleX 1.0 and factor
         * 1.2 give 1.2, so the preview scale becomes 1.2; a factor of 3 would give 3.6, clamped to
         * 3.0. Returning true makes the detector measure the next factor from here; with no
         * sections view it returns false.
         */
        @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
        public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            if (this.container.sectionsView != null) {
                float currentScale = this.container.sectionsView.getScaleX() * this.container.sectionsView.zoomLevel;
                float min = Math.min(3.0f, Math.max(0.5f, scaleGestureDetector.getScaleFactor() * currentScale));
                if (min != currentScale) {
                    this.container.zoomScale = min;
                    SheetSectionsView sheetSectionsView = this.container.sectionsView;
                    float f = this.container.zoomScale;
                    sheetSectionsView.setScaleX(f / sheetSectionsView.zoomLevel);
                    sheetSectionsView.setScaleY(f / sheetSectionsView.zoomLevel);
                }
                return true;
            }
            return false;
        }
    }
}
