/*
 * Turns STORAGE notification items into at most one system notification per call. createItems
 * collects the EventRecords from the items and tries two passes. The quota pass covers records
 * with an offset and a nonzero mode. Only if that yields nothing and the expiry feature is on, an
 * expiry pass covers records whose detail time lies within a flag-controlled window around now.
 * Each pass calls buildNotification, which picks one record, decides whether to show anything, and
 * fills title, body, actions and intents. The in-app list hooks return null or do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.network.AccountMetadataEntry;
import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.NotificationType;
import com.google.android.apps.docs.notification.SystemNotificationId;
import com.google.android.apps.docs.notification.common.NotificationChannelDescriptor;
import com.google.android.apps.docs.notification.guns.StorageIntentService;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * {@link NotificationViewDelegate} that creates {@link SystemNotificationGroup}s for {@link
 * NotificationType#STORAGE} items.
 *
 */
public final class StorageNotificationProvider implements NotificationViewDelegate {

  /**
   * Both features gate createItems: storageFlag turns the provider on, and storageExpiryFlag
   * enables the second, expiry-based pass.
   */
  private static SimpleFeature storageFlag =
      FeatureConditions.flagOrExperimental("notification.storage");
  private static SimpleFeature storageExpiryFlag =
      FeatureConditions.flagOrExperimental("notification.storage.expiry");
  /**
   * Default thresholds: a usage warning at 90 percent, and an expiry window from 9 days ahead to 2
   * days past. Each is resolved per account through FlagStore.
   */
  private static Flags.ValueFlag<Integer> usageWarningThresholdFlag =
      Flags.intFlag("storageUsageWarningThreshold", 90).asValueFlag();
  private static Flags.ValueFlag<Duration> expiryFutureDaysFlag =
      Flags.durationFlag("storageExpiryFutureDaysLimit", 9L, TimeUnit.DAYS).asValueFlag();
  private static Flags.ValueFlag<Duration> expiryPastDaysFlag =
      Flags.durationFlag("storageExpiryPastDaysLimit", 2L, TimeUnit.DAYS).asValueFlag();

  private AccountAboutContentReader quotaProvider;
  private FlagStore flagReader;
  private FeatureChecker experimentFlags;
  private NotificationBuilder notificationFactory;
  private Context context;
  private Clock clock;

  @Inject
  public StorageNotificationProvider(
      AccountAboutContentReader quotaProvider,
      FlagStore flagReader,
      FeatureChecker experimentFlags,
      NotificationBuilder notificationFactory,
      Context context,
      Clock clock) {
    this.quotaProvider = quotaProvider;
    this.flagReader = flagReader;
    this.experimentFlags = experimentFlags;
    this.notificationFactory = notificationFactory;
    this.context = context;
    this.clock = clock;
  }

  private SystemNotificationGroup buildNotification(
      AccountId accountId,
      Set<NotificationId> notificationIds,
      List<EventRecord> qualifyingKpns,
      boolean isTrigger) {
    // An empty list, as when no record qualified, means no notification.
    if (qualifyingKpns.isEmpty()) {
      return null;
    }

    // All title, body and icon choices below follow this one record; the timestamp and metadata
    // still cover every qualifying record.
    EventRecord selectedKpn = PayloadMetadataHelper.findEarliestPayload(qualifyingKpns);

    AccountQuotaInformation accountQuota =
        new AccountQuotaInformation(quotaProvider.getAccountMetadata(accountId));

    // Only the quota pass applies the threshold check, and only to records not marked enabled; a
    // null enabled counts as not enabled. Unlimited quota never shows. Otherwise usage clamped to
    // 0..100 must reach the threshold: with the default 90, 95 percent shows, 85 returns null, and
    // 130 clamps to 100 and shows.
    if (!Boolean.TRUE.equals(selectedKpn.enabled) && isTrigger) {
      boolean shouldDisplayThreshold = false;
      if (!AccountMetadataEntry.QuotaType.UNLIMITED.equals(accountQuota.quotaType)) {
        long usagePercentage =
            Math.min(100L, Math.max(0L, accountQuota.usedAggregatePercent));
        int usageThreshold =
            (flagReader.resolveValue(
                accountId,
                usageWarningThresholdFlag.base.key,
                usageWarningThresholdFlag.base.parser,
                usageWarningThresholdFlag.base.defaultValue)).intValue();
        shouldDisplayThreshold = usagePercentage >= usageThreshold;
      }

      if (!shouldDisplayThreshold) {
        return null;
      }
    }

    // The key is fixed per account and type, so every storage notification for an account maps to
    // the same SystemNotificationId and id counter.
    SystemNotificationId id =
        new SystemNotificationId(accountId, NotificationType.STORAGE, "byType");
    // This is the largest offset among qualifying records; both passes admit only records that
    // have an offset.
    long timestamp = NotificationTimes.maxKpnTimestamp(qualifyingKpns);
    NotificationMetadata metadata =
        new NotificationMetadata(PayloadMetadataHelper.toPayloadMetadataList(qualifyingKpns));

    NotificationCompat.NotificationBuilder notificationBuilder =
        notificationFactory.createBuilder(id, notificationIds, timestamp, metadata);

    String title;
    String body;

    // A title with a plural day count is used as is; all other titles are formatted by gender.
    titleBlock:
    {
      int titleTarget;

      // Records with detail get a title from how far the time in detail.first is from now, while
      // records without detail get a title from their mode.
      if (selectedKpn.detail != null) {
        if (selectedKpn.detail.first <= clock.read()) {
          titleTarget = R.string.notifications_storage_expired_title;
        } else {
          DayStamp dayToNotifyStamp = new DayStamp(clock.read());
          DayStamp dayToPurgeStamp = new DayStamp(selectedKpn.detail.first);
          // Days are counted between DayStamp values rather than raw milliseconds. A result from 1
          // to 6 picks a weekday title from the target day's getDayOfWeek value, with 1 through 7
          // mapping to the Monday-to-Sunday strings and anything else to the on-day string.
          int daysUntilPurge = DayMath.daysBetween(dayToNotifyStamp, dayToPurgeStamp).days;
          if (daysUntilPurge == 0) {
            titleTarget = R.string.notifications_storage_expires_today_title;
          } else if (daysUntilPurge >= 7) {
            // Seven or more days, e.g. 8 within the default window, passes the count twice: once
            // to choose the plural form and once as its format argument.
            title =
                context.getResources().getQuantityString(
                    R.plurals.notifications_storage_expires_multiple_days_title,
                    daysUntilPurge,
                    daysUntilPurge);
            break titleBlock;
          } else {
            switch (dayToPurgeStamp.getDayOfWeek()) {
              case 1:
                titleTarget = R.string.notifications_storage_expires_inMondays_title;
                break;
              case 2:
                titleTarget = R.string.notifications_storage_expires_inTuesdays_title;
                break;
              case 3:
                titleTarget = R.string.notifications_storage_expires_inWednesdays_title;
                break;
              case 4:
                titleTarget = R.string.notifications_storage_expires_inThursdays_title;
                break;
              case 5:
                titleTarget = R.string.notifications_storage_expires_inFridays_title;
                break;
              case 6:
                titleTarget = R.string.notifications_storage_expires_inSaturdays_title;
                break;
              case 7:
                titleTarget = R.string.notifications_storage_expires_inSundays_title;
                break;
              default:
                titleTarget = R.string.notifications_storage_expires_onDay_title;
            }
          }
        }
      } else {
        // Without detail, modes 2 and 3 share the quota-exceeding title; any other mode, including
        // 1, gets the about-to-exceed title.
        switch (selectedKpn.mode) {
          case 2:
          case 3:
            titleTarget = R.string.notifications_storage_quotaExceeding_title;
            break;
          default:
            titleTarget = R.string.notifications_storage_aboutToExceed_title;
        }
      }

      String gender;
      // A missing recipient gender falls back to other.
      if (selectedKpn.text != null) {
        gender = selectedKpn.text;
      } else {
        gender = "other";
      }

      // The title resource is a format string receiving the literal RECIPIENT_GENDER and the
      // gender as its two arguments.
      Object[] args = new Object[] {"RECIPIENT_GENDER", gender};
      title =
          String.format(
              Locale.getDefault(), context.getResources().getString(titleTarget), args);
    }

    // For a future detail time, the body reports the gap between current usage and detail.second.
    // With 17 GB used and 15 GB in detail.second it formats 2 GB with the over text, and equal
    // values format 0 with the under text.
    if (selectedKpn.detail != null) {
      if (selectedKpn.detail.first > clock.read()) {
        long usedStorageToWarn = selectedKpn.detail.second;
        String usedStorageToWarnStr;
        if (accountQuota.quotaUsedAggregate > usedStorageToWarn) {
          usedStorageToWarnStr =
              QuotaFormatter.format(accountQuota.quotaUsedAggregate - usedStorageToWarn);
          body =
              context.getString(
                  R.string.notifications_storage_warning_body_paid_over, usedStorageToWarnStr);
        } else {
          usedStorageToWarnStr =
              QuotaFormatter.format(usedStorageToWarn - accountQuota.quotaUsedAggregate);
          body =
              context.getString(
                  R.string.notifications_storage_warning_body_paid_under, usedStorageToWarnStr);
        }
      } else {
        // At or past the detail time, the body shows used, total and the usage percent clamped to
        // 0..100.
        body =
            context.getString(
                R.string.notifications_storage_seeMoreDetails_body,
                QuotaFormatter.format(accountQuota.quotaUsedAggregate),
                QuotaFormatter.format(accountQuota.quotaTotal),
                Math.min(100L, Math.max(0L, accountQuota.usedAggregatePercent)));
      }
    } else {
      switch (selectedKpn.mode) {
        case 2:
          body = context.getString(R.string.notifications_storage_expired_body);
          break;
        case 3:
          body = context.getString(R.string.notifications_storage_exceeding_body);
          break;
        default:
          // This branch computes the percent without clamping, by integer division: 3 GB of 8 GB
          // gives 300 / 8 = 37.
          body =
              context.getString(
                  R.string.notifications_storage_seeMoreDetails_body,
                  QuotaFormatter.format(accountQuota.quotaUsedAggregate),
                  QuotaFormatter.format(accountQuota.quotaTotal),
                  100L
                      * accountQuota.quotaUsedAggregate
                      / accountQuota.quotaTotal);
      }
    }

    notificationBuilder.setContentTitle(title);
    notificationBuilder.setContentText(body);
    notificationBuilder.setSubText(id.accountId.name);

    NotificationCompat.BigTextStyle notificationStyle =
        new NotificationCompat.BigTextStyle();
    notificationStyle.setBigContentTitle(title);
    notificationStyle.setBigText(body);
    notificationStyle.setSummaryText(id.accountId.name);
    notificationBuilder.setStyle(notificationStyle);

    // The ticker joins title, body and account name with newlines; the builder is presized to
    // their lengths plus the two separators.
    String tickerText =
        new StringBuilder(
                2
                    + String.valueOf(title).length()
                    + String.valueOf(body).length()
                    + String.valueOf(id.accountId.name).length())
            .append(title).append("\n").append(body).append("\n")
            .append(id.accountId.name).toString();
    notificationBuilder.setTicker(tickerText);

    // Modes 2 and 3 get the storage bitmap as large icon, whichever branch chose the text.
    if (selectedKpn.mode == 3 || selectedKpn.mode == 2) {
      notificationBuilder.largeIcon = BitmapFactory.decodeResource(context.getResources(),
          R.drawable.quantum_ic_sd_storage_white_24);
    }

    // The buy, view and click PendingIntents use request codes of the id's hash, hash + 1 and hash
    // + 2, so they stay distinct. FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the
    // same code, so the latest ids and metadata are delivered.
    Intent intent =
        StorageIntentService.createIntent(
            context, "buyStorage",
            id, notificationIds, metadata, 4);
    PendingIntent operation = PendingIntent.getService(
        context, id.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    NotificationCompat.ActionBuilder actionBuy =
        new NotificationCompat.ActionBuilder(
            R.drawable.quantum_ic_shopping_cart_white_24,
            context.getString(R.string.notifications_storage_buy_action), operation);
    notificationBuilder.actions.add(actionBuy);

    intent =
        StorageIntentService.createIntent(
            context, "viewStorage",
            id, notificationIds, metadata, 3);
    operation = PendingIntent.getService(
        context, 1 + id.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    NotificationCompat.ActionBuilder actionView =
        new NotificationCompat.ActionBuilder(
            R.drawable.quantum_ic_drafts_white_24,
            context.getString(R.string.notifications_storage_view_action), operation);
    notificationBuilder.actions.add(actionView);

    // Tapping the notification sends the click operation with a null final argument, unlike the
    // two actions.
    notificationBuilder.contentIntent =
        PendingIntent.getService(context, 2 + id.hashCode(),
        StorageIntentService.createIntent(
            context, "click", id, notificationIds, metadata, null),
        PendingIntent.FLAG_CANCEL_CURRENT);

    notificationBuilder.setFlag(8, true);

    // The builder is assigned to the high-priority channel before the group is returned with
    // Kind.UNKNOWN.
    NotificationChannels.createChannel(context, NotificationChannelDescriptor.HIGH_PRIORITY,
        notificationBuilder);

    return new SystemNotificationGroup(
        id, notificationIds, notificationBuilder, metadata, Kind.UNKNOWN);
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    return null;
  }

  @Override
  public NotificationViewState getViewState(NotificationItem notificationItem, Kind kind) {
    return null;
  }

  @Override
  public void bindViewHolder(
      NotificationItem notificationItem,
      NotificationViewState notificationViewState,
      RecyclerView.ViewHolder viewHolder,
      Activity navigationService) {}

  @Override
  public Set<NotificationType> getSupportedTypes() {
    return EnumSet.of(NotificationType.STORAGE);
  }

  @Override
  public Collection<SystemNotificationGroup> createItems(
      AccountId accountId, List<NotificationItem> items) {
    // When the storage feature is off nothing is built, not even the expiry pass.
    if (!experimentFlags.isEnabled(storageFlag)) {
      return Collections.<SystemNotificationGroup>emptyList();
    }

    Set<NotificationId> notificationIds = NotificationBuilder.collectIds(items);

    // Each item's payload records are pulled out once and reused by both passes.
    List<EventRecord> allKpns =
        PayloadMetadataHelper.collectPayloads((Iterable) items);

    ImmutableList.Builder<EventRecord> qualifyingKpnsBuilder =
        new ImmutableList.Builder();
    for (EventRecord kpnRecord : allKpns) {
      // The quota pass needs an offset and a nonzero mode; detail is not required, unlike in the
      // expiry pass.
      if (kpnRecord.offset != null && kpnRecord.mode != 0) {
        qualifyingKpnsBuilder.add(kpnRecord);
      }
    }
    // The immutable list is built by hand from the builder's backing array and size. With nothing
    // qualifying it becomes the shared EMPTY list, and buildNotification returns null.
    qualifyingKpnsBuilder.forceCopy = true;
    Object[] qualifyingContents = qualifyingKpnsBuilder.contents;
    int qualifyingCount = qualifyingKpnsBuilder.size;
    ImmutableList qualifyingKpns;
    if (qualifyingCount == 0) {
      qualifyingKpns = RegularImmutableList.EMPTY;
    } else {
      qualifyingKpns = new RegularImmutableList<>(qualifyingContents, qualifyingCount);
    }

    // A notification from the quota pass wins; the expiry pass runs only when this one returned
    // null.
    SystemNotificationGroup result =
        buildNotification(
            accountId, notificationIds, qualifyingKpns, true);
    if (result != null) {
      return Collections.singletonList(result);
    }

    if (!experimentFlags.isEnabled(storageExpiryFlag)) {
      return Collections.<SystemNotificationGroup>emptyList();
    }

    Clock nowClock = clock;
    FlagStore flagStore = flagReader;

    ImmutableList.Builder<EventRecord> qualifyingExpiryKpnsBuilder =
        new ImmutableList.Builder();
    for (EventRecord kpnRecord : allKpns) {
      // Records need an offset and both detail parts; mode is not checked here, so mode 0 records
      // can qualify.
      if (kpnRecord.offset == null ||
          kpnRecord.detail == null ||
          kpnRecord.detail.second == null ||
          kpnRecord.detail.first == null) {
        continue;
      }

      // The limits are resolved again for each record, and the window is open at both ends. With
      // the defaults, a time 5 days ahead passes (5 is below 9 days, and -5 is below 2 days). A
      // time 3 days past fails because 3 days is not below 2.
      long msUntilExpiry = kpnRecord.detail.first - nowClock.read();
      Duration expiryFutureLimit =
          flagStore.resolveValue(
              accountId,
              expiryFutureDaysFlag.base.key,
              expiryFutureDaysFlag.base.parser,
              expiryFutureDaysFlag.base.defaultValue);
      long msExpiryFutureLimit =
          TimeUnit.MILLISECONDS.convert(
              expiryFutureLimit.amount, expiryFutureLimit.unit);
      if (msUntilExpiry < msExpiryFutureLimit) {
        long msSinceExpiry = nowClock.read() - kpnRecord.detail.first;
        Duration expiryPastLimit =
            flagStore.resolveValue(
                accountId,
                expiryPastDaysFlag.base.key,
                expiryPastDaysFlag.base.parser,
                expiryPastDaysFlag.base.defaultValue);
        long msExpiryPastLimit =
            TimeUnit.MILLISECONDS.convert(
                expiryPastLimit.amount, expiryPastLimit.unit);
        if (msSinceExpiry < msExpiryPastLimit) {
          qualifyingExpiryKpnsBuilder.add(kpnRecord);
        }
      }
    }
    qualifyingExpiryKpnsBuilder.forceCopy = true;
    Object[] expiryContents = qualifyingExpiryKpnsBuilder.contents;
    int expiryCount = qualifyingExpiryKpnsBuilder.size;
    ImmutableList qualifyingExpiryKpns;
    if (expiryCount == 0) {
      qualifyingExpiryKpns = RegularImmutableList.EMPTY;
    } else {
      qualifyingExpiryKpns = new RegularImmutableList<>(expiryContents, expiryCount);
    }

    // Passing false skips the usage threshold, so any record in the window produces a
    // notification.
    result =
        buildNotification(
            accountId, notificationIds, qualifyingExpiryKpns, false);
    if (result == null) {
      return Collections.<SystemNotificationGroup>emptyList();
    }

    return Collections.singletonList(result);
  }
}
