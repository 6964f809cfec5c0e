/*
 * Drives a DocEntryHighlighter from a ValueAnimator. Each frame copies the animated Float into
 * skrimIntensity and redraws through updateHighlight. The animator must produce float values, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;

public final class HighlighterAlphaListener implements AnimatorUpdateListener {
    private DocEntryHighlighter highlighter;

    public HighlighterAlphaListener(DocEntryHighlighter highlighter) {
        this.highlighter = highlighter;
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        this.highlighter.skrimIntensity = (Float) animation.getAnimatedValue();
        this.highlighter.updateHighlight();
    }
}
