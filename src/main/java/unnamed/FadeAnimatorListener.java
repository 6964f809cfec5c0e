package unnamed;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;

/**
 * Ends the highlight when its fade-out animation finishes. A cancelled fade-out leaves the state
 * to whoever cancelled it (reset clears the animator before cancelling).
 */
public final class FadeAnimatorListener implements AnimatorListener {
    private DocEntryHighlighter highlighter;

    public FadeAnimatorListener(DocEntryHighlighter highlighter) {
        this.highlighter = highlighter;
    }

    public final void onAnimationCancel(Animator fadeOut) {
    }

    public final void onAnimationEnd(Animator fadeOut) {
        // Only the animator that is still current ends the highlight.
        if (this.highlighter.fadeAnimator == fadeOut) {
            this.highlighter.reset();
        }
    }

    public final void onAnimationRepeat(Animator fadeOut) {
    }

    public final void onAnimationStart(Animator fadeOut) {
        this.highlighter.fadeState = DocEntryHighlighter.FadeState.FADING_OUT;
    }
}
