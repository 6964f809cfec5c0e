/*
 * Collects a key, an entry, an optional version and one content source, then on getMetadata writes
 * a content record into the metadata store and reports the outcome to the tracker. The source is a
 * blob reached through getReadDescriptor or openOutputStream (only when a userId was given), a
 * file set with setFile, or a path set with setBlobKey (only without a userId). Each setter may
 * run once; getMetadata picks commitOwned, commitShortcut or commitNotOwned from whichever source
 * is present, and close releases the blob and stream.
 */
package unnamed;

import static unnamed.Preconditions.checkArgument;
import static unnamed.Preconditions.checkNotNull;
import static unnamed.Preconditions.checkState;

import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.ParcelFileDescriptor.OnCloseListener;

import com.google.android.apps.docs.tracker.Tracker;
import unnamed.Closeables;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * Builds a content record backed by an owned blob, a not owned file or a shortcut.
 */
public final class ShinyContentBuilder implements ContentEditor {
  private ContentMetadataStore entries;
  private BlobStore blobStore;
  private Tracker tracker;
  private TrackerSession trackerSession =
      TrackerSession.forSessionType(Tracker.TrackerSessionType.SERVICE);
  /**
   * Supplies the clock and the expirations map that hold the LRU exclusion window of owned blobs.
   */
  private ShinyGarbageCollector quota;
  private StorageConfig config;

  // Handler and listener are either both present or both absent.
  private Integer userId;
  private Handler handler;
  private OnCloseListener closeListener;

  // All absent before the file/blobbuilder is accessed.
  private BlobBuilder blobHandle;
  private File notOwnedFile;
  private String shortcutPath;

  /**
   * outputStream and pfd are mutually exclusive: each accessor refuses to run once the other has
   * been set.
   */
  private OutputStream outputStream;
  private ParcelFileDescriptor pfd;

  private ContentKey accountKey;
  private String mimeType;
  private ContentVersion versionInfo;
  private LegacyEntry account;
  private Boolean keepInCache;

  ShinyContentBuilder(ContentMetadataStore entries, BlobStore blobStore,
      Tracker tracker,
      ShinyGarbageCollector quota, StorageConfig config) {
    // Passes a null userId, so builders made here can take only a file or shortcut, never a blob.
    this(entries, blobStore, tracker, quota, config, null, null, null);
  }

  ShinyContentBuilder(ContentMetadataStore entries,
      BlobStore blobStore,
      Tracker tracker,
      ShinyGarbageCollector quota, StorageConfig config, Integer userId, Handler handler,
      OnCloseListener closeListener) {

    this.entries = checkNotNull(entries);
    this.blobStore = checkNotNull(blobStore);
    this.tracker = checkNotNull(tracker);
    this.quota = checkNotNull(quota);
    this.config = checkNotNull(config);
    this.userId = userId;
    this.handler = handler;
    this.closeListener = closeListener;
    // Handler and listener go to the blob store together, so a half-set pair is rejected up front.
    checkArgument((handler == null) == (closeListener == null),
        "Handler and listener should either be both non-null or both null.");
  }

  /**
   * addContent returns the contents the new metadata replaced; each replaced blob is deleted,
   * while replaced contents without a blob key keep their files.
   */
  private final void releaseOldBlobs(EntryFields fields, ContentMetadata metadata)
      throws EntryException {
    Set<ContentMetadata> oldContents = entries.addContent(fields, metadata);
    for (ContentMetadata deletedContent : oldContents) {
      if (deletedContent.blobKey != null) {
        blobStore.deleteBlob(deletedContent.getBlobKey());
      }
    }
  }

  /**
   * Opens the write blob at most once; a second call, or a call after setFile or setBlobKey, fails
   * checkState.
   */
  private final BlobBuilder obtainBlobFile() throws IOException {
    checkState(userId != null, "This builder should be used for not owned content");
    checkState(blobHandle == null, "Has already obtained the blobBuilder");

    checkState(notOwnedFile == null, "Already pointing to a not owned file");
    checkState(shortcutPath == null, "Already pointing to a shortcut file");
    // With a listener, openWrite gets the handler and listener; without one, the store is
    // initialized explicitly before opening.
    if (closeListener != null) {
      blobHandle = blobStore.openWrite(userId, handler, closeListener);
    } else {
      blobStore.ensureInitialized();
      blobHandle = blobStore.openWrite(userId, null, null);
    }
    return blobHandle;
  }

  /**
   * Needs accountKey and account already set, and data written through either the stream or the
   * pfd.
   */
  private final ContentRecord commitOwned() throws IOException, EntryException {
    checkState(notOwnedFile == null);
    checkState(outputStream != null || pfd != null, "Nothing to commit");
    // The event starts as failed with copies 2 and quality 12; the catch and success paths
    // overwrite these, and the finally block always sends the current values, so an IOException
    // from commit is reported as failed.
    PrintOptionsModifier modifier = new PrintOptionsModifier();
    modifier.copies = 2;
    modifier.quality = 12;
    // startPage tells versioned (1) from unversioned (2) owned commits; the not-owned and shortcut
    // paths use 3 and 4.
    modifier.startPage = versionInfo == null ? 2 : 1;
    TrackerEventBuilder.Builder metric = new TrackerEventBuilder.Builder();
    metric.category = "shinyContentManager";
    metric.action = "cmCreateOwned";
    metric.label = "failed"; // Replaced once the outcome is known
    metric.impressionCode = 0xa72;
    TrackerEventBuilder.Builder eventBuilder = metric.addModifier(modifier);
    tracker.register(eventBuilder);
    try {
      // Closing the stream first flushes the written bytes before the blob is committed.
      if (outputStream != null) {
        outputStream.close();
      }
      ContentMetadata.Builder metatada = new ContentMetadata.Builder().setMimeType(accountKey.key);
      checkState(metatada.metadataKey == null, "metadataKey already set");

      // The key has the form 0_<random UUID>, and the blob is committed under that key plus _blob.
      metatada.metadataKey = String.format(Locale.US, "%d_%s", 0,
          UUID.randomUUID().toString());
      String metadataKey = metatada.metadataKey;
      BlobLocation blobLocation = blobHandle.commit(metadataKey + "_blob");
      metatada.setBlobKey(blobLocation.blobKey).setSize(blobLocation.size);
      try {
        if (versionInfo != null) {
          metatada.revisionSerial = versionInfo.metadataVersion;
          if (versionInfo.md5Checksum != null) {
            metatada.md5Checksum = versionInfo.md5Checksum;
          }
          if (versionInfo.serverLastModifiedTimestamp != null) {
            metatada.serverLastModified = versionInfo.serverLastModifiedTimestamp;
          }
          // Example: lruExclusionMs 60000 with a clock reading of 1000 gives expiry 61000; a sum
          // that wraps past Long.MAX_VALUE turns negative, falls below exclusionMs and is clamped
          // to Long.MAX_VALUE.
          if (config.lruExclusionMs > 0) {
            long exclusionMs = config.lruExclusionMs;
            checkArgument(exclusionMs > 0);
            long expiryTime = exclusionMs + quota.clock.read();
            // Saturate on overflow.
            if (expiryTime < exclusionMs) {
              expiryTime = Long.MAX_VALUE;
            }
            quota.expirations.put(metadataKey, expiryTime);
          }
          // A versioned commit replaces earlier contents and frees their blobs, whereas the
          // unversioned branch only adds through putContent.
          releaseOldBlobs(account, metatada.build());
        } else {
          if (config.lruExclusionMs > 0) {
            long exclusionMs = config.lruExclusionMs;
            checkArgument(exclusionMs > 0);
            long expiryTime = exclusionMs + quota.clock.read();
            // Saturate on overflow.
            if (expiryTime < exclusionMs) {
              expiryTime = Long.MAX_VALUE;
            }
            quota.expirations.put(metadataKey, expiryTime);
          }
          entries.putContent(account, metatada);
        }
      } catch (EntryException e) {
        // If the entry cannot be stored, the freshly committed blob is deleted so no blob is left
        // without metadata, and the event reports missingEntry with quality 15.
        eventBuilder.label = "missingEntry";
        modifier.copies = 2;
        modifier.quality = 15;

        blobStore.deleteBlob(blobLocation.blobKey);
        throw e;
      }
      // Size comes from the committed blob location, and the record key is the generated
      // metadataKey.
      ContentRecord committedRecord = new PartMetadataImpl(blobLocation.size, metadataKey);
      eventBuilder.label = "success";
      modifier.copies = 1;
      modifier.quality = null;

      return committedRecord;
    } finally {
      tracker.trackEventFor(eventBuilder, trackerSession, eventBuilder.build());
    }
  }

  /**
   * Records an external file by path; its size is read when committing, and File.length gives 0
   * for a missing file.
   */
  private final ContentRecord commitNotOwned() throws EntryException {
    checkState(accountKey != null
        && notOwnedFile != null
        && account != null, "Inconsistent/insufficient fields provided");
    checkState(blobHandle == null);
    // Version info is rejected here, so not-owned records never carry revision, checksum or
    // timestamp fields.
    checkState(versionInfo == null, "Not owned file cannot have version info");
    PrintOptionsModifier modifier = new PrintOptionsModifier();
    modifier.copies = 2;
    modifier.quality = 12;
    modifier.startPage = 3;
    TrackerEventBuilder.Builder metric = new TrackerEventBuilder.Builder();
    metric.category = "shinyContentManager";
    metric.action = "cmCreateNotOwned";
    metric.label = "failed"; // Replaced once the outcome is known
    metric.impressionCode = 0xa72;
    TrackerEventBuilder.Builder eventBuilder = metric.addModifier(modifier);
    tracker.register(eventBuilder);
    try {
      ContentMetadata.Builder metatada = new ContentMetadata.Builder().setMimeType(accountKey.key);
      metatada.notOwnedFilePath = notOwnedFile.getPath();
      ContentMetadata meta;
      try {
        // putContent returns the stored metadata, whose key becomes the record key.
        meta = entries.putContent(account, metatada);
      } catch (EntryException e) {
        eventBuilder.label = "missingEntry";
        modifier.copies = 2;
        modifier.quality = 15;
        throw e;
      }
      ContentRecord committedRecord = new PartMetadataImpl(notOwnedFile.length(),
          meta.metadataKey, notOwnedFile.getPath());
      eventBuilder.label = "success";
      modifier.copies = 1;
      modifier.quality = null;
      return committedRecord;
    } finally {
      tracker.trackEventFor(eventBuilder, trackerSession, eventBuilder.build());
    }
  }

  /**
   * Stores shortcutPath as the content path with revisionSerial -1 and isShortcut set; only
   * serverLastModified is taken from the version, and the record size is 0.
   */
  private final ContentRecord commitShortcut() throws EntryException {
    checkState(accountKey != null
        && shortcutPath != null
        && account != null, "Inconsistent/insufficient fields provided");
    checkState(blobHandle == null);
    PrintOptionsModifier modifier = new PrintOptionsModifier();
    modifier.copies = 2;
    modifier.quality = 12;
    modifier.startPage = 4;
    TrackerEventBuilder.Builder metric = new TrackerEventBuilder.Builder();
    metric.category = "shinyContentManager";
    metric.action = "cmCreateShortcut";
    metric.label = "failed"; // Replaced once the outcome is known
    metric.impressionCode = 0xa72;
    TrackerEventBuilder.Builder eventBuilder = metric.addModifier(modifier);
    tracker.register(eventBuilder);
    try {
      ContentMetadata.Builder metatada = new ContentMetadata.Builder().setMimeType(accountKey.key);
      metatada.notOwnedFilePath = shortcutPath;
      metatada.revisionSerial = -1L;
      metatada.isShortcut = true;
      if (versionInfo != null) {
        if (versionInfo.serverLastModifiedTimestamp != null) {
          metatada.serverLastModified = versionInfo.serverLastModifiedTimestamp;
        }
      }
      ContentMetadata meta = metatada.build();
      try {
        // Shortcut commits go through releaseOldBlobs, so the blobs of replaced contents are
        // deleted.
        releaseOldBlobs(account, meta);
      } catch (EntryException e) {
        eventBuilder.label = "missingEntry";
        modifier.copies = 2;
        modifier.quality = 15;
        throw e;
      }
      ContentRecord committedRecord = new PartMetadataImpl(0L, meta.metadataKey, shortcutPath);
      eventBuilder.label = "success";
      modifier.copies = 1;
      modifier.quality = null;
      return committedRecord;
    } finally {
      tracker.trackEventFor(eventBuilder, trackerSession, eventBuilder.build());
    }
  }

  @Override
  public final ParcelFileDescriptor getReadDescriptor() throws IOException {
    checkState(outputStream == null, "not valid after output stream is accessed");
    if (pfd != null) {
      return pfd;
    }
    BlobBuilder builder = obtainBlobFile();
    checkState(!builder.closed.get(), "The BlobBuilder was already either committed or closed");
    pfd = builder.descriptor;
    return pfd;
  }

  @Override
  public final ContentEditor setKey(ContentKey key) {
    checkState(accountKey == null, "Already set");
    accountKey = checkNotNull(key);
    return this;
  }

  @Override
  public final ContentEditor setVersion(ContentVersion version) {
    checkState(versionInfo == null, "Already set");
    this.versionInfo = checkNotNull(version);
    return this;
  }

  @Override
  public final ContentEditor setContentSpec(LegacyEntry content) {
    checkState(account == null, "Already set");
    account = checkNotNull(content);
    return this;
  }

  @Override
  public final ContentEditor setFile(File file) {
    checkState(userId == null, "This builder should be used only for owned content");
    checkState(notOwnedFile == null, "Already set");
    checkState(shortcutPath == null, "shortcutPath already set");
    checkState(blobHandle == null, "blobBuilder already accessed");
    notOwnedFile = checkNotNull(file);
    return this;
  }

  @Override
  public final ContentEditor setNotOwnedPath(String path) {
    checkState(mimeType == null, "Already set");
    // Keeps the path in mimeType, once; a second call fails checkState.
    mimeType = checkNotNull(path);
    return this;
  }


  @Override
  public final ContentEditor setShortcut(boolean keepInCache) {
    checkState(this.keepInCache == null, "Already set");
    // The boxed Boolean lets null mean not yet set, so a second call fails even after false.
    this.keepInCache = keepInCache;
    return this;
  }

  /**
   * Sets shortcutPath, which makes getMetadata take the shortcut path; it excludes setFile, and a
   * blob is excluded because userId must be null.
   */
  @Override
  public final ContentEditor setBlobKey(String key) {
    checkState(userId == null, "This builder should be used only for owned content");
    checkState(shortcutPath == null, "Already set");
    checkState(notOwnedFile == null, "notOwnedFilePath already set");
    shortcutPath = checkNotNull(key);
    return this;
  }

  @Override
  public final OutputStream openOutputStream() throws IOException {
    checkState(pfd == null, "not valid after pfd is accessed");
    if (outputStream != null) {
      return outputStream;
    } else if (closeListener != null) {
      // Builders with a listener must use getReadDescriptor, as the stream path rejects them.
      throw new UnsupportedOperationException("outputStream does not support listener");
    }
    BlobBuilder builder = obtainBlobFile();
    checkState(!builder.closed.get(), "The BlobBuilder was already either committed or closed");
    // The stream writes through the blob's own descriptor; repeated calls return this same
    // wrapper.
    outputStream = new GuardedOutputStream(new FileOutputStream(builder.descriptor.getFileDescriptor()));
    return outputStream;
  }

  @Override
  public final ParcelFileDescriptor getWriteDescriptor() throws FileNotFoundException {
    // Each call opens a fresh read-only descriptor on the blob file that the caller must close,
    // and only while the blob is still open in read-write mode.
    checkState(blobHandle != null, "blobBuilder must be obtained first");
    BlobBuilder builder = blobHandle;
    checkState(builder.mode == ParcelFileDescriptor.MODE_READ_WRITE,
        "Cannot open a read only PFD for a blob builder which is not in MODE_READ_WRITE");
    checkState(!builder.closed.get(), "The BlobBuilder was already either committed or closed");
    return ParcelFileDescriptor.open(builder.file, ParcelFileDescriptor.MODE_READ_ONLY);
  }

  @Override
  public final void close() {
    // The blob is closed before the stream, and an IOException from either is swallowed so both
    // are attempted.
    if (blobHandle != null) {
      try {
        Closeables.close(blobHandle, false);
      } catch (IOException ignored) {
        // Closing is best effort.
      }
    }
    if (outputStream != null) {
      try {
        Closeables.close(outputStream, false);
      } catch (IOException ignored) {
        // Closing is best effort.
      }
    }
  }

  @Override
  public final ContentRecord getMetadata() throws IOException, EntryException {
    // Check order sets priority: a blob wins over a shortcut, and a not-owned file is the
    // fallback.
    checkState(blobHandle != null
        || notOwnedFile != null
        || shortcutPath != null, "file must have been accessed/specified");
    if (blobHandle != null) {
      return commitOwned();
    } else if (shortcutPath != null) {
      return commitShortcut();
    } else {
      return commitNotOwned();
    }
  }

  @Override
  public final String toString() {
    // Shows hashCode in hex and the blob handle, which is null outside blob mode.
    return String.format("ShinyContentBuilder@%x[%s]", hashCode(), blobHandle);
  }
}
