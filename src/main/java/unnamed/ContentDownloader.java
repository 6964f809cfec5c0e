package unnamed;

import android.accounts.AuthenticatorException;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Starts, or joins, the download of an entry's content into the content store. The content is
 * fetched from the entry's export link (rewritten with the request settings, if any) by the binary
 * file downloader on a download thread, and every caller asking for the same content shares that
 * one download through its own handle.
 */
@Singleton
public final class ContentDownloader {
  /** Makes the editors that store the downloaded content. */
  public final ContentManager editorFactory;
  /** Keeps incomplete downloads, so that a later download resumes them. */
  public final PartialDownloadCache partialCache;
  private final BaseBinaryFileDownloader downloader;
  private final EntryRepository<EntrySpec> entries;
  private final ExportLinkProvider exportLinks;
  private final RequestSettingsUriRewriter urlRewriter;

  @Inject
  public ContentDownloader(ContentManager editorFactory, PartialDownloadCache partialCache,
      BaseBinaryFileDownloader downloader, EntryRepository<EntrySpec> entries,
      ExportLinkProvider exportLinks, RequestSettingsUriRewriter urlRewriter) {
    if (editorFactory == null || partialCache == null || downloader == null || entries == null
        || exportLinks == null || urlRewriter == null) {
      throw new NullPointerException();
    }
    this.editorFactory = editorFactory;
    this.partialCache = partialCache;
    this.downloader = downloader;
    this.entries = entries;
    this.exportLinks = exportLinks;
    this.urlRewriter = urlRewriter;
  }

  /**
   * Starts or joins the download of the entry's content of the given kind. The handle must be
   * released by the caller. Returns null, after telling the callback, when the entry is unknown or
   * its content can't be located.
   *
   * @param kind the entry's kind, which decides what its export link gives
   * @param mimeType the entry's MIME type
   * @param settings request settings added to the download's URL; may be null
   * @param forceOnInternalStorage whether the content is kept on internal storage
   */
  public DownloadController.DownloadHandle download(ResourceSpec resourceSpec, Kind kind,
      String mimeType, ContentKind contentKind, ContentSyncListener callback,
      Messages.Settings settings, boolean forceOnInternalStorage) {
    if (resourceSpec == null) {
      throw new NullPointerException();
    }
    if (contentKind == null) {
      throw new NullPointerException();
    }
    LegacyEntry entry = (LegacyEntry) entries.getEntryNew(resourceSpec);
    if (entry == null) {
      reportError(callback, ContentSyncDetailStatus.DOCUMENT_UNAVAILABLE,
          new IOException("No entry for " + resourceSpec));
      return null;
    }
    Uri uri;
    UriResult export;
    try {
      export = exportLinks.resolveEntryExportUri(entry, contentKind);
      uri = export.uri;
    } catch (AuthenticatorException | AccountException e) {
      reportError(callback, ContentSyncDetailStatus.AUTHENTICATION_FAILURE, e);
      return null;
    } catch (IOException e) {
      reportError(callback, ContentSyncDetailStatus.CONNECTION_FAILURE, e);
      return null;
    }
    if (uri == null) {
      reportError(callback, ContentSyncDetailStatus.DOWNLOAD_UNAVAILABLE,
          new IOException(String.format("No download link for %s (%s, %s)", resourceSpec, kind,
              mimeType)));
      return null;
    }
    if (settings != null) {
      uri = urlRewriter.rewrite(uri, settings);
    }
    DownloadKey key = new DownloadJobKey(resourceSpec, contentKind, uri, forceOnInternalStorage);
    BaseBinaryFileDownloader.SyncParams params =
        new BaseBinaryFileDownloader.SyncParams(this, forceOnInternalStorage, entry);
    // The content's length is not known before the server answers; -1 lets the response tell it.
    // The content is stored under the type it is exported as, which tells its kind when read back.
    return DownloadController.acquire(downloader, resourceSpec.accountId, uri,
        export.mimeType, key, params, new BaseBinaryFileDownloader.ResultHolder(entry),
        callback, -1L);
  }

  private static void reportError(ContentSyncListener callback, ContentSyncDetailStatus status,
      Exception e) {
    if (6 >= LogConfig.level) {
      Log.e("ContentDownloader", "Cannot start download", e);
    }
    if (callback != null) {
      callback.onError(status, e);
    }
  }
}
