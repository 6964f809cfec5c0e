package unnamed;

import com.google.android.apps.docs.download.DownloadRetryActivity;

/**
 * Interface for injecting into {@link DownloadRetryActivity}.
 */
public interface DownloadRetryActivityInjector {

  /**
   * Fills the injected fields of the retry activity.
   */
  void injectDownloadRetryActivity(DownloadRetryActivity activity);
}
