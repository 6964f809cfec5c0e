/*
 * Handles a tap on a card's action. It logs the click together with a count read from preferences,
 * then dismisses the card only when the card has a callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.apps.docs.doclist.helpcard.BaseHelpCard;

public final class HelpCardClickListener implements View.OnClickListener {
    private Context context;
    private BaseHelpCard card;

    public HelpCardClickListener(BaseHelpCard baseHelpCard, Context context2) {
        this.card = baseHelpCard;
        this.context = context2;
    }

    @Override
    public final void onClick(View view) {
        boolean z = true;
        if (this.card.callback == null) {
            z = false;
        }
        BaseHelpCard baseHelpCard = this.card;
        // The count is read from the private HelpCard preferences under the card's counter key and
        // is 0 when unset.
        baseHelpCard.helper.sendTimeSpanEvent("helpCard", "clickAction", baseHelpCard.cardId, Long.valueOf((long) this.context.getSharedPreferences("HelpCard", 0).getInt(baseHelpCard.counterKey, 0)));
        if (z) {
            this.card.dismiss(this.context);
        }
    }
}
