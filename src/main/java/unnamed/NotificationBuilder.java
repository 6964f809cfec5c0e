package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.NotificationState;
import com.google.android.apps.docs.notification.SystemNotificationId;
import com.google.android.apps.docs.notification.common.NotificationChannelDescriptor;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Starts the system notifications of the notification renderers: the app's icon, the time of
 * the newest item, the default channel, and, when the notification may alert, the account's
 * sound and vibration settings. Also reads the payloads the notification items carry.
 */
@Singleton
public final class NotificationBuilder {
  public final Context context;
  /** Makes the intents sent when a notification is swiped away. */
  public final NotificationDismissIntentFactory intentFactory;
  private final AccountPreferencesFactory preferencesFactory;
  private final FlagStore flagStore;
  /** Finds the entries that notification items name. */
  private final ItemResolver itemResolver;

  @Inject
  public NotificationBuilder(Context context, NotificationDismissIntentFactory intentFactory,
      AccountPreferencesFactory preferencesFactory, FlagStore flagStore,
      ItemResolver itemResolver) {
    this.context = context;
    this.intentFactory = intentFactory;
    this.preferencesFactory = preferencesFactory;
    this.flagStore = flagStore;
    this.itemResolver = itemResolver;
  }

  /**
   * A builder for a notification of {@code id} whose newest item is from {@code timestamp}. With
   * {@code alert} it rings and vibrates as the account's notification settings say; else it is
   * silent.
   */
  public final NotificationCompat.NotificationBuilder createBuilder(SystemNotificationId id,
      NotificationMetadata metadata, long timestamp, boolean alert) {
    NotificationCompat.NotificationBuilder builder =
        new NotificationCompat.NotificationBuilder(context, (byte) 0);
    builder.notification.icon = R.drawable.ic_notification_icon;
    builder.notification.when = timestamp;
    builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
    builder.autoCancel = true;
    if (alert) {
      AccountId accountId = id.accountId;
      if (NotificationPreferenceController.shouldVibrate(preferencesFactory, accountId, flagStore)) {
        builder.notification.defaults |= Notification.DEFAULT_VIBRATE;
      }
      String ringtone =
          NotificationPreferenceController.getRingtoneUri(preferencesFactory, accountId, flagStore);
      if (ringtone != null && !ringtone.isEmpty()) {
        builder.notification.sound = Uri.parse(ringtone);
      }
      builder.notification.defaults |= Notification.DEFAULT_LIGHTS;
    }
    NotificationChannels.createChannel(context, NotificationChannelDescriptor.DEFAULT, builder);
    return builder;
  }

  /**
   * An alerting builder as above whose swipe-away marks {@code notificationIds} dismissed.
   */
  public final NotificationCompat.NotificationBuilder createBuilder(SystemNotificationId id,
      Set<NotificationId> notificationIds, long timestamp, NotificationMetadata metadata) {
    NotificationCompat.NotificationBuilder builder = createBuilder(id, metadata, timestamp, true);
    builder.notification.deleteIntent = PendingIntent.getService(context, id.hashCode(),
        intentFactory.createDismissIntent(id, notificationIds, metadata),
        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    return builder;
  }

  /** The payload carried by a notification item's text, or null if it does not parse. */
  public static PayloadMessage parsePayload(String encodedPayload) {
    return AppPayloadParser.parsePayload(encodedPayload);
  }

  /** The ids of the items, in their order, each once. */
  public static Set<NotificationId> collectIds(
      Collection<NotificationViewDelegate.NotificationItem> items) {
    Set<NotificationId> ids = new LinkedHashSet<>();
    for (NotificationViewDelegate.NotificationItem item : items) {
      ids.add(item.id);
    }
    return ids;
  }

  /**
   * An item a notification card is about: the entry its resource id names (title, kind, type),
   * the person it concerns, and the intent a tap starts (null: the entry is opened).
   */
  public static final class NotificationData {
    public final AccountId accountId;
    public final String resourceId;
    public final EntrySpec entrySpec;
    public final String title;
    public final Kind kind;
    public final String mimeType;
    public final String userName;
    public final Intent intent;

    NotificationData(AccountId accountId, String resourceId, EntrySpec entrySpec, String title,
        Kind kind, String mimeType, String userName, Intent intent) {
      this.accountId = accountId;
      this.resourceId = resourceId;
      this.entrySpec = entrySpec;
      this.title = title;
      this.kind = kind;
      this.mimeType = mimeType;
      this.userName = userName;
      this.intent = intent;
    }
  }

  /**
   * The data of the account's item with {@code resourceId}, about {@code userName} (may be null),
   * opened by {@code intent} (null: the item itself); null when the app does not have the item.
   */
  public final NotificationData createData(AccountId accountId, String resourceId,
      String userName, Intent intent) {
    EntrySpec entrySpec = itemResolver.toEntrySpec(new ResourceSpec(accountId, resourceId));
    EntryFields entry = itemResolver.getResourceEntry(entrySpec);
    if (entry == null) {
      return null;
    }
    return new NotificationData(accountId, resourceId, entrySpec, entry.getFileName(),
        entry.getKind(), entry.getMimeType(), userName, intent);
  }

  /**
   * The row of a card that shows the item: its kind's icon and its title; a tap starts the item's
   * intent, or opens the item. Without {@code padTop} the row has no top padding (the first row).
   */
  public final View createView(NotificationId id, NotificationData data, final Activity activity,
      boolean padTop, NotificationMetadata metadata, NotificationState state) {
    View view = LayoutInflater.from(activity).inflate(R.layout.notification_card_payload, null,
        false);
    ((ImageView) view.findViewById(R.id.notification_payload_icon))
        .setImageResource(IconResolver.resolveSharedIcon(data.kind, data.mimeType, false));
    ((TextView) view.findViewById(R.id.notification_payload_title)).setText(data.title);
    if (!padTop) {
      view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
    }
    final Intent target;
    if (data.intent != null) {
      target = data.intent;
    } else {
      target = new Intent(Intent.ACTION_VIEW);
      target.setClassName(activity,
          "com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivity");
      target.putExtra("entrySpec.v2", data.entrySpec);
      target.putExtra("documentOpenMethod", DocumentOpenMethod.OPEN);
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.startActivity(target);
      }
    });
    return view;
  }

  /** The photo scaled to a notification's large icon; null for no photo. */
  public final Bitmap toIcon(Bitmap bitmap) {
    if (bitmap == null) {
      return null;
    }
    Resources resources = context.getResources();
    return Bitmap.createScaledBitmap(bitmap,
        resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width),
        resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height), true);
  }

  /**
   * A notification with no sender's photo shows the icon of its items' kind as its large icon.
   */
  public static void applyKindIcon(NotificationCompat.NotificationBuilder builder,
      Resources resources, Kind kind) {
    if (builder.largeIcon == null) {
      builder.largeIcon = android.graphics.BitmapFactory.decodeResource(resources,
          KindIconMap.getLargeIconResId(kind));
    }
  }

  /**
   * The kind the account's items with these resource ids share; {@link Kind#UNKNOWN} when they
   * differ, when one is not known here, or when there are none.
   */
  public final Kind resolveKind(AccountId accountId, Set<String> resourceIds) {
    Kind kind = null;
    for (String resourceId : resourceIds) {
      EntryFields entry = itemResolver.getResourceEntry(
          itemResolver.toEntrySpec(new ResourceSpec(accountId, resourceId)));
      Kind itemKind = entry == null ? Kind.UNKNOWN : entry.getKind();
      if (kind == null) {
        kind = itemKind;
      } else if (kind != itemKind) {
        return Kind.UNKNOWN;
      }
    }
    return kind == null ? Kind.UNKNOWN : kind;
  }
}
