/*
 * Runnable that delivers one batch of model changes to a discussion-model listener. It first
 * reports the removed discussions, then, when a change multimap is given, makes one
 * onDiscussionChanged call per change type with all items of that type and the shared flag.
 */
package unnamed;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ChangeNotifier implements Runnable {
  private DiscussionModel.DiscussionModelListener listener;
  private Set changedItems;
  private Multimap modelChanges;
  private boolean flag;

  public ChangeNotifier(DiscussionModel.DiscussionModelListener listener, Set set, Multimap modelChanges, boolean flag) {
    this.listener = listener;
    this.changedItems = set;
    this.modelChanges = modelChanges;
    this.flag = flag;
  }

  public final void run() {
    this.listener.onDiscussionsRemoved(this.changedItems);
    if (this.modelChanges != null) {
      for (Map.Entry entry : (Set<Map.Entry>) this.modelChanges.asMap().entrySet()) {
        this.listener.onDiscussionChanged((DiscussionModel.DiscussionModelListener.ChangeType) entry.getKey(), (Collection) entry.getValue(), this.flag);
      }
    }
  }
}
