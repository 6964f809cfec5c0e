/*
 * Contract for choosing where an upload item is synced; implementations return a SyncTarget and
 * may fail with ChunkUploadException or be interrupted.
 */
package unnamed;

public interface SyncTargetResolver {

  public static final class SyncTarget {

    public final String key;
    public final String value;
    public final String label;
    public final long timeoutMillis;

    /**
     * Key and value must be non-null or NullPointerException is thrown; label may be null, and the
     * timeout is stored as given.
     */
    public SyncTarget(String targetKey, String targetValue, String label, long timeoutMs) {
      if (targetKey == null) {
        throw new NullPointerException();
      } else {
        key = targetKey;
        if (targetValue == null) {
          throw new NullPointerException();
        } else {
          value = targetValue;
          this.label = label;
          timeoutMillis = timeoutMs;
          return;
        }
      }
    }
  }

  public abstract SyncTarget resolve(ItemToUpload itemtoupload, ContentSyncListener synccallback2)
      throws ChunkUploadException, InterruptedException;
}
