package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.selection.SelectionItem;

/**
 * Click handler for the header's unselect button. It deselects the single shown entry in the
 * controller's selection model.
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
            this.presenter.appContext.setItemSelected(new SelectionItem(this.entry), false);
        }
    }
