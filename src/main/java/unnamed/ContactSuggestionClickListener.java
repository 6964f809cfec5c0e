/*
 * Handles a click on an item in a DiscussionTextView's suggestion list. If the clicked item is a
 * ContactEntry whose entryType is 1, it asks the view's data provider for the contacts-read
 * permission.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.docs.discussion.ui.edit.DiscussionTextView;

public final class ContactSuggestionClickListener implements AdapterView.OnItemClickListener {
    private DiscussionTextView view;

    public ContactSuggestionClickListener(DiscussionTextView view2) {
        this.view = view2;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        DiscussionTextView discussionTextView = this.view;
        // The position is checked against the adapter's count first, so a null adapter or an
        // out-of-range index does nothing.
        if (discussionTextView.getAdapter() != null && i >= 0 && i < discussionTextView.getAdapter().getCount()) {
            Object item = discussionTextView.getAdapter().getItem(i);
            if ((item instanceof ContactEntry) && ((ContactEntry) item).entryType == 1) {
                // EmptyPermissionCallback ignores both outcomes, so granting or refusing the
                // permission triggers no follow-up here.
                discussionTextView.dataProvider.requestPermission("android.permission.READ_CONTACTS", new EmptyPermissionCallback());
            }
        }
    }
}
