/*
 * Finds or creates per-account app metadata records, giving each new record its own randomly named
 * directory under the storage base directory. getOrCreateAppMetadata runs under the instance lock
 * and deletes that directory again when no record results. updateAppMetadata rewrites title fields
 * inside a database transaction.
 */
package unnamed;

import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Looks up and creates app metadata records, each with its own randomized directory.
 */
public final class AppMetadataManagerImpl {

  private NetworkMonitor storage;
  private EntryDatabase appIdResolver;
  private FileDatabase appMetadataTables;

  @Inject
  public AppMetadataManagerImpl(NetworkMonitor storage, EntryDatabase appIdResolver,
      FileDatabase appMetadataTables) {
    this.storage = storage;
    this.appIdResolver = appIdResolver;
    this.appMetadataTables = appMetadataTables;
  }

  /**
   * Joins two random longs in unpadded hex, so the name is 2 to 32 characters; for example 0x1f
   * and 0xabc give "1fabc".
   */
  private static String randomSuffix() {
    String output = "";
    for (int i = 0; i < 2; i++) {
      output = String.valueOf(output)
          .concat(String.valueOf(Long.toHexString(RandomSource.shared.nextLong())));
    }
    return output;
  }

  /**
   * Creates a unique subdirectory underneath parent.
   */
  private final File createRandomDirectory() throws IOException {
    File parent = storage.getBaseDirectory();
    File output;
    // Draws new names until one does not exist; mkdir can still fail, raising IOException, if the
    // name appears after the check or the parent is missing.
    do {
      output = new File(parent, randomSuffix());
    } while (output.exists());
    if (!output.mkdir()) throw new IOException("Error creating randomized directory");
    return output;
  }

  /**
   * Returns the app metadata for the input parameters, creating it in a new directory if it does
   * not exist yet, or null for failure.
   *
   * @param accountId The account owning the metadata.
   * @param appId The application ID.
   * @return An AppMetadata object, or null for failure.
   */
  public final StoredAuthor getOrCreateAppMetadata(AccountId accountId, String appId) {
    synchronized (this) {
      if (accountId == null) {
        throw new NullPointerException();
      }
      AccountRef account = appIdResolver.getEntryByResource(accountId);
      if (appId == null) {
        throw new NullPointerException();
      }
      // An existing record is returned as is, without creating a directory.
      StoredAuthor output = appMetadataTables.findAuthor(account, appId);
      if (output == null) {
        File appDirectory;
        try {
          appDirectory = createRandomDirectory();
        } catch (IOException e) {
          if (6 >= LogConfig.level) {
            Log.e("AppMetadataManagerImpl", "Error while creating directory for app metadata.");
          }
          return null;
        }
        // Resolves the account again after the directory work, then asks for a record bound to the
        // new directory and saves it when one comes back.
        account = appIdResolver.getEntryByResource(accountId);
        output = appMetadataTables.findAuthor(account, appId, appDirectory);
        if (output != null) output.save();

        // With no record the new directory is orphaned, so it is deleted; a failed delete is only
        // logged, and null is returned either way.
        if (output == null) {
          if (!FileUtils.deleteRecursively(appDirectory)) {
            Object[] formatArgs = {appDirectory};
            if (5 >= LogConfig.level) {
              Log.w("AppMetadataManagerImpl", String.format(Locale.US,
                  "Could not delete newly-created orphaned db directory %s", formatArgs));
            }
          }
        }
      }
      return output;
    }
  }

  // Returns true if successful.
  public final boolean updateAppMetadata(StoredAuthor app, String title2, String title3) {
    // When both titles are null there is nothing to change; this counts as success without opening
    // a transaction.
    if (title2 == null && title3 == null) {
      return true;
    }
    appMetadataTables.beginTransaction();
    boolean succeeded = false;
    try {
      // Reloads the record from the table and edits that copy; the passed-in app object keeps its
      // old field values.
      AccountRef accountRef = appIdResolver.getEntryById(app.accountKey);
      StoredAuthor appCopy = appMetadataTables.findAuthor(accountRef, app.appId);
      if (title2 != null) {
        appCopy.displayName = title2;
      }
      if (title3 != null) {
        appCopy.avatarUrl = title3;
      }
      appCopy.save();
      appMetadataTables.setTransactionSuccessful();
      succeeded = true;
    } catch (SQLiteException e) {
      if (5 >= LogConfig.level) {
        Log.w("AppMetadataManagerImpl", "Failed to store in app metadata table", e);
      }
      succeeded = false;
    } finally {
      // endTransaction runs on every path; only SQLiteException becomes a false result, and other
      // exceptions propagate after it.
      appMetadataTables.endTransaction();
    }
    return succeeded;
  }
}
