package unnamed;

import javax.inject.Inject;

/**
 * An optional lock taken for an upload: it may hold one lock object, and the uploader releases it
 * once the upload succeeds. An injected holder starts empty.
 */
public final class LockHolder<T> {
  private T lock;

  @Inject
  public LockHolder() {
  }

  public LockHolder(T lock) {
    this.lock = lock;
  }

  /** Whether a lock is held. */
  public synchronized boolean isPresent() {
    return lock != null;
  }

  /** Lets the held lock go; the holder is empty afterwards. */
  public synchronized void release() {
    lock = null;
  }
}
