package unnamed;

import java.io.File;
import java.util.Date;
import java.util.List;

/** Interface to talk to the drive file database. */
public interface FileDatabase extends LifecycleCallbacks, DatabaseTransaction {

  /** Creates a {@link StoredFile}. */
  StoredFile createFile(String fileName, String mimeType, String correctedMimeType, int fileSize);

  /** Returns a {@link StoredAuthor} for a {@link AccountRef}. */
  StoredAuthor findAuthor(AccountRef syncAccount, String mobileAuthorKey);

  /** Returns a {@link StoredAuthor} for a {@link AccountRef}, with a profile photo. */
  StoredAuthor findAuthor(AccountRef syncAccount, String mobileAuthorKey, File photo);

  /** Creates a {@link StoredFileRecord} for the given {@link StoredFile}. */
  StoredFileRecord createFileRecord(StoredFile storedFile, String localFilePath);

  /** Returns a {@link ManifestEntry}. */
  ManifestEntry getManifest(ManifestSpec manifestSpec);

  /** Adds an entry to the resource manifest. */
  ManifestEntry addManifest(
      String md5Checksum,
      String fileName,
      String baseFileName,
      long fileSize,
      Date lastModifiedDate,
      TextValue author,
      boolean srv);

  /** Returns the {@link StoredFileRecord}s associated with the given {@link StoredFile}. */
  List<StoredFileRecord> getFileRecords(StoredFile storedFile);

  /** Returns a {@link StoredFile}, given its id. */
  StoredFile getFileById(long docId);
}
