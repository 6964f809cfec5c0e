/*
 * Swaps a new fade animator into a highlighter. A running old animator is cancelled first so two
 * fades never overlap, and the new one is started unless it is null or already started.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;

public final class HighlightAnimationRunnable implements Runnable {
    private ValueAnimator animator;
    private DocEntryHighlighter highlighter;

    public HighlightAnimationRunnable(DocEntryHighlighter docEntryHighlighter, ValueAnimator valueAnimator) {
        this.highlighter = docEntryHighlighter;
        this.animator = valueAnimator;
    }

    @Override
    public final void run() {
        if (this.highlighter.fadeAnimator != null && this.highlighter.fadeAnimator.isRunning()) {
            this.highlighter.fadeAnimator.cancel();
        }
        this.highlighter.fadeAnimator = this.animator;
        // A null animator just clears the highlighter's field.
        if (this.highlighter.fadeAnimator != null && !this.highlighter.fadeAnimator.isStarted()) {
            this.highlighter.fadeAnimator.start();
        }
    }
}
