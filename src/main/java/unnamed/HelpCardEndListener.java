/*
 * Animator listener that hides the card, using the context it was built with, when an animation
 * ends; this includes cancellation, since Android calls onAnimationEnd after onAnimationCancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;

import com.google.android.apps.docs.doclist.helpcard.BaseHelpCard;

public final class HelpCardEndListener extends AnimatorListenerAdapter {
    private Context context;
    private BaseHelpCard card;

    public HelpCardEndListener(BaseHelpCard baseHelpCard, Context context2) {
        this.card = baseHelpCard;
        this.context = context2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.card.hide(this.context);
    }
}
