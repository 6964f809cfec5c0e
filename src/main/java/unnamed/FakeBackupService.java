/*
 * Simulates the backup server in memory. A static block builds thirteen sample entities once per
 * process, and every instance shares them. getBackupEntities returns a read-only view of that
 * list, and the two delete methods install a copied list under a class-wide lock. Each call except
 * getBackupContent first sleeps for a flag-controlled time through applyDelay. A negative flag
 * value makes the call throw BackupException.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.google.android.apps.docs.drive.carbon.BackupAppInfo;
import com.google.android.apps.docs.drive.carbon.BackupContentInfo;
import com.google.android.apps.docs.drive.carbon.BackupContentType;
import com.google.android.apps.docs.drive.carbon.BackupEntityInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Fakes the backup service.
 */
@Singleton
public class FakeBackupService implements BackupService {

  /** Flag controlling whether or not to enable the fake server. */
  public static final Flags.FlagReader<Boolean> FAKE_ENABLED =
      Flags.booleanFlag("carbon.fakeserver.enable", false).asReader();
  /**
   * Copied into thisDevice.selectedForTurnOff on every getBackupEntities call; defaults to true.
   */
  private static Flags.FlagReader<Boolean> backupCurrentDevice =
      Flags.booleanFlag("carbon.fakeserver.backupCurrentDevice", true).asReader();
  /**
   * Delay flags are in milliseconds and default to 3000; see applyDelay for the meaning of a
   * negative value.
   */
  private static Flags.FlagReader<Integer> deleteDelay =
      Flags.intFlag("carbon.fakeserver.deleteDelayMs", 3000).asReader();
  private static Flags.FlagReader<Integer> loadDelay =
      Flags.intFlag("carbon.fakeserver.loadDelayMs", 3000).asReader();
  private static Flags.FlagReader<Integer> turnOffDelay =
      Flags.intFlag("carbon.fakeserver.turnOffDelayMs", 3000).asReader();

  private FlagStore flags;

  private static BackupEntityInfo thisDevice;
  /**
   * Static and replaced wholesale by the delete methods, so every instance sees the same, latest
   * list.
   */
  private static List<BackupEntityInfo> entities;

  static {
    long oneYearMs = TimeUnit.MILLISECONDS.convert(365, TimeUnit.DAYS);
    entities = new ArrayList<>();
    // Entities 1 to 3 become disabled devices named device1 to device3, modified within the last
    // day. Entities 4 to 12 become enabled phone-style ids, modified within the last year; for
    // example, i = 4 gives +123000004. Only even i are listed, so 6 of the 12 are listed.
    for (int i = 1; i <= 12; i++) {
      String accountId;
      boolean phoneEntity;
      if (i > 3) {
        accountId = String.format("+123%06d", i);
        phoneEntity = true;
      } else {
        accountId = "device" + i;
        phoneEntity = false;
      }
      long lastModifiedAge = (long) (Math.random()
          * (phoneEntity ? oneYearMs : TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)));
      long expiryOffset = (long) (Math.random() * oneYearMs);
      BackupEntityInfo entity = new BackupEntityInfo(accountId);
      entity.entityId = "Entity" + i;
      entity.displayName = entity.accountId;
      entity.lastModifiedTime = System.currentTimeMillis() - lastModifiedAge;
      entity.expiryTime = expiryOffset + System.currentTimeMillis();
      entity.enabled = phoneEntity;
      entity.listed = i % 2 == 0;
      entities.add(entity);
    }
    // Represents the device this is currently running on.
    thisDevice = new BackupEntityInfo("this device");
    // Both timestamps lie up to one day (86,400,000 ms) in the past, so this device's expiry has
    // already passed. It is appended last, as the thirteenth entry.
    thisDevice.lastModifiedTime = System.currentTimeMillis() - (long) (1e3 * 24 * 60 * 60 * Math.random());
    thisDevice.expiryTime = System.currentTimeMillis() - (long) (1e3 * 24 * 60 * 60 * Math.random());
    thisDevice.entityId = "My device";
    thisDevice.displayName = "this device";
    entities.add(thisDevice);
  }

  @Inject
  FakeBackupService(FlagStore flags) {
    this.flags = flags;
  }

  private static List<BackupAppInfo> buildApps() {
    List<BackupAppInfo> apps = new ArrayList<>();
    for (int i = 1; i <= 15; i++) {
      BackupAppInfo app = new BackupAppInfo("app" + i);
      app.sizeBytes = 100 * i;
      apps.add(app);
    }
    return apps;
  }

  /**
   * Applies the given delay to the calling thread and returns whether the
   * simulated call should be successful.
   */
  private boolean applyDelay(Flags.FlagReader<Integer> flag) {
    // A negative value sets both the delay length and failure: -3000 sleeps 3000 ms and returns
    // false, while 0 returns true at once.
    int delay = flag.read(flags);
    boolean success = delay >= 0;
    delay = Math.abs(delay);
    if (delay > 0) {
      try {
        Thread.sleep(delay);
      } catch (InterruptedException e) {
        // Keep the interrupt status and report the call as unsuccessful.
        Thread.currentThread().interrupt();
        return false;
      }
    }
    return success;
  }

  @Override
  public final Pair<List<BackupContentInfo>, List<BackupAppInfo>> getBackupContent(
      AccountId account, String entityId) {
    // Returns the same seven content types for any account and entity, with no delay and no
    // failure path.
    List<BackupContentInfo> content = new ArrayList<>();

    BackupContentInfo appContent = new BackupContentInfo(BackupContentType.APPS);
    appContent.itemCount = 103;
    content.add(appContent);

    BackupContentInfo callLogContent = new BackupContentInfo(BackupContentType.CALL_HISTORY);
    callLogContent.sizeBytes = System.currentTimeMillis() - (long) (1e3 * 24 * 60 * 60 * Math.random());
    content.add(callLogContent);

    BackupContentInfo calendarContent = new BackupContentInfo(BackupContentType.CALENDAR);
    content.add(calendarContent);

    BackupContentInfo contactContent = new BackupContentInfo(BackupContentType.CONTACTS);
    content.add(contactContent);

    BackupContentInfo photoContent = new BackupContentInfo(BackupContentType.PHOTOS_AND_VIDEOS);
    content.add(photoContent);

    BackupContentInfo smsContent = new BackupContentInfo(BackupContentType.SMS);
    smsContent.sizeBytes = System.currentTimeMillis() - (long) (1e3 * 24 * 60 * 60 * Math.random());
    content.add(smsContent);

    BackupContentInfo settingsContent = new BackupContentInfo(BackupContentType.DEVICE_SETTINGS);
    settingsContent.sizeBytes = System.currentTimeMillis() - (long) (1e3 * 24 * 60 * 60 * Math.random());
    content.add(settingsContent);

    // Apps come from buildApps: 15 entries, app1 to app15, sized 100 to 1500 bytes.
    return Pair.create(content, buildApps());
  }

  @Override
  public final List<BackupEntityInfo> getBackupEntities(AccountId account) throws BackupException {
    if (!applyDelay(loadDelay)) {
      throw new BackupException("Unable to process request", null);
    }
    // Set on the shared object, so the value also shows through any list returned earlier.
    thisDevice.selectedForTurnOff = backupCurrentDevice.read(flags);
    // The view wraps the list that is current now. A later deleteEntity installs a new list, so
    // this view keeps the deleted entry.
    return Collections.unmodifiableList(entities);
  }

  @Override
  public final void deleteAllEntities(AccountId account) throws BackupException {
    String appId = flags.getFlagValue(whatsappAppIdFlag, account);
    // An empty or missing app id for the account means turn-off is unavailable. This check comes
    // before the delay, so it fails immediately.
    if (TextUtils.isEmpty(appId)) {
      throw new BackupException("Turn off not enabled", null);
    }
    if (!applyDelay(turnOffDelay)) {
      throw new BackupException("Unable to process request", null);
    }
    // Locks on the class because entities is static and shared by every instance.
    synchronized (FakeBackupService.class) {
      // Make all enabled entries not listed.
      List<BackupEntityInfo> newEntities = new ArrayList<>(entities);
      for (BackupEntityInfo entity : newEntities) {
        // Only enabled entities are hidden; in the sample set those are entities 4 to 12.
        if (entity.enabled) {
          entity.listed = false;
        }
      }
      entities = newEntities;
    }
  }

  @Override
  public final void deleteEntity(AccountId account, String entityId)
      throws BackupException {
    if (!applyDelay(deleteDelay)) {
      throw new BackupException("Unable to process request", null);
    }
    synchronized (FakeBackupService.class) {
      for (BackupEntityInfo entity : entities) {
        // Matches on entityId and removes only the first match; a null entityId throws
        // NullPointerException here.
        if (entityId.equals(entity.entityId)) {
          List<BackupEntityInfo> newEntities = new ArrayList<>(entities);
          newEntities.remove(entity);
          entities = newEntities;
          return;
        }
      }
    }
    // Reached only when no entity matched, after the delay has already elapsed.
    throw new BackupException("No such entity " + entityId, null);
  }
}
