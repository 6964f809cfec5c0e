/*
 * When a hide animation ends, makes the overlay invisible and resets the sliding view's Y
 * translation to 0, so a later show begins from the rest position rather than where the hide left
 * it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.apps.docs.doclist.selection.view.SelectionOverlayLayout;

public final class OverlayHideListener
    extends AnimatorListenerAdapter
{
    private SelectionOverlayLayout overlayLayout;

    public OverlayHideListener(SelectionOverlayLayout overlayLayout)
    {
        this.overlayLayout = overlayLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        this.overlayLayout.setVisibility(View.INVISIBLE);
        this.overlayLayout.slidingView.setTranslationY(0.0f);
    }
}
