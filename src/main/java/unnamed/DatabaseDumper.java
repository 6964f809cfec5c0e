/*
 * Builds a zip of the app database together with its -shm and -wal companion files, and clears old
 * dumps from the external cache. dumpDatabases writes each file as one zip entry and reports
 * failure both by a toast message posted through the entry helper's handler and by returning null.
 * cleanupDumpDirectory deletes the files under the dbdump cache folder, and showDumpDialog opens
 * the dump dialog fragment. The flag store kept here is read by the e-mail task to pick the report
 * recipient.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;

import com.google.android.apps.docs.drive.dbdump.DatabaseDumperDialogFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Zips the app's database files and shows the database dump dialog.
 */
@Singleton
public final class DatabaseDumper implements DumperDialogInjector {
  public static final Flags.FlagReader<String> EMAIL_RECIPIENT =
      Flags.stringFlag("dbDumpEmailRecipient", "recipient@reports.example").asReader();

  private static Random random = new Random();
  /**
   * The empty suffix names the main database file, and the other two are its SQLite shared-memory
   * and write-ahead log files; if any of the three is missing, the dump fails.
   */
  private static String[] DB_FILE_SUFFIXES = { "", "-shm", "-wal" };

  private String dbName;
  FlagStore account;
  private EntryHelper messageHandler;

  @Inject
  DatabaseDumper(FlagStore account, EntryHelper messageHandler, String dbName) {
    this.dbName = dbName;
    this.account = account;
    this.messageHandler = messageHandler;
  }

  /**
   * Yields 32 hex characters built from two random longs, each zero-padded to 16 digits.
   */
  static String randomHexId() {
    return String.format("%016x%016x", random.nextLong(), random.nextLong());
  }

  /**
   * Works depth-first and deletes only files; the directories themselves are left in place.
   */
  private final void deleteRecursively(File[] files) {
    for (File file : files) {
      if (file.isDirectory()) {
        deleteRecursively(file.listFiles());
      } else {
        file.delete();
      }
    }
  }

  /**
   * iterates over database files and adds them as entries to a ZipOutputStream
   *
   * @param archiveFolderName - the folder the zip file is written to
   * @param context - context used to find database files
   *
   * @return the zipped file if everything was ok, null otherwise
   */
  final File dumpDatabases(File archiveFolderName, Context context) {
    // The closer holds the zip stream so it is closed in the finally block whether or not copying
    // succeeds.
    CloseableStack closer = new CloseableStack(CloseableStack.SUPPRESSOR);
    try {
      // Zip target
      File zipFile = new File(archiveFolderName, archiveFolderName.getName() + ".zip");
      ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
      closer.stack.addFirst(out);
      try {
        for (String suffix : DB_FILE_SUFFIXES) {
          File sourceFile = context.getDatabasePath(dbName + suffix);
          // A missing file throws FileNotFoundException, an IOException, so the whole call returns
          // null instead of the zip.
          FileInputStream in = new FileInputStream(sourceFile);
          try {
            // Entries are named by bare file name, so the archive is flat.
            out.putNextEntry(new ZipEntry(sourceFile.getName()));
            StreamCopier.copy(in, out);
            out.closeEntry();
          } finally {
            in.close();
          }
        }
      } finally {
        closer.close();
      }

      return zipFile;
    } catch (IOException | ActivityNotFoundException e) {
      messageHandler.handler.sendMessage(messageHandler.handler.obtainMessage(0,
          new ToastSpec("Failed to dump database", 17)));
      return null;
    }
  }

  /**
   * Does nothing when the dbdump folder is absent or is a plain file.
   */
  @Override
  public final void cleanupDumpDirectory(Context context) {
    File externalCacheDirectory = context.getExternalCacheDir();
    File dumpDirectory = new File(externalCacheDirectory, "dbdump");
    if (dumpDirectory.exists() && dumpDirectory.isDirectory()) {
      deleteRecursively(dumpDirectory.listFiles());
    }
  }

  @Override
  public final void showDumpDialog(HostActivity hostActivity, AccountId accountId) {
    DatabaseDumperDialogFragment.newInstance(hostActivity.fragments.host.fragmentManager, accountId);
  }
}
