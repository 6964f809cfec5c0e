/*
 * Declares the injection points that fill dependencies into the download manager receiver and into
 * the download notification intent service.
 */
package unnamed;

import com.google.android.apps.docs.download.DownloadManagerReceiver;
import com.google.android.apps.docs.download.DownloadNotificationIntentService;

public abstract interface DownloadInjector
{
  public abstract void injectDownloadManagerReceiver(DownloadManagerReceiver receiver);
  
  public abstract void injectNotificationIntentService(DownloadNotificationIntentService service);
}
