package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.entry.ContentKind;

/**
 * Answers whether an entry's content of a given kind is held on the device, and fetches it.
 */
public interface DocumentPreviewChecker {

  /** Starts fetching the content; the future yields a descriptor of the local file. */
  EntryFuture<ParcelFileDescriptor> download(LegacyEntry entry, ContentKind contentKind);

  /** Whether some local content is held, current or not. */
  boolean isPinned(LegacyEntry entry, ContentKind contentKind);

  /** Whether the local content is the latest version. */
  boolean isDownloaded(LegacyEntry entry, ContentKind contentKind);

  /** Whether the content can be had without a network. */
  boolean isDownloadable(LegacyEntry entry, ContentKind contentKind);
}
