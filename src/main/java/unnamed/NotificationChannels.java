/*
 * Registers Android notification channels built from NotificationChannelDescriptor values, on API
 * 26 and above only; below that, both methods do nothing. createChannel registers one channel from
 * a descriptor and points the builder's groupKey at that channel id. createChannels registers all
 * descriptors in one batch, and feature-gated descriptors are included only when gatedEnabled is
 * true.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build.VERSION;

import com.google.android.apps.docs.notification.common.NotificationChannelDescriptor;

import java.util.ArrayList;
import java.util.List;

public final class NotificationChannels {
    /**
     * Each channel is built from the descriptor's id, its name resource resolved through the
     * context, and its importance.
     */
    public static void createChannel(Context context, NotificationChannelDescriptor notificationChannelDescriptor, NotificationCompat.NotificationBuilder builder) {
        if (VERSION.SDK_INT >= 26) {
            if (VERSION.SDK_INT >= 26) {
                // argument array built but never used
                (new Object[1])[0] = notificationChannelDescriptor.channelId;
                ((NotificationManager) context.getSystemService("notification"))
                        .createNotificationChannel(new NotificationChannel(notificationChannelDescriptor.channelId,
                        context.getString(notificationChannelDescriptor.nameResId), notificationChannelDescriptor.importance));
            }
            // groupKey is set to the channel id only on API 26 and above, so on older devices the
            // builder keeps its previous groupKey.
            builder.groupKey = notificationChannelDescriptor.channelId;
        }
    }

    /**
     * Example: if a descriptor has featureGated true and gatedEnabled is false, it is left out of
     * the batch; a descriptor with featureGated false is always included.
     */
    public static void createChannels(Context context, boolean gatedEnabled) {
        if (VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            List arrayList = new ArrayList(NotificationChannelDescriptor.values().length);
            for (NotificationChannelDescriptor notificationChannelDescriptor : NotificationChannelDescriptor.values()) {
                boolean shouldCreate = false;
                if (!notificationChannelDescriptor.featureGated || gatedEnabled) {
                    shouldCreate = true;
                }
                if (shouldCreate) {
                    // argument array built but never used
                    (new Object[1])[0] = notificationChannelDescriptor.channelId;
                    NotificationChannel notificationChannel = new NotificationChannel(notificationChannelDescriptor.channelId, context.getString(notificationChannelDescriptor.nameResId), notificationChannelDescriptor.importance);
                    // The badge setting must be applied before registration, because it is read
                    // from the channel object passed to the manager.
                    notificationChannel.setShowBadge(notificationChannelDescriptor.showBadge);
                    arrayList.add(notificationChannel);
                } else {
                    // argument array built but never used
                    (new Object[1])[0] = notificationChannelDescriptor.channelId;
                }
            }
            // Every selected channel is submitted in a single system call, even when the list is
            // empty.
            notificationManager.createNotificationChannels(arrayList);
        }
    }
}
