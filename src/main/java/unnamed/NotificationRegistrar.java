package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Registers an account with the notification server for pushed notifications, and fetches the
 * account's notifications from it.
 */
public interface NotificationRegistrar {

    void register(AccountId accountId);

    void unregister(AccountId accountId);

    /** All current notifications of the account; null when the fetch failed. */
    Collection<NotificationViewDelegate.NotificationItem> fetchAll(AccountId accountId);

    /** The notifications with the given keys; null when the fetch failed. */
    Collection<NotificationViewDelegate.NotificationItem> fetchByKeys(AccountId accountId, List<String> keys);
}
