package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

/**
 * What the document cache needs to bring an entry's content onto the device: the entry refresher
 * (so that the latest version is fetched), the offline and download checks, the content
 * downloader, and the entry store to read the entry again once its content is synced.
 */
public final class DownloadSupport {
  public final EntryExecutor resourceSpecHandler;
  public final OfflineChecker offlineChecker;
  public final DefaultEntryActionPolicy downloadPolicy;
  public final Context context;
  public final ContentDownloader downloader;
  public final EntryRepository<EntrySpec> entryLoader;

  @Inject
  public DownloadSupport(EntryExecutor resourceSpecHandler, OfflineChecker offlineChecker,
      DefaultEntryActionPolicy downloadPolicy, Context context, ContentDownloader downloader,
      EntryRepository<EntrySpec> entryLoader) {
    this.resourceSpecHandler = resourceSpecHandler;
    this.offlineChecker = offlineChecker;
    this.downloadPolicy = downloadPolicy;
    this.context = context;
    this.downloader = downloader;
    this.entryLoader = entryLoader;
  }
}
