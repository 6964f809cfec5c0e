/*
 * Converts backend responses into the UI model objects for backups. buildEntityInfos drops expired
 * entries and copies the rest into BackupEntityInfo objects, comparing each entry's timestamp with
 * this device's android_id. buildContentAndAppInfos sorts items by their numeric count into app
 * entries and content-type entries, then puts an APPS summary at the front when any apps exist.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import com.google.android.apps.docs.drive.carbon.BackupAppInfo;
import com.google.android.apps.docs.drive.carbon.BackupContentInfo;
import com.google.android.apps.docs.drive.carbon.BackupContentType;
import com.google.android.apps.docs.drive.carbon.BackupEntityInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Converters for input from the carbon backup backend.
 */
public final class BackupInfoConverter {
  /**
   * Builds a list of backup entities.
   *
   * @param context for reading the device's android id
   * @param entityList from the backend
   * @param clock the time source
   * @return list of entity infos
   */
  static List<BackupEntityInfo> buildEntityInfos(Context context, BackupEntitiesResponse entityList,
      Clock clock) {
    List<BackupEntityInfo> infos = new ArrayList<BackupEntityInfo>();
    // Read once before the loop; it is compared with each entry's timestamp to decide
    // selectedForTurnOff.
    long androidId = SettingsReader.getLong(context.getContentResolver(), "android_id");
    for (Entry entry : entityList.entries) {
      // -1 marks an entry without stats, meaning it never expires; otherwise seconds become
      // milliseconds, e.g. 90 seconds gives 90000.
      long expiry = entry.stats == null ? -1L : TimeUnit.SECONDS.toMillis(entry.stats.seconds);
      // An entry is kept when it has no expiry or the clock has not passed it; an expiry equal to
      // the current time still counts as live.
      if (expiry == -1L || clock.read() <= expiry) {
        BackupEntityInfo entityInfo = new BackupEntityInfo(entry.name);
        // Unlike stats, metadata is read without a check, so every entry must carry it or a
        // NullPointerException is thrown.
        entityInfo.lastModifiedTime = TimeUnit.SECONDS.toMillis(entry.metadata.seconds);
        entityInfo.expiryTime = expiry;
        // Only a size of exactly 1 counts as enabled; 0, 2 or any other value means disabled.
        boolean isEnabled = 1 == entry.size;
        entityInfo.enabled = isEnabled;
        entityInfo.listed = entry.encrypted;
        // True only for a disabled entry whose timestamp equals this device's android_id; enabled
        // entries are never marked.
        entityInfo.selectedForTurnOff =
          (!isEnabled && androidId == entry.timestamp) ? true : false;
        entityInfo.entityId = entry.mimeType;
        // Enabled entries take their display name from hash, disabled ones from path.
        entityInfo.displayName = isEnabled ? entry.hash : entry.path;
        infos.add(entityInfo);
      }
    }
    return infos;
  }

  /**
   * Builds a pair of lists of content and app info for a backup entity.
   *
   * @param response carbon backup backend protocol buffer
   * @return pair of content and app lists
   */
  static Pair<List<BackupContentInfo>, List<BackupAppInfo>> buildContentAndAppInfos(
      AndroidBackupItemsResponse response) {
    List contentInfos = new ArrayList<BackupContentInfo>();
    List appInfos = new ArrayList<BackupAppInfo>();

    for (BackupItem item : response.items) {
      // Counts 1 to 7 are handled; an item with any other count is skipped without error.
      switch (item.count) {
        case 1:
          // App items reuse timestamp as their size and convert payload seconds to milliseconds.
          BackupAppInfo appInfo = new BackupAppInfo(item.name);
          appInfo.sizeBytes = item.timestamp;
          appInfo.title = item.description;
          appInfo.timestamp = TimeUnit.MILLISECONDS.convert(item.payload.seconds, TimeUnit.SECONDS);
          appInfos.add(appInfo);
          break;
        case 2:
          // Counts 2 to 4 carry only the selected flag from complete, with no size or backup time.
          BackupContentInfo calendarInfo = new BackupContentInfo(BackupContentType.CALENDAR);
          calendarInfo.selected = item.complete;
          contentInfos.add(calendarInfo);
          break;
        case 3:
          BackupContentInfo contactsInfo = new BackupContentInfo(BackupContentType.CONTACTS);
          contactsInfo.selected = item.complete;
          contentInfos.add(contactsInfo);
          break;
        case 4:
          BackupContentInfo photosInfo = new BackupContentInfo(BackupContentType.PHOTOS_AND_VIDEOS);
          photosInfo.selected = item.complete;
          contentInfos.add(photosInfo);
          break;
        case 5:
          // Counts 5 to 7 carry a size from timestamp and a last-backup time from payload seconds
          // in milliseconds.
          BackupContentInfo callHistoryInfo = new BackupContentInfo(BackupContentType.CALL_HISTORY);
          callHistoryInfo.sizeBytes = item.timestamp;
          callHistoryInfo.lastBackupTime =
              TimeUnit.MILLISECONDS.convert(item.payload.seconds, TimeUnit.SECONDS);
          contentInfos.add(callHistoryInfo);
          break;
        case 6:
          BackupContentInfo deviceSettingsInfo = new BackupContentInfo(BackupContentType
              .DEVICE_SETTINGS);
          deviceSettingsInfo.sizeBytes = item.timestamp;
          deviceSettingsInfo.lastBackupTime =
              TimeUnit.MILLISECONDS.convert(item.payload.seconds, TimeUnit.SECONDS);
          contentInfos.add(deviceSettingsInfo);
          break;
        case 7:
          BackupContentInfo smsInfo = new BackupContentInfo(BackupContentType.SMS);
          smsInfo.sizeBytes = item.timestamp;
          smsInfo.lastBackupTime =
              TimeUnit.MILLISECONDS.convert(item.payload.seconds, TimeUnit.SECONDS);
          contentInfos.add(smsInfo);
          break;
      }
    }
    // The summary entry is added only when at least one app was found and is inserted at index 0;
    // items with counts 1, 1, 3 give contents [APPS with itemCount 2, CONTACTS] and two app
    // entries.
    if (!appInfos.isEmpty()) {
      BackupContentInfo summaryInfo = new BackupContentInfo(BackupContentType.APPS);
      summaryInfo.itemCount = appInfos.size();
      contentInfos.add(0, summaryInfo);
    }
    return Pair.create(contentInfos, appInfos);
  }
}
