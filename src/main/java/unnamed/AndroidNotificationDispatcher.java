/*
 * Keeps, per account, the notifications currently posted and brings them in line with fresh lists.
 * Each account gets an AccountNotifications holder, created on first use, that indexes groups by
 * NotificationType and by SystemNotificationId and cancels through the shared
 * NotificationProxyHelper. updateNotifications compares the old ids of one type against the new
 * groups and cancels the ones that are gone. It then posts each group either as an ordered
 * broadcast to an editor app's receiver or directly through the system NotificationManager. Every
 * public entry point locks on the dispatcher, and the dispatcher's own methods touch the maps only
 * while holding that lock.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import com.google.android.apps.docs.notification.NotificationType;
import com.google.android.apps.docs.notification.SystemNotificationId;
import com.google.android.apps.docs.notification.common.NotificationChannelDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A class for dispatching user notifications.
 */
@Singleton
public final class AndroidNotificationDispatcher {

  /**
   * An informational holder of all system notifications for a single account.
   */
  static final class AccountNotifications {
    /**
     * Groups ids by type; getIdsForType creates a type's set empty on first lookup, so a missing
     * key and an empty set mean the same thing.
     */
    public final Map<NotificationType, Set<SystemNotificationId>> notificationsByType =
        new EnumMap<NotificationType, Set<SystemNotificationId>>(NotificationType.class);
    /**
     * Maps each id to the group last posted for it; updateNotifications and removeNotificationById
     * keep this map and the type sets in step.
     */
    public final Map<SystemNotificationId, SystemNotificationGroup> notificationsById =
        new HashMap<SystemNotificationId, SystemNotificationGroup>();
    public final NotificationProxyHelper helper;

    AccountNotifications(NotificationProxyHelper helper) {
      this.helper = helper;
    }

    /**
     * Removes and returns the notification with a given id.
     */
    final SystemNotificationGroup removeNotificationById(SystemNotificationId id) {
      // Drops the id from its type set, then cancels the posted group if one is recorded; returns
      // the removed group, or null when the id was unknown, in which case nothing is cancelled.
      Set<SystemNotificationId> notificationIds = getIdsForType(id.type);
      notificationIds.remove(id);
      SystemNotificationGroup group = notificationsById.get(id);
      if (group != null) {
        helper.cancelNotification(group);
      }
      return notificationsById.remove(id);
    }

    /**
     * Returns the live set, not a copy, so callers that add to or remove from it change the index
     * directly.
     */
    final Set<SystemNotificationId> getIdsForType(NotificationType type) {
      Set<SystemNotificationId> notificationIds = notificationsByType.get(type);
      if (notificationIds == null) {
        notificationIds = new HashSet<SystemNotificationId>();
        notificationsByType.put(type, notificationIds);
      }
      return notificationIds;
    }
  }

  /**
   * Per-account holders, filled lazily by getAccountNotifications; removeAllNotifications empties
   * an account's holder but keeps its entry.
   */
  private HashMap<AccountId, AccountNotifications> accountNotifications =
      new HashMap<AccountId, AccountNotifications>();

  private NotificationProxyHelper notificationHelper;

  @Inject
  public AndroidNotificationDispatcher(NotificationProxyHelper notificationHelper) {
    this.notificationHelper = notificationHelper;
  }

  /**
   * Returns the holder for an account, creating and storing one that shares notificationHelper on
   * first request; callers must hold the dispatcher's lock because the map is a plain HashMap.
   */
  private AccountNotifications getAccountNotifications(AccountId accountId) {
    AccountNotifications notifications = accountNotifications.get(accountId);
    if (notifications == null) {
      (new Object[1])[0] = accountId.name;
      notifications = new AccountNotifications(notificationHelper);
      accountNotifications.put(accountId, notifications);
    } else {
      for (SystemNotificationId systemId : notifications.notificationsById.keySet()) {
        (new Object[1])[0] = notifications.notificationsById.get(systemId);
      }
    }
    return notifications;
  }

  /**
   * Removes and returns a notification group that was previously scheduled.
   */
  public final SystemNotificationGroup popNotification(SystemNotificationId id) {
    // The id carries its own account, so this finds that account's holder and returns null when no
    // group was recorded for the id.
    synchronized (this) {
      AccountNotifications notifications = getAccountNotifications(id.accountId);
      return notifications.removeNotificationById(id);
    }
  }

  /**
   * Clears the notification list, and returns any previously scheduled notifications.
   */
  public final Collection<SystemNotificationGroup> removeAllNotifications(AccountId accountId) {
    Collection<SystemNotificationGroup> copy;
    synchronized (this) {
      (new Object[1])[0] = accountId.name;
      AccountNotifications notifications = getAccountNotifications(accountId);
      // Copies the groups before clearing, so the returned collection still holds them after both
      // maps are emptied below.
      copy = new ArrayList<SystemNotificationGroup>(notifications.notificationsById.values());
      for (SystemNotificationGroup group : copy) {
        notifications.helper.cancelNotification(group);
      }
      // Clears both indexes together so no type set keeps ids whose groups are gone.
      notifications.notificationsByType.clear();
      notifications.notificationsById.clear();
    }
    return copy;
  }

  /**
   * Updates all notifications of the given type to represent the provided {@link
   * SystemNotificationGroup}s.
   */
  public final void updateNotifications(
      AccountId accountId,
      NotificationType type,
      Collection<SystemNotificationGroup> notificationsForType) {
    synchronized (this) {
      // Example: if ids A and B of this type were posted and the new groups carry B and C, A is
      // cancelled, B is reposted quietly, and C is posted with alerts if the rate limiter grants a
      // permit.
      AccountNotifications notifications = getAccountNotifications(accountId);

      // Compute diff between the current registered system ids and newly created system ids.
      Set<SystemNotificationId> prevNotifications =
          new HashSet<SystemNotificationId>(notifications.getIdsForType(type));
      Set<SystemNotificationId> newNotifications = new HashSet<SystemNotificationId>();
      for (SystemNotificationGroup group : notificationsForType) {
        newNotifications.add(group.systemId);
        Object[] logArgs = new Object[2];
        logArgs[0] = group.systemId;
        SystemNotificationId systemId = group.systemId;
        StringBuilder description = new StringBuilder();
        description.append(systemId.accountId.name);
        description.append(", ");
        description.append(systemId.type);
        description.append(", ");
        description.append(systemId.localId);
        logArgs[1] = description.toString();
      }

      // Iterates the copied snapshot because removeNotificationById removes from the live type
      // set, which would otherwise change during its own iteration.
      for (SystemNotificationId id : prevNotifications) {
        if (!newNotifications.contains(id)) {
          notifications.removeNotificationById(id);
        }
      }

      // Each group is registered in both indexes before posting, so a later update or pop finds it
      // even when posting goes through the proxy.
      for (SystemNotificationGroup notificationGroup : notificationsForType) {
        SystemNotificationId id = notificationGroup.systemId;
        notifications.getIdsForType(type).add(id);
        notifications.notificationsById.put(id, notificationGroup);
        NotificationProxyHelper helper = notifications.helper;
        boolean alreadyShown = prevNotifications.contains(id);
        NotificationCompat.NotificationBuilder builder = notificationGroup.source;
        // Already shown notifications, and all notifications while alerts are off, update quietly.
        if (alreadyShown || !helper.rateLimiter.tryAcquire()) {
          builder.notification.sound = null;
          builder.notification.audioStreamType = -1;
          builder.notification.vibrate = null;
          builder.notification.defaults = 4;
          Notification quietNotification = builder.notification;
          quietNotification.flags = 1 | quietNotification.flags;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.groupKey = NotificationChannelDescriptor.LOW_PRIORITY.channelId;
          }
        }
        if (helper.proxyingEnabled) {
          // Posts through the editor app's proxy receiver when it is trusted and new enough.
          NotificationCompat.NotificationImpl proxyImpl = NotificationCompat.IMPL;
          new NotificationCompat.NotificationStyle();
          Notification proxyNotification = proxyImpl.build(builder);
          // When the group's kind has no proxy configuration, target is null and the group is
          // posted directly below.
          NotificationProxyHelper.ProxyConfig target =
              NotificationProxyHelper.proxyFor(notificationGroup.kind);
          if (target != null) {
            // The broadcast carries the built notification as a bundle, an id from idGenerator,
            // and a PendingIntent wrapping the intent under that same id as request code.
            int proxyNotificationId = helper.idGenerator.nextIdFor(id);
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(target.packageName,
                "com.google.android.apps.docs.editors.shared.notifications.NotificationProxyReceiver"));
            intent.putExtra("operation", "notify");
            intent.putExtra("notification_bundle", NotificationProxy.toBundle(proxyNotification));
            intent.putExtra("notification_id", proxyNotificationId);
            intent.putExtra("verification_intent",
                PendingIntent.getBroadcast(helper.context, proxyNotificationId, intent, 0));
            PackageManager packageManager = helper.context.getPackageManager();
            List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
            // Proxying goes ahead only when exactly one receiver resolves, its package passes
            // TrustedPackageChecker, and its versionCode reaches the minimum read through
            // target.versionFlag; any other outcome falls through to direct posting.
            if (receivers.size() == 1) {
              ResolveInfo info = receivers.get(0);
              if (TrustedPackageChecker.getInstance(helper.context).isTrusted(info.activityInfo.packageName)) {
                try {
                  if (packageManager.getPackageInfo(info.activityInfo.packageName, 0).versionCode
                      >= target.versionFlag.read(helper.proxyFlagReader).intValue()) {
                    ProxyResultReceiver resultReceiver =
                        new ProxyResultReceiver(helper, notificationGroup);
                    helper.context.sendOrderedBroadcast(
                        intent, null, resultReceiver, null, 0, null, null);
                    // Skips the direct post; ProxyResultReceiver is given the helper and the group
                    // for the ordered broadcast's result.
                    continue;
                  }
                } catch (NameNotFoundException e) {
                  if (5 >= LogConfig.level) {
                    Log.w("AndroidNotificationManager", "Component not found", e);
                  }
                }
              }
            }
          }
        }
        // Direct path: builds the notification from the builder, quieted or not, and posts it to
        // the system service under an id from idGenerator for this system id.
        Context context = helper.context;
        int notificationId = helper.idGenerator.nextIdFor(id);
        NotificationCompat.NotificationImpl impl = NotificationCompat.IMPL;
        new NotificationCompat.NotificationStyle();
        Notification notification = impl.build(builder);
        ((NotificationManager) context.getSystemService("notification"))
            .notify(notificationId, notification);
      }
    }
  }
}
