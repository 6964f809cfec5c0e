/*
 * Handles a tap on a card's discard control. It logs the tap with the stored count, runs any
 * dismissal action, then dismisses the card.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.apps.docs.doclist.helpcard.BaseHelpCard;

public final class HelpCardDiscardListener implements View.OnClickListener {
    private Context context;
    private BaseHelpCard card;

    public HelpCardDiscardListener(BaseHelpCard baseHelpCard, Context context2) {
        this.card = baseHelpCard;
        this.context = context2;
    }

    @Override
    public final void onClick(View view) {
        BaseHelpCard baseHelpCard = this.card;
        baseHelpCard.helper.sendTimeSpanEvent("helpCard", "clickDiscard", baseHelpCard.cardId, Long.valueOf((long) this.context.getSharedPreferences("HelpCard", 0).getInt(baseHelpCard.counterKey, 0)));
        if (this.card.onDismissed != null) {
            this.card.onDismissed.run();
        }
        // Unlike the action click, dismissal here does not depend on the callback being set.
        this.card.dismiss(this.context);
    }
}
