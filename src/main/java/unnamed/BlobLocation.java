package unnamed;

/** Where a committed blob is kept: its key in the blob store, and its size in bytes. */
public final class BlobLocation {
  public final String blobKey;
  public final long size;

  public BlobLocation(String blobKey, long size) {
    if (blobKey == null) {
      throw new NullPointerException();
    }
    this.blobKey = blobKey;
    this.size = size;
  }

  @Override
  public String toString() {
    return "BlobLocation[" + blobKey + ", " + size + "]";
  }
}
