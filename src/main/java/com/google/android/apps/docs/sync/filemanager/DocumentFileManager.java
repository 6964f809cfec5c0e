package com.google.android.apps.docs.sync.filemanager;

import com.google.android.apps.docs.entry.ContentKind;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import unnamed.DocumentContent;
import unnamed.EncryptionException;
import unnamed.FileListing;
import unnamed.LegacyEntry;
import unnamed.ListenableFuture;
import unnamed.ProgressReporter;

/**
 * Manages the contents of entries and the files that hold them on disk.
 */
public interface DocumentFileManager {

  /**
   * Progress listeners that ignore all progress updates.
   */
  public enum ProgressListeners implements ProgressReporter {
    /**
     * Shared stateless listener; being an enum constant it is a single instance, so callers can
     * pass it wherever a listener is required instead of null.
     */
    EMPTY;

    /**
     * Declared final so every use of EMPTY stays silent.
     */
    @Override
    public final void onProgress(long bytesDownloaded, long bytesTotal, String message) {
      // do nothing
    }
  }

  /**
   * Returns the total content size, summed over a list of sizes.
   *
   * @param sizes a list of sizes
   * @return the total size
   */
  public long getTotalSize(List<Long> sizes);

  /**
   * Returns the file on disk for a document.
   *
   * @param entry the document entry
   * @throws IOException if the file cannot be accessed
   */
  @Deprecated
  ContentHandle getFile(LegacyEntry entry) throws IOException;

  /**
   * Creates a file for a document.
   *
   * @param entry the document entry
   * @param localFileName the file name to save as
   * @param suggestedExtension a suggested file extension
   * @param contentKind the content kind of the created file
   * @param expectedMd5Checksum expected MD5 checksum of the content to be stored
   * @param publicFile whether this is a publicly-accessible file
   * @return content handle for the newly-created file
   */
  @Deprecated
  ContentHandle createFile(LegacyEntry entry, String localFileName, String suggestedExtension, ContentKind contentKind,
      String expectedMd5Checksum, boolean publicFile);

  /**
   * Fetches the content matching the provided {@code DocumentContent}.
   *
   * Pass {@code ProgressListeners.EMPTY} if no progress updates are needed.
   *
   * @param spec the content spec
   * @param fetchKind the kind to fetch
   * @param progressListener listener to be notified of download progress
   * @param contentOpener the entry the content belongs to
   * @return a future for the file handle
   */
  public ListenableFuture<ContentHandle> getFiles(DocumentContent spec,
     ContentKind fetchKind, ProgressReporter progressListener, LegacyEntry contentOpener);

  /** Same as {@link #getFiles(DocumentContent, ContentKind, ProgressReporter, LegacyEntry)}, but
   *  starting from a {@link LegacyEntry} only.
   */
  @Deprecated
  public ListenableFuture<ContentHandle> getFilesForEntry(LegacyEntry entry,
      ContentKind fetchKind, ProgressReporter progressListener);

  /**
   * Returns whether there is content of the given kind for an entry.
   *
   * @param entry the entry to check
   */
  @Deprecated
  boolean hasContent(LegacyEntry entry, ContentKind kind);

  /**
   * Returns a handle for a file given its account and file name.
   */
  @Deprecated
  ContentHandle getFileByName(String accountName, String filename);

  /**
   * Returns a handle for a file given its file name and the file on disk.
   *
   * @param filename the filename to open
   * @param file the file on disk
   * @return a content handle
   */
  @Deprecated
  ContentHandle openFile(String filename, File file);

  /**
   * Opens a file by name.
   */
  public ContentHandle openFileByName(String accountName, String fileName) throws IOException, EncryptionException;

  /** Returns true if an entry's content is available, and false otherwise. */
  @Deprecated
  boolean isContentAvailable(LegacyEntry entry, ContentKind kind);

  /** Provides access to a document resource stored on disk, represented as a file. */
  interface ContentHandle extends Closeable {

    /** Returns the {@code FileListing} that represents this resource. */
    FileListing getByteSource();

    /**
     * Returns the underlying file.
     */
    File getFileOnDisk();

    /**
     * Opens an output stream that can be used to write to this resource.
     *
     * <p>After writing to the stream, {@link #finishWrite} must be called.
     *
     * @throws FileNotFoundException if the payload file cannot be created
     * @throws EncryptionException if an encryption error occurs
     */
    OutputStream openOutputStream() throws FileNotFoundException, EncryptionException;

    /**
     * Finishes this filesystem write session.
     */
    void finishWrite();

    /** Returns the length of the content represented by this file handle. */
    long getLength();

    /**
     * Returns the content this handle refers to.
     */
    DocumentContent getSpec();
  }
}
