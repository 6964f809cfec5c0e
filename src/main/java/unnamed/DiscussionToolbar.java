/*
 * Describes a toolbar host: its click listener, filter matching, filter view, readiness and
 * visibility state, editability, snackbar host and account.
 */
package unnamed;

import android.view.View;

public interface DiscussionToolbar {
    void setClickListener(View.OnClickListener onClickListener);

    boolean matchesFilter(EntriesFilter entryFilter);

    CommentToolbar getFilterView();

    boolean isShowing();

    boolean isReady();

    ActionBarView getSnackbarHost();

    boolean isEditable();

    AccountId getAccountId();
}
