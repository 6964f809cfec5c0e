/*
 * Dims the screen around one document-list row with a scrim and raises that row, then fades the
 * effect out once the list stops scrolling. skrimIntensity drives both the strength of the Skrim
 * controller and the row's elevation. updateHighlight pushes the current row bounds and intensity
 * to both of them. FadeState tracks the fade: startFadeOut, called from onScrollStateChanged when
 * scrolling goes idle, either posts a fade animation on the main executor or calls reset when
 * nothing is pending. reset clears the entry, intensity, row, animator and state together.
 */
package com.google.android.apps.docs.doclist.highlight;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.AbsListView;

import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.FadeAnimatorListener;
import unnamed.HighlightAnimationRunnable;
import unnamed.HighlighterFadeUpdateListener;
import unnamed.MainThreadUtils;
import unnamed.Skrim;
import unnamed.ViewUpdateRunnable;

public final class DocEntryHighlighter implements AbsListView.OnScrollListener {
    /**
     * Reused buffer for the row's on-screen bounds, so updateHighlight allocates no Rect on each
     * call.
     */
    private Rect visibleRect;
    public Skrim skrimController;
    public View highlightedView;
    /**
     * Elevation is 4 times this value, so an intensity of 0.5 gives a translationZ of 2.
     */
    public float skrimIntensity;
    /**
     * True while the list is not scrolling; it starts true so a fade can begin before any scroll
     * event arrives.
     */
    private boolean scrollIdle;
    public ValueAnimator fadeAnimator;
    public FadeState fadeState;
    public EntrySpec entrySpec;
    /**
     * Limits setHighlightedView to posting its accessibility update once, until reset clears this
     * flag.
     */
    public boolean highlightPosted;

    @Inject
    public DocEntryHighlighter() {
        this.visibleRect = new Rect();
        this.scrollIdle = true;
        this.fadeState = FadeState.IDLE;
        this.highlightPosted = false;
    }

    public final void reset() {
        this.entrySpec = null;
        this.skrimIntensity = 0.0f;
        // Runs while the old row is still set, so the scrim gets that row's bounds at intensity 0
        // and the row's elevation drops to 0 before the row is dropped.
        this.updateHighlight();
        this.setHighlightedView(null);
        if (this.fadeAnimator != null) {
            // The field is cleared before cancel, so anything that reacts to the cancel already
            // sees no current animator.
            final ValueAnimator animator = this.fadeAnimator;
            this.fadeAnimator = null;
            animator.cancel();
        }
        this.fadeState = FadeState.IDLE;
        this.highlightPosted = false;
    }

    /**
     * Gives the highlighted row its scaled elevation and any other view 0, such as a recycled row
     * that no longer holds the highlight; below Lollipop, where translationZ does not exist, it
     * does nothing.
     */
    public final void updateViewElevation(final View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final boolean highlighted = this.highlightedView == view;
            if (highlighted) {
                view.setTranslationZ(4.0f * this.skrimIntensity);
            }
            else {
                view.setTranslationZ(0.0f);
            }
        }
    }

    public final void updateHighlight() {
        if (this.skrimController != null) {
            final Skrim skrimController = this.skrimController;
            final Rect visibleRect = this.visibleRect;
            if (this.highlightedView == null) {
                // With no row, an empty rect goes to the scrim.
                visibleRect.setEmpty();
            }
            else {
                // Fills the reused rect with the row's visible bounds in screen coordinates.
                this.highlightedView.getGlobalVisibleRect(visibleRect);
            }
            skrimController.setRect(visibleRect);
            this.skrimController.setSkrimIntensity(this.skrimIntensity);
        }
        if (this.highlightedView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.highlightedView.setTranslationZ(4.0f * this.skrimIntensity);
        }
    }

    public final void setHighlightedView(final View highlightedView) {
        // With touch exploration on, posts a ViewUpdateRunnable to the new row 100 ms later, at
        // most once per highlight cycle.
        if (highlightedView != null && !this.highlightPosted && AccessibilityUtils.isTouchExplorationEnabled(highlightedView.getContext())) {
            this.highlightPosted = true;
            highlightedView.postDelayed(new ViewUpdateRunnable(highlightedView), 100L);
        }
        // The field is set even for null, which is how reset drops the row.
        this.highlightedView = highlightedView;
    }

    public final void startFadeOut() {
        // Fades only when an entry is highlighted and the list is idle; a call during a scroll is
        // ignored and made again when scrolling stops.
        if (this.entrySpec != null && this.scrollIdle) {
            if (this.fadeState.equals(FadeState.FADE_OUT_PENDING)) {
                this.fadeState = FadeState.FADING_OUT;
                ValueAnimator valueAnimator;
                // Intensities at or below 0.01 snap straight to 0 and no animator is built, so the
                // runnable receives null.
                if (this.skrimIntensity <= 0.01f) {
                    this.skrimIntensity = 0.0f;
                    valueAnimator = null;
                }
                else {
                    // Duration scales with the current intensity: at 1.0 the fade lasts 900 ms and
                    // at 0.5 it lasts 450 ms, each after a 1000 ms delay.
                    valueAnimator = ValueAnimator.ofFloat(new float[] { this.skrimIntensity, 0.0f }).setDuration((long)(900.0f * this.skrimIntensity));
                    valueAnimator.setStartDelay(1000L);
                    valueAnimator.addUpdateListener(new HighlighterFadeUpdateListener(this));
                    valueAnimator.addListener(new FadeAnimatorListener(this));
                }
                MainThreadUtils.mainExecutor.execute(new HighlightAnimationRunnable(this, valueAnimator));
            }
            else if (this.fadeState.equals(FadeState.IDLE)) {
                this.reset();
            }
        }
    }

    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(final AbsListView absListView, final int scrollState) {
        // 0 is AbsListView.SCROLL_STATE_IDLE; touch scrolling and flinging both clear the flag.
        this.scrollIdle = (scrollState == 0);
        if (this.scrollIdle) {
            this.startFadeOut();
        }
    }

    /**
     * Within this class the state only moves from FADE_OUT_PENDING to FADING_OUT, and back to IDLE
     * through reset.
     */
    public enum FadeState
    {
        IDLE, 
        FADING_IN, 
        FADE_OUT_PENDING, 
        FADING_OUT;
    }
}
