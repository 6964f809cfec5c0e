package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the current entry in a new activity.
 */
final class OpenDetailsClickListener implements OnClickListener {
    private InformationCardAdapter owner;

    OpenDetailsClickListener(InformationCardAdapter owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        Intent intent = IntentFactory.createOpenIntent(owner.context, new SingleItemSet(owner.currentEntry.getEntrySpec()));
        owner.context.startActivity(intent);
    }
}
