/*
 * Downloads a document's binary content into a partial-download file, resuming from bytes already
 * cached when it can. downloadFile looks up any cached partial file by its cache key and asks the
 * range fetcher for content starting at that file's written length. It accepts only a 200 or 206
 * status. prepareStreaming then decides whether to keep the cached file or open a new one, and
 * where the response body starts. streamToPartialFile skips bytes already held, appends the rest
 * and marks the file complete. Failures of the caught kinds are mapped to a DocumentOpenerError
 * and reported to the listener rather than thrown, and an open, incomplete file goes back into the
 * cache for a later resume.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerError;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.util.Locale;
import java.util.regex.Matcher;

import javax.inject.Inject;

import unnamed.PartialDownloadCache.PartialDownloadedFile;

/** Base downloader class. */
public final class BaseBinaryFileDownloader {

  /**
   * Queried with the account id at the start of each download, before the cache lookup.
   */
  private EntryDatabase requestFactory;
  /**
   * downloadFile reads an incomplete file from here to resume from, and stores an unfinished,
   * still-open file under the same key.
   */
  private PartialDownloadCache cache;
  /**
   * Sends the content request, with a key and byte range when resuming; its client is closed at
   * the end of every downloadFile call.
   */
  private RangeFetcher storage;

  /**
   * Parameters for {@link BaseBinaryFileDownloader#downloadFile}.
   */
  public static final class SyncParams {
    /**
     * Supplies the editor factory and the partial cache used only when a new partial file must be
     * opened.
     */
    public final ContentDownloader listener;
    /**
     * Passed to the content editor's setShortcut when a fresh file is opened.
     */
    public final boolean resumable;
    /**
     * Entry whose title text, shared date and sync version fill the version record of a freshly
     * opened file.
     */
    public final LegacyEntry account;

    public SyncParams(ContentDownloader listener, boolean resumable, LegacyEntry account) {
      this.listener = listener;
      this.resumable = resumable;
      this.account = account;
    }
  }

  /**
   * Holds the entry whose content is downloaded.
   */
  public static final class ResultHolder {
    /**
     * Read only when an IOException is caught: a pending entry while external storage is not
     * mounted turns the error into EXTERNAL_STORAGE_NOT_READY.
     */
    public final LegacyEntry account;

    public ResultHolder(LegacyEntry entry) {
      this.account = entry;
    }
  }

  @Inject
  BaseBinaryFileDownloader(
      EntryDatabase requestFactory,
      RangeFetcher storage,
      PartialDownloadCache cache) {
    this.requestFactory = requestFactory;
    this.storage = storage;
    this.cache = cache;
  }

  /**
   * Chooses the file to write into and where the response body sits in the document. For a kept
   * file, start and length come from Content-Range: if the pattern captures 500 and 1999, start is
   * 500 and length 2000. A malformed header, or a start past the bytes on disk, closes the file
   * and throws IOException.
   */
  private static StreamParameters prepareStreaming(
      String legacyId,
      SyncParams params,
      YahResponse response,
      PartialDownloadedFile partialFile) throws IOException {
    if (legacyId == null)
      throw new NullPointerException();
    if (response == null)
      throw new NullPointerException();
    // Only 200 or 206 reach here, so this is a 200 reply carrying the whole body from byte zero;
    // cached bytes cannot be appended to, and the old file is dropped in favour of a new one.
    if (partialFile != null && response.getStatusCode() != HttpURLConnection.HTTP_PARTIAL) {
      partialFile.close();
      partialFile = null;
      (new Object[1])[0] = response.getStatusCode();
    }
    long contentLength = 0;
    long start = 0;
    if (partialFile == null) {
      InterruptChecker.checkInterrupted();
      String eTag = response.getHeader("ETag");
      String contentMD5 = response.getHeader("Content-MD5");
      ContentEditor editor = params.listener.editorFactory.getTaskList(805306368)
          .setKey(new ContentKey(legacyId))
          .setShortcut(params.resumable)
          .setContentSpec(params.account);
      if (contentMD5 != null) {
        editor.setNotOwnedPath(contentMD5);
      }
      // Each optional version field is set only when its source is non-null. The entry's title
      // text is stored as the MD5 checksum.
      ContentVersion.Builder builder = new ContentVersion.Builder();
      if (eTag != null) {
        builder.setEtag(eTag);
      }
      if (params.account.getTitleText() != null) {
        builder.setMd5Checksum(params.account.getTitleText());
      }
      if (params.account.getSharedDate() != null) {
        builder.setServerLastModifiedTimestamp(params.account.getSharedDate().getTime());
      }
      builder.setMetadataVersion(params.account.getSyncVersion());
      editor.setVersion(builder.build());
      partialFile = params.listener.partialCache.open(editor, eTag);
      // start stays 0 for a fresh file, so streamToPartialFile has nothing to skip.
      contentLength = response.getContentLength();
    } else {
      // Without this header, start and length both stay 0. The body is then treated as beginning
      // at byte 0, and the caller's fileSize is replaced by 0.
      String contentRange = response.getHeader("Content-Range");
      if (contentRange != null) {
        try {
          Matcher matcher = ByteRange.CONTENT_RANGE_PATTERN.matcher(contentRange);
          if (!matcher.matches()) {
            String rangeValue = String.valueOf(contentRange);
            throw new ParseException(rangeValue.length() != 0 ? "Invalid content-range format: "
                    .concat(rangeValue) : new String("Invalid content-range format: "), 0);
          }
          ByteRange byteRange = new ByteRange(Long.parseLong(matcher.group(1)),
              Long.parseLong(matcher.group(2)));
          start = byteRange.firstBytePos;
          // The length is the last byte position plus one; a result below zero makes
          // downloadFile keep the caller's fileSize.
          contentLength = 1 + byteRange.lastBytePos;
          // A body starting beyond what is on disk would leave a gap, while an earlier start is
          // allowed because streamToPartialFile discards the overlap. For example, with 3000 bytes
          // written, start 2500 passes and start 3500 fails.
          if (start > partialFile.getBytesWritten()) {
            throw new ParseException("Invalid parsed result", 0);
          }
          Object[] rangeArgs = new Object[2];
          rangeArgs[0] = start;
          rangeArgs[1] = contentLength;
        } catch (ParseException e) {
          // Closed before the IOException so that downloadFile's finally block sees it as not open
          // and drops it instead of re-caching it.
          partialFile.close();
          throw new IOException();
        }
      }
    }
    return new StreamParameters(start, contentLength, partialFile);
  }

  /**
   * Discards the part of the body already on disk, then appends the rest to the partial file.
   * Reads take at most 4096 bytes and never go past the written length. With sourcePos 1000 and
   * 5000 bytes written, 4000 bytes are read and dropped. Only a skip ending exactly at the written
   * length leads to writing, marking complete and calling onComplete. The returned stream is
   * already closed.
   */
  private static InputStream streamToPartialFile(
      ContentSyncListener listener,
      PartialDownloadedFile partialFile,
      YahResponse response,
      long sourcePos,
      long contentLength) throws IOException {
    // Skip forward in the earlier downloaded data.
    InterruptChecker.checkInterrupted();
    InputStream inputStream = response.getContent();
    long destPos = sourcePos;
    while (destPos < partialFile.getBytesWritten()) {
      InterruptChecker.checkInterrupted();
      byte[] buf = new byte[
          (int)Math.min(partialFile.getBytesWritten() - destPos, 4096L)];
      int n = inputStream.read(buf, 0, buf.length);
      destPos += n;
      Object[] readArgs = new Object[2];
      readArgs[0] = n;
      readArgs[1] = partialFile.getBytesWritten();
      // A negative count means the body ended before reaching the data already held, so the resume
      // cannot line up.
      if (n < 0) {
        throw new IOException("File truncated");
      }
    }
    boolean skippedAll;
    if (destPos == partialFile.getBytesWritten()) {
      skippedAll = true;
    } else {
      skippedAll = false;
    }
    if (skippedAll) {
      // Progress is measured against the total length, counting from the bytes already held.
      inputStream = new ProgressInputStream(
          inputStream, listener, contentLength, destPos);
      InterruptChecker.checkInterrupted();
      try {
        partialFile.write(inputStream);
      } finally {
        // Closed even when writing fails, before the exception reaches downloadFile.
        inputStream.close();
      }
      InterruptChecker.checkInterrupted();
      // A complete file is no longer put back into the partial cache by downloadFile.
      partialFile.markComplete();
      listener.onComplete();
    } else {
      throw new IllegalStateException();
    }
    return inputStream;
  }

  /**
   * Logs the failure with the document URI when LogConfig.level is at most 6. If a listener was
   * given, it also passes the error's sync status and the exception to that listener.
   */
  private static void reportError(ContentSyncListener listener,
      Uri documentUri, Exception exception, DocumentOpenerError error) {
    String uriString = String.valueOf(documentUri.toString());
    String message = uriString.length() != 0 ? "Error synching ".concat(uriString) : new String("Error synching ");
    if (6 >= LogConfig.level) {
      Log.e("BaseBinaryFileDownloader", message, exception);
    }
    if (listener != null) {
      listener.onError(error.syncStatus, exception);
    }
  }

  /**
   * Runs one download attempt and returns the partial file still open at the end, or null. That
   * file is complete after success, or incomplete and re-cached under cacheKey after a caught
   * failure. Caught failures are reported to the listener, not thrown. fileSize is the total used
   * for progress unless the response yields a non-negative length.
   */
  public PartialDownloadedFile downloadFile(AccountId accountId,
      Uri documentUri,
      String legacyId,
      String cacheKey,
      SyncParams syncParameters,
      ResultHolder resultHolder,
      ContentSyncListener listener,
      PartialFileRef partialRef,
      long fileSize) {
    Object[] listenerArgs = new Object[1];
    listenerArgs[0] = listener;
    // A null listener is replaced by a no-op one before any use, so later calls, including
    // reportError, always receive a listener.
    if (listener == null) {
      listener = new NoOpContentSyncListener((byte)0);
    }
    if (accountId == null) {
      throw new NullPointerException();
    }
    if (documentUri == null) {
      throw new NullPointerException();
    }
    if (legacyId == null) {
      throw new NullPointerException();
    }
    if (cacheKey == null) {
      throw new NullPointerException();
    }
    if (syncParameters == null) {
      throw new NullPointerException();
    }
    if (resultHolder == null) {
      throw new NullPointerException();
    }
    PartialDownloadedFile partialFile = null;
    InputStream inputStream = null;
    try {
      InterruptChecker.checkInterrupted();
      requestFactory.getEntryByResource(accountId);
      InterruptChecker.checkInterrupted();
      partialFile = cache.get(cacheKey);
      String partialKey = null;
      ByteRange byteRange = null;
      // Resume case: the request carries the file's key and a range built from its written count,
      // for example from byte 5000 when 5000 bytes are on disk.
      if (partialFile != null) {
        partialKey = partialFile.getKey();
        byteRange = new ByteRange(partialFile.getBytesWritten());
      }
      YahResponse response = storage
          .fetch(accountId, documentUri, partialKey, byteRange);
      InterruptChecker.checkInterrupted();
      int statusCode = response.getStatusCode();
      // Any other status becomes an IOException, which the catch below classifies.
      if (statusCode != HttpURLConnection.HTTP_OK && statusCode != HttpURLConnection.HTTP_PARTIAL) {
        String statusMessage = response.getStatusMessage();
        throw new IOException(statusMessage);
      }
      StreamParameters streamParameters = prepareStreaming(
          legacyId, syncParameters, response, partialFile);
      // prepareStreaming may have dropped the cached file or opened a new one. The local reference
      // must follow it so the finally block caches or drops the right file.
      partialFile = streamParameters.partialFile;
      if (partialRef != null) {
        // Hand the partial file's descriptor to the controller unless it was released.
        try {
          try {
            // The released check and the descriptor assignment share the controllers lock, so a
            // release made under that lock cannot fall between them.
            synchronized (DownloadController.controllers) {
              (new Object[1])[0] = partialRef.partialFile.released;
              if (!partialRef.partialFile.released) {
                partialRef.partialFile.descriptor = partialFile.getDescriptor();
                Object[] descriptorArgs = new Object[2];
                descriptorArgs[0] = partialFile;
                descriptorArgs[1] = partialRef.partialFile.descriptor;
              }
            }
          } catch (IOException e) {
            throw new RuntimeException("Partially downloaded file not found", e);
          }
        } catch (RuntimeException e) {
          Object[] logArgs = new Object[1];
          logArgs[0] = partialFile;
          if (6 >= LogConfig.level) {
            Log.e("BaseBinaryFileDownloader",
                String.format(Locale.US,
                    "Failed to execute contentAvailableListener. partialFile: %s",
                    logArgs));
          }
          // Any runtime failure here, including the wrapped descriptor error, aborts the download
          // and is classified by the IOException branch below.
          throw new IOException("Failed to execute contentAvailableListener.", e);
        }
      }
      listener.onSyncStart();
      if (streamParameters.end >= 0) {
        fileSize = streamParameters.end;
      }
      inputStream =
          streamToPartialFile(listener, partialFile, response, streamParameters.start, fileSize);
    } catch (AccountException e) {
      reportError(listener, documentUri, e, DocumentOpenerError.AUTHENTICATION_FAILURE);
    } catch (AuthenticatorException e) {
      reportError(listener, documentUri, e, DocumentOpenerError.AUTHENTICATION_FAILURE);
    } catch (EncryptionException e) {
      reportError(listener, documentUri, e, DocumentOpenerError.UNKNOWN_INTERNAL);
    } catch (ExecutionInterruptedException e) {
      reportError(listener, documentUri, e, DocumentOpenerError.USER_INTERRUPTED);
    } catch (IOException e) {
      DocumentOpenerError openerError;
      // Order matters: an EntryException cause wins, then a pending entry with external storage
      // not mounted, and anything else counts as a connection failure.
      if (e.getCause() instanceof EntryException) {
        openerError = DocumentOpenerError.DOCUMENT_UNAVAILABLE;
      } else if (resultHolder.account != null && resultHolder.account.isPending() &&
          !"mounted".equals(Environment.getExternalStorageState())) {
        openerError = DocumentOpenerError.EXTERNAL_STORAGE_NOT_READY;
      } else {
        openerError = DocumentOpenerError.CONNECTION_FAILURE;
      }
      reportError(listener, documentUri, e, openerError);
    } finally {
      // A closed file is not returned. An open, incomplete one is cached for the next attempt. A
      // complete one is returned but not cached.
      if (partialFile != null) {
        if (!partialFile.isOpen()) {
          partialFile = null;
        } else if (!partialFile.isComplete()) {
          cache.put(cacheKey, partialFile);
        }
      }
      try {
        if (inputStream != null) {
          inputStream.close();
        }
      } catch (IOException e) {
        Object[] logArgs = new Object[1];
        logArgs[0] = e;
        if (6 >= LogConfig.level) {
          Log.e("BaseBinaryFileDownloader",
              String.format(Locale.US, "Error on syncDown: %s", logArgs));
        }
      } finally {
        // Runs even if closing the stream fails, so the fetcher's client is closed on every path,
        // including exceptions that are not caught.
        storage.client.close();
      }
    }
    return partialFile;
  }

  /**
   * Links a download to a DownloadController whose released flag decides whether the partial
   * file's descriptor is handed over.
   */
  static final class PartialFileRef {
    public final DownloadController partialFile;

    PartialFileRef(DownloadController partialFile) {
      this.partialFile = partialFile;
    }
  }

  /**
   * start is the document offset where the response body begins. end is the total length derived
   * from the response, which downloadFile uses as fileSize when it is non-negative.
   */
  static final class StreamParameters {
    public final long end;
    public final PartialDownloadedFile partialFile;
    public final long start;

    public StreamParameters(long start, long end, PartialDownloadedFile partialFile) {
      this.start = start;
      this.end = end;
      this.partialFile = partialFile;
    }
  }
}
