/*
 * Copies the running byte count from the output stream into the file's bytesWritten field, which
 * getBytesWritten returns; the total is not used.
 */
package unnamed;

final class PartialFileProgressListener
    implements ProgressListener {

  private LruPartialDownloadCache.EncryptedPartialFile file;

  PartialFileProgressListener(LruPartialDownloadCache.EncryptedPartialFile partialFile) {
    this.file = partialFile;
  }

  @Override
  public final void onProgress(long bytes, long total)
  {
    file.bytesWritten = bytes;
  }
}
