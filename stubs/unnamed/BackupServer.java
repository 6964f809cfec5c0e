// Stand-in for the device-backup service (AppsBackupService, reached over gRPC): an in-process server with its own store of each account's backups.
package unnamed;

import io.grpc.Metadata;
import io.grpc.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves the calls the app makes of the backup service: ListBackups (an account's backups: the
 * devices and apps backed up to it), ListAndroidBackupItems (what one backup holds) and
 * DeleteBackup. Each call must carry the account's token ({@code Authorization: Bearer}); the
 * sign-in stand-in's tokens name their account ({@code token-<n>-<account>}), and a call may only
 * read or change that account's backups. Requests and responses are the app's own backup messages
 * (ListBackupsRequest/BackupEntitiesResponse, Profile/AndroidBackupItemsResponse, NameInfo/ListBackupsResponse), as bytes.
 *
 * <p>Point the app at it with the setting {@code grpc.inprocess.appsbackup-pa.googleapis.com}
 * (a system property): {@link #useAsBackupService()} sets it to this server's name.
 */
public final class BackupServer implements InProcessChannels.Server {

  /** The host the app's backup client names (the flag carbon.backendurl's default). */
  public static final String BACKUP_HOST = "appsbackup-pa.googleapis.com";

  private static final String SERVICE = "google.internal.apps.backup.v1.AppsBackupService/";
  private static final AtomicInteger COUNTER = new AtomicInteger();

  /** One backup of an account: a device or an app's data. */
  private static final class Backup {
    String entityId;
    String name;
    String displayName;
    boolean enabled;
    boolean listed;
    long lastModifiedMillis;
    long expiryMillis;
    long androidId;
    final List<BackupItem> items = new ArrayList<>();
  }

  private final String name = "backup-" + COUNTER.incrementAndGet();
  /** The backups of each account, by entity id. */
  private final Map<String, Map<String, Backup>> store = new LinkedHashMap<>();

  private BackupServer() {}

  /** Starts a server with an empty store. */
  public static BackupServer start() {
    BackupServer server = new BackupServer();
    InProcessChannels.register(server.name, server);
    return server;
  }

  /** Points the app's backup client at this server. */
  public BackupServer useAsBackupService() {
    System.setProperty(ChannelBuilder.INPROCESS_PROPERTY_PREFIX + BACKUP_HOST, name);
    return this;
  }

  public void stop() {
    InProcessChannels.unregister(name);
    if (name.equals(System.getProperty(ChannelBuilder.INPROCESS_PROPERTY_PREFIX + BACKUP_HOST))) {
      System.clearProperty(ChannelBuilder.INPROCESS_PROPERTY_PREFIX + BACKUP_HOST);
    }
  }

  /**
   * Adds a backup to the account's store: {@code name} is what was backed up (a device or a phone
   * number), {@code enabled} whether backing up still goes on, {@code listed} whether it is shown
   * in lists, an expiry of 0 for none.
   */
  public synchronized void addBackup(String account, String entityId, String name,
      String displayName, boolean enabled, boolean listed, long lastModifiedMillis,
      long expiryMillis, long androidId) {
    Backup backup = new Backup();
    backup.entityId = entityId;
    backup.name = name;
    backup.displayName = displayName;
    backup.enabled = enabled;
    backup.listed = listed;
    backup.lastModifiedMillis = lastModifiedMillis;
    backup.expiryMillis = expiryMillis;
    backup.androidId = androidId;
    store.computeIfAbsent(account, k -> new LinkedHashMap<>()).put(entityId, backup);
  }

  /**
   * Adds an item to a backup: type 1 an app (id its package, title its name), 2 calendar,
   * 3 contacts, 4 photos and videos, 5 call history, 6 device settings, 7 SMS.
   */
  public synchronized void addItem(String account, String entityId, int type, String id,
      String title, long sizeBytes, long timeMillis, boolean selected) {
    BackupItem item = new BackupItem();
    item.count = type;
    item.name = id;
    item.description = title;
    item.timestamp = sizeBytes;
    item.payload = timestamp(timeMillis);
    item.complete = selected;
    store.get(account).get(entityId).items.add(item);
  }

  /** The entity ids of the account's backups, in the order they were added. */
  public synchronized List<String> backups(String account) {
    Map<String, Backup> backups = store.get(account);
    return backups == null ? new ArrayList<String>() : new ArrayList<>(backups.keySet());
  }

  @Override
  public synchronized byte[] call(String fullMethodName, Metadata headers, byte[] request) {
    String account = accountOf(headers);
    Map<String, Backup> backups = store.computeIfAbsent(account, k -> new LinkedHashMap<>());
    switch (fullMethodName.startsWith(SERVICE) ? fullMethodName.substring(SERVICE.length()) : "") {
      case "ListBackups": {
        ListBackupsRequest list = Message2.mergeFrom(new ListBackupsRequest(), request, 0, request.length);
        checkAccount(account, list.description);
        BackupEntitiesResponse response = new BackupEntitiesResponse();
        List<Entry> entries = new ArrayList<>();
        for (Backup backup : backups.values()) {
          entries.add(entry(backup));
        }
        response.entries = entries.toArray(new Entry[0]);
        return Message2.toByteArray(response);
      }
      case "ListAndroidBackupItems": {
        Profile items = Message2.mergeFrom(new Profile(), request, 0, request.length);
        checkAccount(account, items.subtitle);
        Backup backup = find(backups, items.title);
        AndroidBackupItemsResponse response = new AndroidBackupItemsResponse();
        response.items = backup.items.toArray(new BackupItem[0]);
        return Message2.toByteArray(response);
      }
      case "DeleteBackup": {
        NameInfo delete = Message2.mergeFrom(new NameInfo(), request, 0, request.length);
        backups.remove(find(backups, delete.name).entityId);
        return Message2.toByteArray(new ListBackupsResponse());
      }
      default:
        throw new GrpcStatusException(Status.Code.UNIMPLEMENTED.toStatus()
            .withDescription("Method not found: " + fullMethodName));
    }
  }

  /** The account whose token the call carries. */
  private static String accountOf(Metadata headers) {
    String authorization = headers.get("Authorization");
    String token = authorization == null || !authorization.startsWith("Bearer ")
        ? null : authorization.substring("Bearer ".length());
    // token-<n>-<account>: the account is all after the second dash.
    int dash = token == null ? -1 : token.indexOf('-', token.indexOf('-') + 1);
    if (token == null || !token.startsWith("token-") || dash < 0) {
      throw new GrpcStatusException(Status.UNAUTHENTICATED.withDescription("No valid token"));
    }
    return token.substring(dash + 1);
  }

  private static void checkAccount(String account, String requested) {
    if (!account.equals(requested)) {
      throw new GrpcStatusException(Status.Code.PERMISSION_DENIED.toStatus()
          .withDescription("The token is not for " + requested));
    }
  }

  private static Backup find(Map<String, Backup> backups, String entityId) {
    Backup backup = backups.get(entityId);
    if (backup == null) {
      throw new GrpcStatusException(Status.Code.NOT_FOUND.toStatus()
          .withDescription("No backup " + entityId));
    }
    return backup;
  }

  /** The backup as the list's message has it (field use as the app's converter reads it). */
  private static Entry entry(Backup backup) {
    Entry entry = new Entry();
    entry.name = backup.name;
    entry.mimeType = backup.entityId;
    entry.metadata = timestamp(backup.lastModifiedMillis);
    entry.stats = backup.expiryMillis == 0 ? null : timestamp(backup.expiryMillis);
    entry.size = backup.enabled ? 1 : 2;
    entry.encrypted = backup.listed;
    entry.timestamp = backup.androidId;
    if (backup.enabled) {
      entry.hash = backup.displayName;
    } else {
      entry.path = backup.displayName;
    }
    return entry;
  }

  private static Entry.Timestamp timestamp(long millis) {
    Entry.Timestamp timestamp = new Entry.Timestamp();
    timestamp.seconds = millis / 1000;
    return timestamp;
  }
}
