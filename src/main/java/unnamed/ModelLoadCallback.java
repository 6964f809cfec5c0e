package unnamed;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Called when discussions load; collects the anchors of the loaded discussions that are in an
 * (empty) list of anchors, without using the result.
 */

final class ModelLoadCallback implements DiscussionLoader.LoadListener {
  private DiscussionStateController controller;

  ModelLoadCallback(DiscussionStateController stateController) {
    this.controller = stateController;
  }

  @Override
  public final void onStateChanged(ControllerState state) {

    // The anchor list is empty, so no anchor ever matches and both sets stay empty; the results
    // are discarded.
    Set hashSet = new HashSet();

    List emptyList = Collections.emptyList();

    DiscussionModel discussionModel = this.controller.model;

    // An uninitialized model gives null, which the check below turns into a NullPointerException.
    Set discussionSet = !discussionModel.initialized ? null : discussionModel.discussions;

    Predicate<DiscussionComment> predicate = DiscussionComment.NOT_DELETED_PREDICATE;
    if (discussionSet == null) {
      throw new NullPointerException();
    }
    if (predicate == null) {
      throw new NullPointerException();
    }

    // Deleted comments are skipped by the predicate; resolved discussions are skipped below.
    for (DiscussionThread discussion : (Iterable<DiscussionThread>) new FilteredIterable(discussionSet, predicate)) {
      String anchorId = discussion.getAnchorId();

      if (anchorId != null && emptyList.contains(anchorId) && !discussion.isResolved()) {
        hashSet.add(anchorId);
      }
    }
    Set hashSet2 = new HashSet(emptyList);
    hashSet2.removeAll(hashSet);
  }
}
