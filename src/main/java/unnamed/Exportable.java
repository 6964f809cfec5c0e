package unnamed;

import java.io.FileOutputStream;

/**
 * Interface for saving document content to a file.
 */
public interface Exportable extends Resumable {
  /** Returns true if this content can be saved */
  boolean isSaveable();

  /**
   * Returns the format id of this Exportable.
   */
  int getFormatId();

  /**
   * Asynchronously saves the contents of this document to the given file.
   * @param target the file to save to
   */
  ProgressFuture<Boolean> saveTo(FileOutputStream target);
}
