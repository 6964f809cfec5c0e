/*
 * Adapts a BaseHelpCard to the HelpCard interface by forwarding view creation, title, listeners,
 * active state and swipe direction to the wrapped card's fields and methods.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.doclist.helpcard.BaseHelpCard;

public class BaseHelpCardWrapper implements HelpCard {
    public final BaseHelpCard card;

    /**
     * Installs a callback and a no-op dismissal action. The click listener then takes its dismiss
     * branch, and the discard listener's onDismissed hook has something to run.
     */
    public BaseHelpCardWrapper(BaseHelpCard baseHelpCard) {
        this.card = baseHelpCard;
        baseHelpCard.callback = new BaseHelpCard.Callback();
        baseHelpCard.onDismissed = new NoOpRunnable();
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        return this.card.createView(context, viewGroup);
    }

    @Override
    public final String getTitle() {
        // The card id serves as the title, which the manager copies into the shared title holder.
        return this.card.cardId;
    }

    @Override
    public final void addListener(HelpCard.StateListener stateListener) {
        this.card.listeners.add(stateListener);
    }

    @Override
    public final void setActive(boolean z) {
        this.card.animated = z;
    }

    @Override
    public final boolean isHorizontalSwipe() {
        // True while the gesture listener has locked the current gesture to horizontal.
        return BaseHelpCard.GestureDirection.HORIZONTAL.equals(this.card.gestureDirection);
    }
}
