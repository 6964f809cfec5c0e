/*
 * Callback for one account's notification being dismissed or opened.
 */
package unnamed;

public interface NotificationActionListener {
    void onNotificationDismissed(AccountId accountId);

    void onNotificationOpened(AccountId accountId);
}
