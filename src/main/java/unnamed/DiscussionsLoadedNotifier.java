/*
 * Runnable that tells a listener its discussions have loaded, but only if that listener is still
 * registered with the model when it runs.
 */
package unnamed;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import java.util.Set;

public final class DiscussionsLoadedNotifier implements Runnable {
  private DiscussionModel.DiscussionModelListener listener;
  private Set changedItems;
  private DiscussionModel model;

  public DiscussionsLoadedNotifier(DiscussionModel discussionModel, DiscussionModel.DiscussionModelListener discussionModelListener, Set set) {
    this.model = discussionModel;
    this.listener = discussionModelListener;
    this.changedItems = set;
  }

  public final void run() {
    boolean containsKey;
    // The registration check holds the model's lock, but the callback itself runs outside that
    // lock.
    synchronized (this.model) {
      containsKey = this.model.listeners.containsKey(this.listener);
    }
    if (containsKey) {
      this.listener.onDiscussionsLoaded(this.changedItems);
    }
  }
}
