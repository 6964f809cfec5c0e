package unnamed;

/**
 * Optional hook of the sync manager: while it is enabled, every pinned entry is scheduled for
 * download without the content filters (the graph binds it only when a module provides one).
 */
public interface PinnedDownloadOverride {
  boolean isEnabled();
}
