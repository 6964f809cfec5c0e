/*
 * Makes the overlay visible as soon as a show animation starts, so its content is on screen during
 * the animation and not only after it ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.apps.docs.doclist.selection.view.SelectionOverlayLayout;

public final class OverlayShowListener
    extends AnimatorListenerAdapter
{
    private SelectionOverlayLayout overlayLayout;

    public OverlayShowListener(SelectionOverlayLayout overlayLayout)
    {
        this.overlayLayout = overlayLayout;
    }

    @Override
    public final void onAnimationStart(Animator animator)
    {
        this.overlayLayout.setVisibility(View.VISIBLE);
    }
}
