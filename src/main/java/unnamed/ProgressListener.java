package unnamed;

/**
 * Callback that reports progress as a done count out of a total.
 */
public interface ProgressListener {
  void onProgress(long done, long total);
}
