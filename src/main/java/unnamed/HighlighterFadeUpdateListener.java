/*
 * Updates a DocEntryHighlighter from a ValueAnimator. On every frame the animated Float becomes
 * skrimIntensity, and updateHighlight redraws it. Values that are not floats cause a
 * ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;

public final class HighlighterFadeUpdateListener implements AnimatorUpdateListener {
    private DocEntryHighlighter highlighter;

    public HighlighterFadeUpdateListener(DocEntryHighlighter highlighter) {
        this.highlighter = highlighter;
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        this.highlighter.skrimIntensity = (Float) animation.getAnimatedValue();
        this.highlighter.updateHighlight();
    }
}
