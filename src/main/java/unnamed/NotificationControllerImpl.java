/*
 * Keeps per-account notification rows in a local table, moves them through a fixed set of state
 * transitions, and decides whether they appear in the system drawer. markItem inserts or updates
 * one row, reloads the active rows of its type, and hands them to that type's renderer. Depending
 * on account sync and user preferences, it then shows or clears system notifications, logs
 * impressions and notifies selection listeners. The dismiss and click handlers pop the system
 * group and move its rows to DISMISSED or READ, then tell state updaters which rows changed.
 * removeNotification deletes rows older than the configured TTL. markItem and the two handlers are
 * synchronized on the instance.
 */
package unnamed;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.database.table.NotificationListTable;
import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.NotificationState;
import com.google.android.apps.docs.notification.NotificationType;
import com.google.android.apps.docs.notification.SystemNotificationId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stores user notifications locally and shows them in notification drawer.
 *
 */
@Singleton
public final class NotificationControllerImpl implements NotificationController {

  /**
   * Stored-row TTL, 28 days by default and resolved per account through configStore.
   * removeNotification deletes rows older than this, and markItem refuses to insert them.
   */
  private static Flags.ValueFlag<Duration> notificationTtlFlag =
      Flags.durationFlag("notificationTtl", 28L, TimeUnit.DAYS).asValueFlag();

  /**
   * Active window, 2 days by default; queryNotifications keeps only rows inside it when asked for
   * active notifications.
   */
  private static Flags.ValueFlag<Duration> activeNotificationTtlFlag =
      Flags.durationFlag("activeNotificationTtl", 2L, TimeUnit.DAYS).asValueFlag();

  private Context context;
  public final DatabaseInstance database;
  private AccountPreferencesFactory accountPreferencesFactory;
  public final EntryDatabase accountResolver;
  // Listeners to refresh view
  public final Set<NotificationController.NotificationSelectionCallback> listeners =
      new CopyOnWriteArraySet<>();
  public final AndroidNotificationDispatcher groupManager;
  public final CopyOnWriteArraySet<SystemNotificationId> systemNotificationIds =
      new CopyOnWriteArraySet<>();

  private Set<NotificationStateUpdater> stateListeners;

  /** Notification renderers, indexed by type. */
  public final Map<NotificationType, NotificationViewDelegate> renderers;

  private FlagStore configStore;

  private Clock clock;

  private DismissTracker systemTracker;

  private Optional<NotificationActionListener> syncHelper;

  public final NotificationImpressions logger;

  @Inject
  public NotificationControllerImpl(Context context, DatabaseInstance database,
      Set<NotificationViewDelegate> renderers, EntryDatabase accountResolver,
      AccountPreferencesFactory accountPreferencesFactory,
      Set<NotificationStateUpdater> stateListeners, NotificationImpressions logger,
      FlagStore configStore, Clock clock, AndroidNotificationDispatcher groupManager,
      DismissTracker systemTracker, Optional<NotificationActionListener> syncHelper) {
    this.context = context;
    this.database = database;
    // Indexing at construction makes a type claimed twice fail here with IllegalArgumentException.
    this.renderers = indexRenderers(renderers);
    this.accountResolver = accountResolver;
    this.accountPreferencesFactory = accountPreferencesFactory;
    this.stateListeners = stateListeners;
    this.logger = logger;
    this.configStore = configStore;
    this.clock = clock;
    this.groupManager = groupManager;
    this.systemTracker = systemTracker;
    this.syncHelper = syncHelper;
  }

  /**
   * Fetches the row whose notificationId matches with the given id.
   *
   * @param accountRef the account to search against.
   * @param id the NotificationId to search for.
   * @return NotificationListEntry for the row. Null if no matching row found.
   */
  private NotificationListEntry findRecord(AccountRef accountRef, NotificationId id) {
    // Matches on account row id, type value and local id, all ANDed, so a NotificationId selects
    // its row within one account.
    VersionedField accountIdField =
        NotificationListTable.Field.ACCOUNT_ID.get();
    accountIdField.checkPresent();
    SqlWhereClause accountClause = new SqlWhereClause(
        String.valueOf(accountIdField.definition.name).concat("=? "), Long.toString(accountRef.sqlId));
    VersionedField typeField = NotificationListTable.Field.TYPE.get();
    typeField.checkPresent();
    SqlWhereClause typeClause = new SqlWhereClause(
        String.valueOf(typeField.definition.name).concat("=? "), Long.toString(id.type.value));
    VersionedField localIdField =
        NotificationListTable.Field.LOCAL_ID.get();
    localIdField.checkPresent();
    SqlWhereClause localIdClause = new SqlWhereClause(
        String.valueOf(localIdField.definition.name).concat("=? "), id.localId);
    SqlWhereClause whereClause =
        SqlWhereClause.Join.AND.join(accountClause, typeClause, localIdClause);
    // A null projection selects all columns; only the first matching row, if any, becomes the
    // entry.
    Cursor cursor =
        database.query(NotificationListTable.INSTANCE.getTableName(), null,
            whereClause.expression, whereClause.parameters.toArray(new String[0]), null);
    NotificationListEntry entry =
        cursor.moveToFirst() ? NotificationListEntry.fromCursor(id.accountId, database, cursor)
            : null;
    cursor.close();
    return entry;
  }

  /**
   * Inverts the renderer set into an EnumMap keyed by supported type. An empty set yields an empty
   * map, and a type listed twice, by one or two renderers, throws IllegalArgumentException.
   */
  private static Map<NotificationType, NotificationViewDelegate> indexRenderers(
      Set<NotificationViewDelegate> renderers) {
    Map<NotificationType, NotificationViewDelegate> indexedRenderers =
        new EnumMap<NotificationType, NotificationViewDelegate>(NotificationType.class);
    for (NotificationViewDelegate renderer : renderers) {
      for (NotificationType type : renderer.getSupportedTypes()) {
        if (indexedRenderers.containsKey(type)) {
          throw new IllegalArgumentException();
        }
        indexedRenderers.put(type, renderer);
      }
    }
    return indexedRenderers;
  }

  /**
   * Moves the rows behind a system notification, plus the given ids, to newState, which must be
   * DISMISSED or READ. Group rows are handled first, and a given id is skipped only if the group
   * pass already changed it. State updaters are called once with every changed id, and not at all
   * when nothing changed.
   */
  private final void updateSystemNotificationStates(
      SystemNotificationId systemId, Collection<NotificationId> ids, NotificationState newState) {
    if (!NotificationState.DISMISSED.equals(newState)
        && !NotificationState.READ.equals(newState)) {
      throw new IllegalArgumentException();
    }

    AccountId accountId = systemId.accountId;
    AccountRef account = accountResolver.getEntryByResource(accountId);

    // popNotification removes the group from the dispatcher; a null group or null id list leaves
    // only the ids argument to process.
    SystemNotificationGroup systemNotificationGroup =
        groupManager.popNotification(systemId);
    Set<NotificationId> updatedIds = new HashSet<>();

    if (systemNotificationGroup != null && systemNotificationGroup.notifications != null) {
      for (NotificationId id : systemNotificationGroup.notifications) {
        boolean stateUpdated = updateRecordState(account, id, newState);
        if (stateUpdated) {
          updatedIds.add(id);
        }
      }
    }
    // Also try to update the states of the items passed to this method.
    for (NotificationId id : ids) {
      if (updatedIds.contains(id)) {
        // Ignore notifications already altered through the above block.
        continue;
      }
      boolean stateUpdated = updateRecordState(account, id, newState);
      if (stateUpdated) {
        updatedIds.add(id);
      }
    }

    if (!updatedIds.isEmpty()) {
      notifyStateListeners(accountId, updatedIds, newState);
    }
  }

  /**
   * Saves newState only when the row exists and the transition is allowed; the result tells the
   * caller whether anything changed.
   */
  private final boolean updateRecordState(
      AccountRef account, NotificationId id, NotificationState newState) {
    NotificationListEntry entry = findRecord(account, id);
    if (entry == null || !isTransitionAllowed(entry.state, newState)) {
      return false;
    }
    entry.state = newState;
    entry.save();
    return true;
  }

  /**
   * Allowed moves by old-state ordinal: 0 may go to SEEN, READ or DISMISSED; 2 to READ or
   * DISMISSED; 3 only to DISMISSED; any other ordinal to nothing. For example, old ordinal 3 with
   * newState READ returns false, so updateRecordState leaves that row as it is.
   */
  private static boolean isTransitionAllowed(NotificationState oldState, NotificationState newState) {
    // Cases are ordinals of the old state.
    switch (oldState.ordinal()) {
      case 0:
        return NotificationState.SEEN.equals(newState)
            || NotificationState.READ.equals(newState)
            || NotificationState.DISMISSED.equals(newState);
      case 2:
        return NotificationState.READ.equals(newState)
            || NotificationState.DISMISSED.equals(newState);
      case 3:
        return NotificationState.DISMISSED.equals(newState);
      default:
        return false;
    }
  }

  /**
   * Notifies the registered listeners about a change for the account.
   */
  private final void notifyListeners(AccountId id) {
    // The set is copy-on-write, so callbacks may register or unregister during this loop without a
    // ConcurrentModificationException.
    for (NotificationController.NotificationSelectionCallback fragment : listeners) {
      fragment.onItemSelected(id);
    }
  }

  /**
   * Returns the enabled system account whose name equals the account id's name, or null when none
   * matches.
   */
  private final Account findAccount(AccountId accountId) {
    Account[] accounts = AccountsCentral.getEnabledAccounts(context);
    for (Account account : accounts) {
      if (accountId.name.equals(account.name)) {
        return account;
      }
    }
    return null;
  }

  /** Fetches notifications from local database. */
  final Cursor queryNotifications(AccountRef account, AccountId accountId,
      boolean onlyActiveNotifications, NotificationType type) {
    long millisFromEpoch;
    // The cutoff is now minus the active TTL. With now 1,000,000,000 ms and 2 days (172,800,000
    // ms), rows need timestamp >= 827,200,000. A cutoff of 0 drops the timestamp clause in
    // queryFiltered.
    if (onlyActiveNotifications) {
      long now = clock.read();
      Flags.ValueFlag<Duration> ttlFlag = activeNotificationTtlFlag;
      Duration activeTtl = configStore.resolveValue(accountId, ttlFlag.base.key,
          ttlFlag.base.parser, ttlFlag.base.defaultValue);
      millisFromEpoch = now - TimeUnit.MILLISECONDS.convert(activeTtl.amount, activeTtl.unit);
    } else {
      millisFromEpoch = 0L;
    }
    // Only UNREAD and SEEN rows count as active; the caller must close the returned cursor.
    return queryFiltered(
        account, type, millisFromEpoch, NotificationState.UNREAD, NotificationState.SEEN);
  }

  /**
   * The account clause is always present. The type clause is added only when type is non-null. The
   * desired states are ORed together and ANDed in, and are skipped when none are given. The
   * timestamp >= cutoff clause is added only when the cutoff is positive.
   */
  final Cursor queryFiltered(AccountRef account, NotificationType type, long timestamp,
      NotificationState... desiredStates) {
    SqlWhereClause whereClause;
    VersionedField accountIdField =
        NotificationListTable.Field.ACCOUNT_ID.get();
    accountIdField.checkPresent();
    whereClause = new SqlWhereClause(
        String.valueOf(accountIdField.definition.name).concat("=? "), Long.toString(account.sqlId));
    if (type != null) {
      VersionedField typeField = NotificationListTable.Field.TYPE.get();
      typeField.checkPresent();
      whereClause = SqlWhereClause.Join.AND.join(whereClause, new SqlWhereClause(
          String.valueOf(typeField.definition.name).concat("=? "), Long.toString(type.value)));
    }
    if (desiredStates.length > 0) {
      VersionedField stateField =
          NotificationListTable.Field.STATE.get();
      stateField.checkPresent();
      SqlWhereClause stateString = new SqlWhereClause(
          String.valueOf(stateField.definition.name).concat("=? "),
          Long.toString(desiredStates[0].value));
      // Starts at 1 because the first state seeded stateString; {UNREAD, SEEN} yields two equality
      // clauses joined by OR.
      for (int i = 1, n = desiredStates.length; i < n; i++) {
        VersionedField nextStateField =
            NotificationListTable.Field.STATE.get();
        nextStateField.checkPresent();
        stateString = SqlWhereClause.Join.OR.join(stateString, new SqlWhereClause(
            String.valueOf(nextStateField.definition.name).concat("=? "),
            Long.toString(desiredStates[i].value)));
      }
      whereClause = SqlWhereClause.Join.AND.join(whereClause, stateString);
    }
    if (timestamp > 0) {
      VersionedField timestampField =
          NotificationListTable.Field.TIMESTAMP.get();
      timestampField.checkPresent();
      whereClause = SqlWhereClause.Join.AND.join(whereClause, new SqlWhereClause(
          String.valueOf(timestampField.definition.name).concat(">=? "), Long.toString(timestamp)));
    }
    // The projection holds every field's column name in enum order, then the row-id column twice:
    // once plainly and once aliased as _id.
    List<String> columns = new ArrayList<>();
    NotificationListTable.Field[] fields = NotificationListTable.Field.values();
    int length = fields.length;
    Preconditions2.checkNonNegative(length, "arraySize");
    // The initial list size is 5 + n + n/10, for example 12 for 7 fields, kept within int range.
    long capacity = 5L + length + length / 10;
    int initialCapacity;
    if (capacity > Integer.MAX_VALUE) {
      initialCapacity = Integer.MAX_VALUE;
    } else if (capacity < Integer.MIN_VALUE) {
      initialCapacity = Integer.MIN_VALUE;
    } else {
      initialCapacity = (int) capacity;
    }
    List<NotificationListTable.Field> fieldList = new ArrayList<>(initialCapacity);
    Collections.addAll(fieldList, fields);
    // Each field becomes its column name through ColumnNameFunction as it is added to columns.
    columns.addAll(new Lists.TransformingRandomAccessList(fieldList, new ColumnNameFunction()));
    columns.add(NotificationListTable.INSTANCE.getIdColumnName());
    // Also expose the row id as _id.
    columns.add(NotificationListTable.INSTANCE.getIdColumnName() + " as _id");

    VersionedField orderField =
        NotificationListTable.Field.TIMESTAMP.get();
    orderField.checkPresent();
    // Newest rows come first.
    String order = String.valueOf(orderField.definition.name).concat(" desc");
    return database.query(NotificationListTable.INSTANCE.getTableName(),
        columns.toArray(new String[columns.size()]),
        whereClause.expression,
        whereClause.parameters.toArray(new String[0]),
        order);
  }

  /**
   * Copies the matching row into a view item, or returns null when no row matches.
   */
  @Override
  public final NotificationViewDelegate.NotificationItem findItem(NotificationId id) {
    AccountId accountId = id.accountId;
    AccountRef account = accountResolver.getEntryByResource(accountId);
    NotificationListEntry entry = findRecord(account, id);
    if (entry != null) {
      return new NotificationViewDelegate.NotificationItem(
          entry.notificationId, entry.state, entry.payload, entry.timestamp);
    }
    return null;
  }

  @Override
  public final void removeNotification(AccountId id) {
    // Deletes this account's rows whose timestamp is strictly before now minus the TTL, so with
    // the 28-day default a row exactly 28 days old survives. An SQLException is logged here and
    // not passed to the caller.
    AccountRef account = accountResolver.getEntryByResource(id);
    long now = clock.read();
    Flags.ValueFlag<Duration> ttlFlag = notificationTtlFlag;
    Duration ttl = configStore.resolveValue(id, ttlFlag.base.key,
        ttlFlag.base.parser, ttlFlag.base.defaultValue);
    long millisFromEpoch = now - TimeUnit.MILLISECONDS.convert(ttl.amount, ttl.unit);
    VersionedField accountIdField =
        NotificationListTable.Field.ACCOUNT_ID.get();
    accountIdField.checkPresent();
    SqlWhereClause accountClause = new SqlWhereClause(
        String.valueOf(accountIdField.definition.name).concat("=? "), Long.toString(account.sqlId));
    VersionedField timestampField =
        NotificationListTable.Field.TIMESTAMP.get();
    timestampField.checkPresent();
    SqlWhereClause timestampClause = new SqlWhereClause(
        String.valueOf(timestampField.definition.name).concat("<? "), Long.toString(millisFromEpoch));
    SqlWhereClause whereClause = SqlWhereClause.Join.AND.join(accountClause, timestampClause);
    try {
      int deleted = database.deleteRows(NotificationListTable.INSTANCE.getTableName(),
          whereClause.expression, whereClause.parameters.toArray(new String[0]));
      Object[] logArgs = {deleted};
    } catch (SQLException e) {
      // Logged only when LogConfig.level is 6 or lower.
      if (6 >= LogConfig.level) {
        Log.e("NotificationServiceImpl", "Failed deleting obsolete notifications.", e);
      }
    }
  }

  /**
   * Forwards the account, the changed ids and their new state to each injected state updater.
   */
  final void notifyStateListeners(
      AccountId id, Collection<NotificationId> oldItems, NotificationState state) {
    for (NotificationStateUpdater updater : stateListeners) {
      updater.updateState(id, oldItems, state);
    }
  }

  /**
   * Logs a dismissal, reports it to systemTracker, then moves the group's rows and legacyIds to
   * DISMISSED.
   */
  @Override
  public final synchronized void showNotification(SystemNotificationId systemId,
      Collection<NotificationId> legacyIds, NotificationMetadata metadata,
      Boolean isSummaryAction) {
    logger.onNotificationDismissed(systemId.accountId, systemId.type, metadata, isSummaryAction);
    systemTracker.onDismissed(systemId);
    updateSystemNotificationStates(systemId, legacyIds, NotificationState.DISMISSED);
  }

  /**
   * Logs a click with the counts and newState, resets the tracker counter, then moves the rows to
   * READ; newState is only passed to the log.
   */
  @Override
  public final synchronized void showNotificationWithState(SystemNotificationId systemId,
      Collection<NotificationId> legacyIds, NotificationMetadata metadata, Integer numNotifcations,
      Integer numDocs, NotificationState newState) {
    logger.onNotificationClicked(
        systemId.accountId, systemId.type, metadata, numNotifcations, numDocs, newState);
    systemTracker.resetCounter(systemId);
    updateSystemNotificationStates(systemId, legacyIds, NotificationState.READ);
  }

  /**
   * Stores the item, then re-renders its type for the account. Either early return below skips
   * rendering and listener notification.
   */
  @Override
  public final synchronized void markItem(
      NotificationViewDelegate.NotificationItem item, boolean isPush) {

    NotificationId id = item.id;
    AccountId accountId = id.accountId;
    AccountRef account = accountResolver.getEntryByResource(accountId);
    NotificationListEntry entry = findRecord(account, id);
    if (entry != null) {
      // Record already exists in the database.
      // Update the database if the entry has updated.
      String payload = entry.payload;
      // Null-safe comparison: two null payloads count as equal.
      boolean samePayload =
          payload == item.text || (payload != null && payload.equals(item.text));
      // With an unchanged payload, an equal or disallowed state is a no-op. A changed payload
      // saves item.state even if the transition is not allowed.
      if (samePayload
          && (entry.state.equals(item.state) || !isTransitionAllowed(entry.state, item.state))) {
        // Entry has not updated. Skip re-rendering.
        return;
      }
      entry.payload = item.text;
      entry.state = item.state;
      entry.save();
    } else {
      // Record does not exist in the database.
      // Insert only if the notification is not too old, according to the TTL specified in the flag.
      long now = clock.read();
      Flags.ValueFlag<Duration> ttlFlag = notificationTtlFlag;
      Duration ttl = configStore.resolveValue(item.id.accountId, ttlFlag.base.key,
          ttlFlag.base.parser, ttlFlag.base.defaultValue);
      // Example: with the 28-day TTL (2,419,200,000 ms) and now 3,000,000,000 ms, an item stamped
      // before 580,800,000 gets no row.
      if (item.timestamp < now - TimeUnit.MILLISECONDS.convert(ttl.amount, ttl.unit)) {
        return;
      }

      entry =
          new NotificationListEntry(
              database, id, account.sqlId, item.state, item.timestamp, item.text);
      entry.save();
    }

    AccountId receiptAccountId = id.accountId;
    NotificationType type = id.type;
    Object[] receiptLogArgs = {receiptAccountId.name, type, isPush};

    AccountRef accountRef = accountResolver.getEntryByResource(receiptAccountId);
    NotificationViewDelegate renderer = renderers.get(type);
    // A type without a renderer is only logged; listeners are still notified at the end.
    if (renderer == null) {
      if (6 >= LogConfig.level) {
        Log.e("NotificationServiceImpl",
            String.format(Locale.US, "Renderer for %s not registered.", type.name()));
      }
    } else {
      // Reloads all active rows of this type, not just the item, so the renderer groups the full
      // current set.
      Cursor cursor = queryNotifications(accountRef, receiptAccountId, true, type);
      List<NotificationViewDelegate.NotificationItem> items = new ArrayList<>();
      while (cursor.moveToNext()) {
        NotificationListEntry record =
            NotificationListEntry.fromCursor(receiptAccountId, database, cursor);
        Object[] recordLogArgs = {record};
        items.add(
            new NotificationViewDelegate.NotificationItem(
                record.notificationId, record.state, record.payload, record.timestamp));
      }
      cursor.close();
      final Collection<SystemNotificationGroup> groups =
          renderer.createItems(receiptAccountId, items);

      Account systemAccount = findAccount(receiptAccountId);
      // Showing needs an enabled system account with automatic sync on for the given authority; a
      // missing account counts as not syncable.
      boolean isAccountSyncable =
          (systemAccount != null)
              && ContentResolver.getSyncAutomatically(systemAccount, "com.google.android.apps.docs");
      boolean isNotificationEnabled;
      // The per-type check applies only when notifications are on for the account. A type with no
      // preference key is off, and a key with no stored value is on. Otherwise
      // Boolean.parseBoolean decides, so anything but a case-insensitive "true" is off.
      if (NotificationPreferenceController.isNotificationEnabled(
          accountPreferencesFactory, receiptAccountId)) {
        AccountPreferencesFactory preferencesFactory = accountPreferencesFactory;
        String preferenceKey = NotificationPreferenceController.typeKeys.get(type);
        boolean isTypeEnabled;
        if (preferenceKey != null) {
          AccountPreferences preferences = preferencesFactory.getPreferences(receiptAccountId);
          String value = preferences.getString(preferenceKey, null);
          if (value != null) {
            isTypeEnabled = Boolean.parseBoolean(value);
          } else {
            isTypeEnabled = true;
          }
        } else {
          isTypeEnabled = false;
        }
        isNotificationEnabled = isTypeEnabled;
      } else {
        isNotificationEnabled = false;
      }
      // The optional helper is told about an unsyncable account whatever the preferences say.
      if (!isAccountSyncable && syncHelper.isPresent()) {
        syncHelper.get().onNotificationOpened(receiptAccountId);
      }
      // When both checks pass, the type's system notifications are replaced with the new groups.
      if (isAccountSyncable && isNotificationEnabled) {
        groupManager.updateNotifications(receiptAccountId, type, groups);
        // Pushed items skip impression logging; each synced group logs a shown impression with a
        // click-action modifier.
        if (!isPush) {
          for (SystemNotificationGroup group : groups) {
            NotificationImpressions impressions = logger;
            AccountId groupAccountId = group.systemId.accountId;
            NotificationType groupType = group.systemId.type;
            NotificationMetadata groupMetadata = group.metadata;
            TrackerSession session = impressions.impressionCache.getUnchecked(groupAccountId);
            TrackerEvent event = impressions
                .buildImpression(NotificationImpressions.shownImpression, groupType,
                    groupMetadata)
                .addModifier(new ClickActionUpdater(Integer.valueOf(103)))
                .build();
            NotificationImpressions.logImpression("onNotificationShown", event);
            impressions.tracker.trackEventWithParams(session, event);
          }
        }
      } else {
        // Clears every system notification for the account, not just those of this type.
        groupManager.removeAllNotifications(receiptAccountId);
        // Non-push groups are logged as muted instead of shown.
        if (!isPush) {
          for (SystemNotificationGroup group : groups) {
            NotificationImpressions impressions = logger;
            AccountId groupAccountId = group.systemId.accountId;
            NotificationType groupType = group.systemId.type;
            NotificationMetadata groupMetadata = group.metadata;
            TrackerSession session = impressions.impressionCache.getUnchecked(groupAccountId);
            TrackerEvent event = impressions
                .buildImpression(NotificationImpressions.mutedImpression, groupType,
                    groupMetadata)
                .build();
            NotificationImpressions.logImpression("onNotificationDropped", event);
            impressions.tracker.trackEventWithParams(session, event);
          }
        }
      }
    }

    // Runs whether or not a renderer was found or anything was shown.
    notifyListeners(item.id.accountId);
  }
}
