package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;
import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.inject.Inject;

/**
 * Gives the image file for a thumbnail spec. An image entry whose content is held on the device is
 * made into a local preview on the local pool (scaled to the spec's size when allowNetwork is set,
 * which lets the content be fetched first; copied as it is otherwise); any other entry is
 * downloaded through the network fetcher.
 */
public final class ThumbnailDownloader implements KeyedLoader<ThumbnailFetchSpec, ReferenceCounted<File>> {
  private static final FutureDependentValueGuard.Listener<ReferenceCounted<File>> closeListener =
      new CloseOnValueListener();

  public final boolean allowNetwork;
  public final DocumentPreviewChecker cache;
  private final TaskSubmitter<? super ThumbnailFetchSpec> localExecutor;
  private final KeyedLoader<ThumbnailFetchSpec, ReferenceCounted<File>> remoteFetcher;
  private final EntryRepository<EntrySpec> entries;
  private final TempFileStore tempFiles;

  public ThumbnailDownloader(boolean allowNetwork, DocumentPreviewChecker cache,
      TaskSubmitter<? super ThumbnailFetchSpec> localExecutor,
      KeyedLoader<ThumbnailFetchSpec, ReferenceCounted<File>> remoteFetcher,
      EntryRepository<EntrySpec> entries, TempFileStore tempFiles) {
    if (cache == null || localExecutor == null || remoteFetcher == null || entries == null
        || tempFiles == null) {
      throw new NullPointerException();
    }
    this.allowNetwork = allowNetwork;
    this.cache = cache;
    this.localExecutor = localExecutor;
    this.remoteFetcher = remoteFetcher;
    this.entries = entries;
    this.tempFiles = tempFiles;
  }

  @Override
  public ListenableFuture<ReferenceCounted<File>> load(ThumbnailFetchSpec spec) {
    if (spec == null) {
      throw new NullPointerException();
    }
    LegacyEntry entry = spec.entrySpec == null ? null : (LegacyEntry) entries.getEntry(spec.entrySpec);
    if (entry != null && DocInfoByMimeType.IMAGE.equals(entry.getDocInfo())
        && cache.isPinned(entry, ContentKind.DEFAULT)) {
      FutureDependentValueGuard<ReferenceCounted<File>> guard =
          new FutureDependentValueGuard<ReferenceCounted<File>>(closeListener);
      ListenableFuture<ReferenceCounted<File>> future =
          localExecutor.submit(spec, new LocalPreviewCallable(this, entry, spec, guard));
      // A file made after the future was cancelled is closed by the guard.
      guard.setFuture(future);
      return future;
    }
    return remoteFetcher.load(spec);
  }

  /** Writes the bitmap as a PNG into a new temporary file. */
  public ReferenceCounted<File> writeBitmap(Bitmap bitmap) throws IOException {
    ReferenceCounted<File> file = tempFiles.createTempFile();
    boolean written = false;
    try {
      OutputStream out = new FileOutputStream(file.sharedState.value);
      try {
        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
          throw new IOException("Failed to write the preview image");
        }
      } finally {
        out.close();
      }
      written = true;
      return file;
    } finally {
      if (!written) {
        file.close();
      }
    }
  }

  /** Copies the content behind the descriptor into a new temporary file, and closes it. */
  public ReferenceCounted<File> writeDescriptor(ParcelFileDescriptor descriptor) throws IOException {
    ReferenceCounted<File> file = null;
    boolean written = false;
    try {
      file = tempFiles.createTempFile();
      FileUtils.copyStream(new FileInputStream(descriptor.getFileDescriptor()),
          new FileOutputStream(file.sharedState.value), true);
      written = true;
      return file;
    } finally {
      descriptor.close();
      if (!written && file != null) {
        file.close();
      }
    }
  }

  /** Makes the downloaders of the thumbnail chains. */
  public static final class ThumbnailDownloaderCreator {
    private final DocumentPreviewChecker cache;
    private final EntryRepository<EntrySpec> entries;
    private final TempFileStore tempFiles;

    @Inject
    public ThumbnailDownloaderCreator(DocumentPreviewChecker cache,
        EntryRepository<EntrySpec> entries, TempFileStore tempFiles) {
      this.cache = cache;
      this.entries = entries;
      this.tempFiles = tempFiles;
    }

    public ThumbnailDownloader create(boolean allowNetwork,
        TaskSubmitter<? super ThumbnailFetchSpec> localExecutor,
        KeyedLoader<ThumbnailFetchSpec, ReferenceCounted<File>> remoteFetcher) {
      return new ThumbnailDownloader(allowNetwork, cache, localExecutor, remoteFetcher, entries,
          tempFiles);
    }
  }
}
