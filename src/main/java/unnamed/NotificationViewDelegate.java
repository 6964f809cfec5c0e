/*
 * Contract for showing notifications of the types a delegate reports through getSupportedTypes in
 * a RecyclerView, and for grouping them into system notifications. createViewHolder makes a
 * holder, getViewState computes a state from an item and an entry kind, and bindViewHolder fills
 * the holder from the item, that state and an activity. createItems turns an account's items into
 * SystemNotificationGroup values.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationState;
import com.google.android.apps.docs.notification.NotificationType;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface NotificationViewDelegate {

    /**
     * Immutable record of one notification: its id, state, text and timestamp.
     * NotificationPayloads parses the text for access request payloads.
     */
    public static final class NotificationItem {
        public final NotificationId id;
        public final NotificationState state;
        public final String text;
        public final long timestamp;

        public NotificationItem(NotificationId id, NotificationState state, String text, long timestamp) {
            this.id = id;
            this.state = state;
            this.text = text;
            this.timestamp = timestamp;
        }
    }

    /**
     * Marker type with no members; values come from getViewState and are passed back to
     * bindViewHolder.
     */
    public interface NotificationViewState {
    }

    RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup);

    NotificationViewState getViewState(NotificationItem notificationItem, Kind kind);

    Collection<SystemNotificationGroup> createItems(AccountId accountId, List<NotificationItem> list);

    Set<NotificationType> getSupportedTypes();

    void bindViewHolder(NotificationItem notificationItem, NotificationViewState notificationViewState, RecyclerView.ViewHolder viewHolder, Activity activity);
}
