/*
 * Click handler on a person card that flips the card's isOwner flag and updates the card to match:
 * its icon, spoken description, focus, redraw and listener callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

final class MemberListToggleClickListener implements View.OnClickListener {
    private PersonCardAdapter card;

    MemberListToggleClickListener(PersonCardAdapter personCardAdapter) {
        this.card = personCardAdapter;
    }

    @Override
    public final void onClick(View view) {
        boolean owner;
        PersonCardAdapter personCardAdapter = this.card;
        if (!personCardAdapter.isOwner) {
            owner = true;
        } else {
            owner = false;
        }
        personCardAdapter.isOwner = owner;
        ImageView imageView = (ImageView) Views.findView(this.card.view, 2131690512);
        Context context = this.card.context;
        // The icon and the spoken text are both chosen from the flag after it has been flipped.
        int iconId = this.card.isOwner ? 2130838107 : 2130838106;
        imageView.setImageDrawable(ContextCompat.getDrawable(context, iconId));
        Context announceContext = this.card.context;
        View cardView = this.card.view;
        Context textContext = this.card.context;
        int descriptionId = this.card.isOwner ? 2131887704 : 2131887703;
        AccessibilityUtils.announceText(announceContext, cardView, textContext.getString(descriptionId));
        // The announcement comes before the focus event, and observers are notified before the
        // optional listener runs.
        AccessibilityUtils.sendFocusEvent(this.card.view);
        this.card.mObservable.notifyChanged();
        // The listener is optional; with none set, the click only updates the card.
        if (this.card.listener != null) {
            this.card.listener.onAction();
        }
    }
}
