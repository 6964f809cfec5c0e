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
