/*
 * Thread that carries the arguments of one download and, when started, passes them unchanged to
 * DownloadController.runDownload. DownloadController.acquire builds and starts it and stores it as
 * the controller's task, so setTask can stop it through requestCancel.
 */
package unnamed;

import android.net.Uri;

final class DownloadThread
    extends InterruptUtils
{
  private BaseBinaryFileDownloader downloader;
  private AccountId account;
  private Uri uri;
  private String filename;
  private DownloadKey key;
  private BaseBinaryFileDownloader.SyncParams params;
  private BaseBinaryFileDownloader.ResultHolder resultHolder;
  private long maxSize;
  private DownloadController controller;

  DownloadThread(
      String name, BaseBinaryFileDownloader downloader, AccountId account,
      Uri uri, String filename, DownloadKey key,
      BaseBinaryFileDownloader.SyncParams params, BaseBinaryFileDownloader.ResultHolder resultHolder, long maxSize,
      DownloadController controller) {
    // The name is the string DownloadController builds from the key.
    super(name);
    this.downloader = downloader;
    this.account = account;
    this.uri = uri;
    this.filename = filename;
    this.key = key;
    this.params = params;
    this.resultHolder = resultHolder;
    this.maxSize = maxSize;
    this.controller = controller;
  }

  @Override
  public final void run() {
    DownloadController.runDownload(
        this.downloader, this.account, this.uri, this.filename, this.key,
        this.params, this.resultHolder, maxSize, this.controller);
  }
}
