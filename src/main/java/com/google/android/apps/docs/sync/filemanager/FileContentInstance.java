package com.google.android.apps.docs.sync.filemanager;

import java.io.File;

import javax.inject.Inject;

import unnamed.DocumentContent;
import unnamed.FileListing;
import unnamed.FileUtils;
import unnamed.ListenableFuture;
import unnamed.SecureFileManager;

/**
 * Tracks the locking state of a piece of content and the file on disk that holds it.
 */
public final class FileContentInstance {

  /**
   * Pairs a FileUtils value with the SecureFileManager that owns it; both fields are set once and
   * never reassigned.
   */
  public static final class ContentRef {
    public final FileUtils key;
    public final SecureFileManager owner;

    @Inject
    public ContentRef(FileUtils key, SecureFileManager owner) {
      this.key = key;
      this.owner = owner;
    }
  }

  /**
   * This object corresponds to a file ref.
   */
  public final DocumentContent content;

  /**
   * The file on disk associated with this content.
   */
  public final File file;

  /**
   * The {@code FileListing} corresponding to the content: the file on disk if there is one,
   * otherwise {@link #rawSource}.
   * <p>
   * Accessed from within a {@code synchronized (this)} block.
   */
  public final FileListing byteSource;

  /**
   * Listing of the raw data file of the content, if any.
   * <p>
   * Accessed from within a {@code synchronized (this)} block.
   */
  private FileListing rawSource;

  /**
   * Pending operation if any (example: download, fix headers, etc...).
   */
  public ListenableFuture<?> pendingOperation;

  /**
   * Ways for a {@code FileContentInstance} to hold state (for concurrency). <br>
   * <b>NOTE:</b> this DOES *NOT* represent the ref count. This is just a convenience structure
   * which approximates it.
   */
  public enum FileState {
    /**
     * The file is currently locked in use. This means that multiple readers
     * may be reading from the file, so writers cannot gain exclusive access.
     */
    LOCKED,

    /**
     * The file is locked, and in the process of being created.
     */
    LOCKED_FOR_CREATION,

    /**
     * The file is currently not in use, and nobody holds an active reference
     * to it directly.
     */
    IDLE,

    /**
     * The file is in the process of being deleted.
     */
    DESTROYED;
  }

  /**
   * Current state of this file. <br>
   * Accessed from within a {@code synchronized (this)} block.
   */
  private FileState state = FileState.IDLE;

  /**
   * Number of active users locking this file.
   * <p>
   * Accessed from within a {@code synchronized (this)} block.
   */
  private int lockCount = 0;

  /**
   * Reference to the cache that, among other things, generated this file
   * handle.
   */
  private SecureFileManager cache;

  /**
   * Creates a new {@link FileContentInstance}.
   *
   * @param cache the content cache associated with this file
   * @param content the entry associated with this file
   */
  FileContentInstance(SecureFileManager cache, DocumentContent content) {

    // The cache is kept so isReferenced and destroy can consult the same SecureFileManager that
    // produced this instance.
    this.cache = cache;
    this.content = content;
    // When noLocalFile is set, file stays null even if localFile is present, so destroy then
    // deletes nothing from disk.
    this.file = content.separatelyManaged ? null : content.file;
    this.rawSource = content.notOwnedFile == null ? null : new FileListing(content.notOwnedFile);
    if (this.file == null) {
      // With no local file, byteSource falls back to the raw file listing, and it is null if there
      // is no raw file either.
      this.byteSource = this.rawSource;
    } else {
      this.byteSource = new FileListing(this.file);
    }
  }

  /** Locks this file resource. */
  public void lock() {
    synchronized (this) {
      // Readers may stack locks on an already locked file, but locking fails while the file is
      // being created or after it is destroyed.
      if (!(FileState.IDLE.equals(this.state) || FileState.LOCKED.equals(this.state))) {
        throw new IllegalStateException();
      }
      this.state = FileState.LOCKED;
      // Every lock call must be matched by one unlock; the state returns to IDLE only when this
      // count drops back to zero.
      this.lockCount++;

    }
  }

  /**
   * Lock this file resource under the implicit contract that {@link
   * #finishCreation} will be called soon.
   */
  public void lockForCreation() {
    synchronized (this) {
      // Creation needs exclusive access, so it is refused while any reader holds a lock.
      if (!FileState.IDLE.equals(this.state)) {
        throw new IllegalStateException();
      }
      // An existing file must still be empty.
      if (FileUtils.fileExists(this.file)
          && (this.file.isDirectory() ? FileUtils.computeSize(this.file) : this.file.length()) != 0) {
        // A file or directory that already holds bytes is not overwritten; a missing file, or one
        // of length zero, is accepted.
        throw new IllegalStateException();
      }
      // lockCount is not incremented here; unlock from this state goes straight back to IDLE.
      this.state = FileState.LOCKED_FOR_CREATION;
    }
  }

  /** Unlocks this file resource. */
  public void unlock() {

    synchronized (this) {

      // Unlocking an idle or destroyed instance does nothing, so extra unlocks never throw.
      switch (this.state) {
        case LOCKED:
          // For example, with two readers the count goes 2 to 1 and stays LOCKED, then 1 to 0 and
          // becomes IDLE.
          if (--this.lockCount == 0) {
            this.state = FileState.IDLE;
          }
          break;
        case LOCKED_FOR_CREATION:
          this.state = FileState.IDLE;
          break;
        case IDLE:
        case DESTROYED:
          break;
      }

    }
  }

  /** @see #lockForCreation */
  public void finishCreation() {
    synchronized (this) {
      if (!FileState.LOCKED_FOR_CREATION.equals(this.state)) {
        throw new IllegalStateException();
      }
      // Both steps run inside one synchronized block, so no other thread can lock or destroy the
      // file between the drop to IDLE and the relock.
      unlock();
      // The creator leaves holding an ordinary read lock with a count of one, which it must later
      // release with unlock.
      lock();
    }
  }

  /**
   * Returns whether or not this file resource is referenced from within the
   * {@link SecureFileManager} associated with it.
   */
  boolean isReferenced() {

    synchronized (this) {
      return this.cache.account.hasContent(this.content);
    }
  }

  /**
   * Takes the content out of the cache (its row) and then deletes its files ({@link #destroy}).
   */
  final void deleteFiles() {
    synchronized (this) {
      this.content.delete();
      destroy();
    }
  }

  /**
   * Marks this content as destroyed and deletes its {@link #file} from disk.
   * <p>
   * The content must no longer be referenced, and must be idle or locked for creation.
   */
  final void destroy() {

    // The content must not be referenced anywhere before its file is deleted.

    synchronized (this) {
      // Checked first: the content must leave the cache before its file is removed.
      if (isReferenced()) {
        throw new IllegalStateException(this + " has remaining references");
      }
      if (!(FileState.IDLE.equals(this.state)
          || FileState.LOCKED_FOR_CREATION.equals(this.state))) {
        throw new IllegalStateException();
      }

      // The state is set before deletion, so lock and getFile fail from here on.
      this.state = FileState.DESTROYED;

      this.content.onDestroy();

      if (this.file != null) {
        this.cache.deleteFileTree(this.file);
      }
    }
  }

  /**
   * Returns the file on disk. The file must be locked.
   */
  public File getFile() {
    synchronized (this) {
      // The returned file is only meaningful while a lock keeps it from being destroyed.
      if (!(FileState.LOCKED.equals(this.state)
          || FileState.LOCKED_FOR_CREATION.equals(this.state))) {
        throw new IllegalStateException();
      }
      return this.file;
    }
  }

  /**
   * Returns the byte source of the content. The file must be locked.
   */
  public FileListing getByteSource() {
    synchronized (this) {
      if (!(FileState.LOCKED.equals(this.state)
          || FileState.LOCKED_FOR_CREATION.equals(this.state))) {
        throw new IllegalStateException();
      }
      return this.byteSource;
    }
  }

  /**
   * Returns the current state (locked/idle/etc) of this file.
   */
  public FileState getState() {
    synchronized (this) {
      return this.state;
    }
  }

  /** @see Object#toString() */
  @Override
  public String toString() {
    // Reads state and lockCount without synchronization, so the values shown can be stale.
    return String.format("FileContentInstance[state=%s, numActiveLocking=%s, content=%s]",
        this.state, this.lockCount, this.content);
  }
}
