package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.download.DownloadActivity;
import com.google.android.apps.docs.download.EnqueueDownloadsActivity;

/**
 * Interface for injecting into the download activities.
 */
public interface DownloadActivityInjector {

  /**
   * Fills the injected fields of the given activity; the component is made per activity by
   * ComponentBuilder.
   */
  void injectDownloadActivity(DownloadActivity activity);

  void injectEnqueueActivity(EnqueueDownloadsActivity activity);

  /**
   * Builder for DownloadActivityInjector component.
   */
  interface ComponentBuilder {
    /**
     * Makes a component bound to this activity.
     */
    DownloadActivityInjector createComponent(Activity activity);
  }
}
