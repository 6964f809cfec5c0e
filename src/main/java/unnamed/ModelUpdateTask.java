/*
 * Runs one Supplier action on the model executor and either writes the discussion it returns into
 * the model or fails the shared result task.
 */
package unnamed;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

public final class ModelUpdateTask implements Runnable {
  private Supplier task;
  private boolean isInsert;
  private ResultTask result;
  private DiscussionManager manager;

  public ModelUpdateTask(DiscussionManager manager,
                         final Supplier task,
                         final boolean isInsert,
                         ResultTask result) {
    this.manager = manager;
    this.task = task;
    this.isInsert = isInsert;
    this.result = result;
  }

  @Override
  public final void run() {
    DiscussionThread updatedDd = (DiscussionThread) task.get();
    // Null means the action has already reported its failure on the result.
    if (updatedDd == null) {
      return;
    }
    if (!updatedDd.isDiscussionDirty()) {
      throw new IllegalArgumentException("Updated discussion is not dirty");
    }
    // An insert is written only if the model holds no discussion with that id yet; an update is
    // always written, together with the result task.
    if (!isInsert
        || manager.model.getDiscussion(updatedDd.getId()) == null) {
      DiscussionModel model = manager.model;
      model.update(ImmutableList.of(updatedDd),
          ImmutableList.of(result), true);
    } else {
      result.setException(
          new Throwable("Duplicate discussion detected on insert action"));
    }
  }
}
