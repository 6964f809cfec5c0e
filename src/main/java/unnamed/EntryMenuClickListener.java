package unnamed;

import android.view.View;

/**
 * Click handler for the header's unselect button. It deselects the single shown entry through the
 * controller's analytics tracker.
 */
final class EntryMenuClickListener implements View.OnClickListener {
        private EntryFields entry;
        private UnifiedActionsController presenter;

        EntryMenuClickListener(UnifiedActionsController presenter, EntryFields entry) {
            this.presenter = presenter;
            this.entry = entry;
        }

        @Override
        public final void onClick(View view) {
            this.presenter.analyticsTracker.deselect(this.entry);
        }
    }
