/*
 * Removes a posted notification and, when proxying is on, asks the matching editor app to remove
 * its copy. The id comes from the shared NotificationIdGenerator. cancelNotification reads the
 * current id for the group's SystemNotificationId, cancels it locally and sends the editor a
 * cancel broadcast carrying that same id. Only after that does it advance the counter.
 * Flag-derived settings are read once in the constructor and stay fixed for the instance's life.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.entry.Kind;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Cancels system notifications, including those proxied to the Docs, Sheets and Slides editors.
 *
 */
public final class NotificationProxyHelper {
  private static Flags.FlagReader<Duration> ringAndVibrateFlag =
      Flags.durationFlag("ringAndVibratePeriod", 10L, TimeUnit.SECONDS).asReader();
  private static Flags.FlagReader<Integer> kixVersionFlag =
      Flags.intFlag("notifications.proxying.kix_version", 91000000).asReader();
  private static Flags.FlagReader<Integer> ritzVersionFlag =
      Flags.intFlag("notifications.proxying.ritz_version", 91000000).asReader();
  private static Flags.FlagReader<Integer> punchVersionFlag =
      Flags.intFlag("notifications.proxying.punch_version", 91000000).asReader();

  /**
   * Pairs an editor package with the flag reader for its version setting; the three instances
   * below are the targets proxyFor can return.
   */
  static final class ProxyConfig {
    public final String packageName;
    public final Flags.FlagReader<Integer> versionFlag;

    ProxyConfig(String packageName, Flags.FlagReader versionFlag) {
      this.packageName = packageName;
      this.versionFlag = versionFlag;
    }
  }

  private static ProxyConfig docsTarget =
      new ProxyConfig("com.google.android.apps.docs.editors.docs", kixVersionFlag);
  private static ProxyConfig sheetsTarget =
      new ProxyConfig("com.google.android.apps.docs.editors.sheets", ritzVersionFlag);
  private static ProxyConfig slidesTarget =
      new ProxyConfig("com.google.android.apps.docs.editors.slides", punchVersionFlag);

  public final Context context;
  public final NotificationIdGenerator idGenerator;
  public final NonBlockingTokenSource rateLimiter;
  public final boolean proxyingEnabled;
  public final FlagStore proxyFlagReader;

  @Inject
  public NotificationProxyHelper(
      Context context,
      FlagStore proxyFlagReader,
      FeatureChecker proxyingFlags,
      NotificationIdGenerator idGenerator) {
    this.context = context;
    this.idGenerator = idGenerator;
    // The ring-and-vibrate duration, 10 seconds unless the FlagStore overrides it, becomes 10000
    // ms and sets the period of rateLimiter.
    Duration duration = ringAndVibrateFlag.read(proxyFlagReader);
    long msRingAndVibrate = TimeUnit.MILLISECONDS.convert(duration.amount, duration.unit);
    proxyingEnabled = proxyingFlags.isEnabled(NotificationProxy.proxyingFlags);
    rateLimiter = new TokenBucket(1L, 1L, msRingAndVibrate);
    this.proxyFlagReader = proxyFlagReader;
  }

  static ProxyConfig proxyFor(Kind kind) {
    ProxyConfig config;
    // Ordinals of the kinds handled by each editor target.
    switch (kind.ordinal()) {
      case 2:
        config = docsTarget;
        break;
      case 7:
        config = slidesTarget;
        break;
      case 9:
        config = sheetsTarget;
        break;
      default:
        config = null;
    }
    return config;
  }

  public void cancelNotification(SystemNotificationGroup notification) {
    int systemNotificationId = idGenerator.nextIdFor(notification.systemId);

    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.cancel(systemNotificationId);

    if (proxyingEnabled) {
      ProxyConfig proxy = proxyFor(notification.kind);
      if (proxy != null) {
        // The explicit component addresses the editor's NotificationProxyReceiver directly, and
        // the extras carry the operation name and the same id cancelled locally above.
        Intent cancelIntent = new Intent();
        cancelIntent.setComponent(
            new ComponentName(
                proxy.packageName,
                "com.google.android.apps.docs.editors.shared.notifications.NotificationProxyReceiver"));
        cancelIntent.putExtra("operation", "cancel");
        cancelIntent.putExtra("notification_id", systemNotificationId);
        // The request code is the notification id, so PendingIntents for different notifications
        // do not match one another.
        PendingIntent pendingIntent =
            PendingIntent.getBroadcast(context, systemNotificationId, cancelIntent, 0);

        cancelIntent.putExtra("verification_intent", pendingIntent);
        pendingIntent.cancel();
        context.sendBroadcast(cancelIntent);
      }
    }

    // Advancing last means the next post for this group gets a new id, e.g. 100000500 then
    // 100000501, instead of reusing the cancelled one.
    idGenerator.advanceId(notification.systemId);
  }
}
