package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the move screen for the current entry (the button shows only when it may be moved).
 */
final class OpenDetailsClickListener implements OnClickListener {
    private InformationCardAdapter owner;

    OpenDetailsClickListener(InformationCardAdapter owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        Intent intent = DocListIntents.createIntent(owner.context, ImmutableSet.of(owner.currentEntry.getEntrySpec()), null, null, null);
        owner.context.startActivity(intent);
    }
}
