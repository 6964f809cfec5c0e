/*
 * Animator listener that dismisses the card, using the card's own context, when an animation ends,
 * including after cancellation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.apps.docs.doclist.helpcard.BaseHelpCard;

public final class HelpCardHideListener extends AnimatorListenerAdapter {
    private BaseHelpCard card;

    public HelpCardHideListener(BaseHelpCard baseHelpCard) {
        this.card = baseHelpCard;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.card.dismiss(this.card.context);
    }
}
