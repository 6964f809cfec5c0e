/*
 * Checked exception that always carries a non-null ContentSyncDetailStatus. Each constructor
 * throws NullPointerException for a null status after calling super.
 */
package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

/**
 * Thrown when we can not load a file from storage.
 */
public final class StorageFileLoadException extends Exception {

  public final ContentSyncDetailStatus status;

  public StorageFileLoadException(ContentSyncDetailStatus status, Throwable cause) {
    super(cause);
    if (status == null) {
      throw new NullPointerException();
    }
    this.status = status;
  }

  public StorageFileLoadException(ContentSyncDetailStatus status, String detailMessage,
      Throwable throwable) {
    super(detailMessage, throwable);
    if (status == null) {
      throw new NullPointerException();
    }
    this.status = status;
  }

  public StorageFileLoadException(ContentSyncDetailStatus status) {
    if (status == null) {
      throw new NullPointerException();
    }
    this.status = status;
  }

  /**
   * Shows only the status, for example "StorageFileLoadException[IO_ERROR]"; the message and cause
   * are left out.
   */
  @Override
  public String toString() {
    return String.format("StorageFileLoadException[%s]", status);
  }
}
