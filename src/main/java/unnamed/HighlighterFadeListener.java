/*
 * Follows the highlight fade-in animation and chains the fade-out after it. On start it marks the
 * highlighter FADING_IN. A normal end sets FADE_OUT_PENDING and starts the fade-out, while a
 * cancel resets the highlighter instead.
 */
package unnamed;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;

public final class HighlighterFadeListener implements AnimatorListener {
    private DocEntryHighlighter highlighter;
    private boolean cancelled;

    public HighlighterFadeListener(DocEntryHighlighter highlighter) {
        this.highlighter = highlighter;
    }

    public final void onAnimationCancel(Animator fadeIn) {
        this.cancelled = true;
        this.highlighter.reset();
    }

    public final void onAnimationEnd(Animator fadeIn) {
        // Android calls onAnimationEnd after onAnimationCancel as well, so this flag stops a
        // cancelled fade-in from starting the fade-out.
        if (this.cancelled) {
            return;
        }
        this.highlighter.fadeState = DocEntryHighlighter.FadeState.FADE_OUT_PENDING;
        this.highlighter.startFadeOut();
    }

    public final void onAnimationRepeat(Animator fadeIn) {
    }

    public final void onAnimationStart(Animator fadeIn) {
        // Cleared on every start, so the listener can chain the fade-out again when the animation
        // is rerun after a cancel.
        this.cancelled = false;
        this.highlighter.fadeState = DocEntryHighlighter.FadeState.FADING_IN;
    }
}
