package unnamed;

import com.google.android.apps.docs.discussion.bridge.ParcelableDiscussionHandle;

/**
 * A bound API for {@code ViewerDelegate} instances to provide event handlers for add-on
 * delegates to call when a discussion is opened.
 */
public final class DiscussionOpener {

  private ViewerDelegate host;

  public DiscussionOpener(ViewerDelegate morseCode) {
    this.host = morseCode;
  }

  /**
   * Opens the discussion with the given id, registering a handle for it if it
   * is not known yet, and switches the host to fullscreen.
   */
  public void openDiscussion(String discussionId) {
    // A null id does nothing, so the null check in the else branch can never throw.
    if (discussionId == null) {
      return;
    }
    DiscussionManager manager = host.manager;
    DiscussionHandleRegistry registry = manager.handleRegistry;
    ParcelableDiscussionHandle handle = new ParcelableDiscussionHandle(discussionId, null);
    DiscussionHandle existing;
    // Reverse lookup through the bimap finds the key already bound to an equal handle.
    if (registry.handles.containsValue(handle)) {
      existing = registry.handles.get(registry.handles.inverse().get(handle));
    } else {
      existing = null;
    }
    if (existing != null) {
      // A handle found through the bimap must be a ParcelableDiscussionHandle.
      if (!(existing instanceof ParcelableDiscussionHandle)) {
        throw new IllegalArgumentException();
      }
      manager.openRequested = true;
      DiscussionKey key = (DiscussionKey) manager.handleRegistry.handles.inverse().get(existing);
      manager.discussionUi.openExisting(key);
    } else {
      if (discussionId == null) {
        throw new NullPointerException();
      }
      manager.openRequested = true;
      // The new discussion is opened before its handle is registered, so a second call afterwards
      // takes the existing path.
      manager.discussionUi.openNew(discussionId);
      DiscussionHandleRegistry newRegistry = manager.handleRegistry;
      ParcelableDiscussionHandle newHandle = new ParcelableDiscussionHandle(discussionId, null);
      DiscussionKey key = new DiscussionKey(discussionId);
      newRegistry.handles.put(key, newHandle);
    }
    // Fullscreen is only switched on, never off, here.
    if (!host.fullscreen) {
      host.setFullscreen(true);
    }
  }
}
