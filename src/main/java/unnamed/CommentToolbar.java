package unnamed;

import android.widget.Button;

/**
 * The navigation drawer of a document list screen, as its toolbar host ({@link DiscussionToolbar})
 * hands it out: the drawer toggle, the up affordance, opening and locking the drawer, and the
 * account switcher's start time. {@link DocListDrawerController} is the implementation.
 */
public interface CommentToolbar {
    void syncDrawerToggle();

    void recordStartTime(Button switchAccountButton, AccountId accountId);

    /** Shows the up arrow instead of the drawer icon. */
    void setNavigationUp(boolean up);

    /** Hands the accounts' selection callback to the account switcher (once it is set up). */
    void setAccounts(android.accounts.Account[] accounts,
        AccountSelectionView.AccountSelectionListener callback);

    void deferNavigationInit();

    void openDrawer();

    void closeDrawer();

    void lockDrawerClosed();

    void unlockDrawer();

    void syncToggleState();

    boolean isDrawerOpen();

    void onStartDrawer();

    void onStopDrawer();

    void updateOpenState();
}
