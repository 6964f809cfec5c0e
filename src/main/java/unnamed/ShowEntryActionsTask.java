/*
 * After the base task loads an entry, shows its actions in the mode the activity is set to. In
 * sheet mode the entry is wrapped as a single selection item and handed to the unified actions
 * controller. In popup mode the popup is anchored on the toolbar's overflow button if one can be
 * found, and on the container view otherwise. Any other mode does nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.unifiedactions.UnifiedActionsMode;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.bionics.scanner.docscanner.R;

import java.util.ArrayList;

public final class ShowEntryActionsTask extends EntryAsyncTask {
    private DocListActivity.MenuActionHandler handler;

    public ShowEntryActionsTask(DocListActivity.MenuActionHandler menuActionHandler, EntrySpec entrySpec) {
        super(entrySpec);
        this.handler = menuActionHandler;
    }

    @Override
    protected final void onEntryLoaded(EntryFields entryFields) {
        if (this.handler.activity.actionsMode.get() == UnifiedActionsMode.SHEET) {
            UnifiedActionsController actionSheet = this.handler.activity.unifiedActionsController.get();
            // The action sheet always receives a single-element list holding this entry.
            Object[] items = {new SelectionItem(entryFields)};
            for (int i = 0; i <= 0; i++) {
                ArrayUtils2.checkElementNotNull(items[0], 0);
            }
            actionSheet.startActions(new RegularImmutableList(items, 1));
        } else if (this.handler.activity.actionsMode.get() == UnifiedActionsMode.POPUP) {
            ArrayList list = new ArrayList<>();
            // Flag 2 in findViewsWithText is FIND_VIEWS_WITH_CONTENT_DESCRIPTION, so matching uses
            // the overflow button's content description, not visible text.
            View view = ((AppCompatHost) this.handler.activity).findViewById(2131689852);
            view.findViewsWithText(list, ((Activity) this.handler.activity).getString(R.string.abc_action_menu_overflow_description), 2);
            // When the app's own description matches nothing, the search is repeated with the
            // platform's overflow description.
            if (list.size() == 0) {
                // Fall back to the platform's own overflow button description.
                int identifier = ((ContextThemeWrapper) this.handler.activity).getResources()
                        .getIdentifier("action_menu_overflow_description", "string", "android");
                view.findViewsWithText(list, ((Activity) this.handler.activity).getString(identifier), 2);
            }
            UnifiedActionPopup unifiedActionPopup = this.handler.activity.unifiedActionPopup;
            // Without a match, the popup anchors on the container view itself.
            if (list.size() > 0) {
                view = (View) list.get(0);
            }
            Object[] items = ArrayUtils2.checkElementsNotNull(new Object[]{new SelectionItem(entryFields)}, 1);
            int length = items.length;
            ImmutableList selection;
            if (length == 0) {
                selection = RegularImmutableList.EMPTY;
            } else {
                selection = new RegularImmutableList<>(items, length);
            }
            PopupSelectionMapper popupSelectionMapper = new PopupSelectionMapper(unifiedActionPopup);
            // The final flag is true only when touch exploration is off, so the popup behaves
            // differently for accessibility users.
            unifiedActionPopup.accountProvider.execute(new ActionPopupCallback(unifiedActionPopup, selection, popupSelectionMapper, view), !AccessibilityUtils.isTouchExplorationEnabled(unifiedActionPopup.accountProvider.context));
        }
    }
}
