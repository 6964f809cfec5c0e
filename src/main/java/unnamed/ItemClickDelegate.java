/*
 * Wraps another item-click listener for a DiscussionTextView's suggestions. A click on a
 * ContactEntry whose entryType is 1 triggers a contacts-read permission request and is consumed.
 * Every other click is forwarded unchanged to the wrapped listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.docs.discussion.ui.edit.DiscussionTextView;

public final class ItemClickDelegate implements AdapterView.OnItemClickListener {
    private AdapterView.OnItemClickListener delegate;
    private DiscussionTextView view;

    public ItemClickDelegate(DiscussionTextView view2, AdapterView.OnItemClickListener onItemClickListener) {
        this.view = view2;
        this.delegate = onItemClickListener;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        boolean z;
        DiscussionTextView discussionTextView = this.view;
        // A missing adapter or an out-of-range position counts as not handled, so the click still
        // reaches the delegate.
        if (discussionTextView.getAdapter() == null || i < 0 || i >= discussionTextView.getAdapter().getCount()) {
            z = false;
        } else {
            Object item = discussionTextView.getAdapter().getItem(i);
            if ((item instanceof ContactEntry) && ((ContactEntry) item).entryType == 1) {
                discussionTextView.dataProvider.requestPermission("android.permission.READ_CONTACTS", new EmptyPermissionCallback());
                z = true;
            } else {
                z = false;
            }
        }
        // The delegate runs only when no permission request was made.
        if (!z) {
            this.delegate.onItemClick(adapterView, view, i, j);
        }
    }
}
