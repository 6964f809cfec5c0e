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
    DiscussionController manager = host.discussionController;
    DiscussionStateTracker registry = manager.stateTracker;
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
      manager.paused = true;
      DiscussionSelection key = manager.stateTracker.handles.inverse().get(existing);
      manager.host.showPagerDiscussion(key);
    } else {
      if (discussionId == null) {
        throw new NullPointerException();
      }
      manager.paused = true;
      // The new discussion is opened before its handle is registered, so a second call afterwards
      // takes the existing path.
      manager.host.startNewDiscussion(discussionId);
      DiscussionStateTracker newRegistry = manager.stateTracker;
      ParcelableDiscussionHandle newHandle = new ParcelableDiscussionHandle(discussionId, null);
      DiscussionSelection key = new DiscussionSelection(discussionId);
      newRegistry.handles.put(key, newHandle);
    }
    // Fullscreen is only switched on, never off, here.
    if (!host.fullscreen) {
      host.setFullscreen(true);
    }
  }
}
