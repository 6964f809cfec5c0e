/*
 * Entry point for changing the discussion model. Most operations check their arguments, wrap a
 * Supplier action (create, reply, edit or delete) in a ModelUpdateTask and submit it to the model
 * executor. They return the ResultTask that the action later fills with a key or an exception;
 * applyChanges instead submits a BatchUpdateTask. Each future that is submitted stays in
 * pendingFutures until RemoveOnCompleteCallback removes it, and sync() cancels whatever is still
 * pending. Adding to and removing from that set, and the shutdown check, all happen while holding
 * this manager's lock.
 */
package unnamed;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionAction;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;
import unnamed.MoreExecutors;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class DiscussionManager implements DiscussionService {

  /** The DiscussionModel that this manager updates. */
  public final DiscussionModel model;
  /** The ListenableExecutor on which model updates are called off of. */
  private ListenableExecutor executor;
  /**
   * Futures of submitted tasks that have not completed or been cancelled.
   * Entries are removed when the tasks complete. Adding and removing futures
   * is synchronized on this manager.
   */
  public final Set<ListenableFuture<?>> pendingFutures =
      new HashSet<ListenableFuture<?>>();

  /**
   * Rejects a null model or executor at once, naming the missing argument in the exception
   * message.
   */
  public DiscussionManager(
      DiscussionModel discussionModel, ListenableExecutor modelExecutor) {
    if (discussionModel == null) {
      throw new NullPointerException(String.valueOf("discussionModel"));
    }
    this.model = discussionModel;
    if (modelExecutor == null) {
      throw new NullPointerException(String.valueOf("modelExecutor"));
    }
    this.executor = modelExecutor;
  }

  @Override
  public final ResultFuture createDiscussion(
         final String text, final String anchorId, final String quote,
         final CommentAssignment assignee) {
    final ResultTask result = new ResultTask();
    // One ResultTask is shared by three users: the action sets its key, the task fails it on a
    // duplicate id, and submitTask fails it when the executor is shut down. isInsert is true, so
    // the write is refused if the model already holds that id when the task runs.
    submitTask(
        new ModelUpdateTask(
            this,
            new CreateDiscussionAction(
                this, assignee, result, text, quote, anchorId),
            true, result),
        result);
    return result;
  }

  @Override
  public final ResultFuture getDiscussion(final CommentIdentity discussionId) {
    final ResultTask result = new ResultTask();
    // Queues a reply with no text and the MARK_RESOLVED action, subject to performAction's checks.
    return performAction(discussionId, null, null,
        DiscussionAction.MARK_RESOLVED, result);
  }

  @Override
  public final ResultFuture createReply(
          final CommentIdentity discussionId,
         String text, final CommentAssignment assignee) {
    // Text and assignee are both required here; the reply is queued with the ASSIGN action.
    if (text == null) {
      throw new NullPointerException(
          String.valueOf("Cannot reassign with an empty text"));
    }
    text = text;
    if (assignee == null) {
      throw new NullPointerException(
          String.valueOf("Cannot reassign without an assignment"));
    }
    return performAction(discussionId, text, assignee,
        DiscussionAction.ASSIGN, new ResultTask());
  }

  public final ResultFuture performAction(
      final CommentIdentity discussionId,
      String text,
      final CommentAssignment assignee,
      final DiscussionAction action,
      final ResultTask result) {
    if (discussionId == null) {
      throw new NullPointerException(String.valueOf(
          "discussionId"));
    }
    boolean post = text != null;
    if (action == null) {
      throw new NullPointerException(String.valueOf(
          "Only one action can be added"));
    }
    // Refuses only the case with neither text nor a non-DEFAULT action. Null text with DEFAULT
    // throws; null text with MARK_RESOLVED passes, and so does any text with DEFAULT.
    boolean noAction = !(!post && action == DiscussionAction.DEFAULT);
    if (!noAction) {
      throw new IllegalArgumentException(String.valueOf(
          "If no text is added, an action must be performed"));
    }
    // isInsert is false because the reply goes into an existing discussion; ReplyEditAction
    // reports a missing discussion through the result.
    submitTask(
        new ModelUpdateTask(
            this,
            new ReplyEditAction(this, discussionId, result, assignee,
                action, text),
            false, result),
        result);
    return result;
  }

  @Override
  public final ResultFuture setDeleted(
      final CommentIdentity discussionId, String text, final boolean deleted) {
    final ResultTask result = new ResultTask();
    if (text == null) {
      throw new NullPointerException(
          String.valueOf("Cannot reply with an empty text"));
    }
    text = text;
    // true queues the text with MARK_RESOLVED and false queues it with DEFAULT; the text is
    // required, so performAction's text-or-action rule always holds.
    DiscussionAction action =
        deleted ? DiscussionAction.MARK_RESOLVED : DiscussionAction.DEFAULT;
    return performAction(discussionId, text, null, action, result);
  }

  @Override
  public final ResultFuture moveDiscussion(
      final CommentIdentity discussionId, final CommentIdentity newDaoId) {
    // newDaoId is used as the post id, and the action is built with deleted set to true.
    return setPostDeleted(discussionId, newDaoId, new ResultTask());
  }

  @Override
  public final ResultFuture moveReply(CommentIdentity discussionId,
                                               CommentIdentity newDaoId,
                                              String text) {
    // Delegates to editPost, with newDaoId as the post to edit and text as its new content.
    return editPost(discussionId, newDaoId, text, new ResultTask());
  }

  public final ResultFuture editPost(
      CommentIdentity discussionId,
      final CommentIdentity postId,
      String text,
      final ResultTask result) {
    if (discussionId == null) {
      throw new NullPointerException(String.valueOf(
          "discussionId"));
    }
    if (postId == null) {
      throw new NullPointerException(String.valueOf(
          "postId"));
    }
    submitTask(
        new ModelUpdateTask(
            this,
            new EditPostAction(this, discussionId, result, text, postId),
            false, result),
        result);
    return result;
  }

  public final ResultFuture setPostDeleted(
      final CommentIdentity discussionId,
      final CommentIdentity postId,
      final ResultTask result) {
    if (discussionId == null) {
      throw new NullPointerException(String.valueOf(
          "discussionId"));
    }
    if (postId == null) {
      throw new NullPointerException(String.valueOf(
          "postId"));
    }
    submitTask(
        new ModelUpdateTask(
            this,
            new SetPostDeletedAction(
                this, discussionId, result, postId, true),
            false, result),
        result);
    return result;
  }

  @Override
  public final void sync() {
    // Uses the same lock as submitTask, so no future can be added while pending ones are being
    // cancelled and cleared.
    synchronized (this) {
      // Iterates over a copy because cancelling can run RemoveOnCompleteCallback at once on this
      // thread, and that callback removes from pendingFutures.
      Iterator<ListenableFuture<?>> pendingIterator =
          new HashSet<ListenableFuture<?>>(pendingFutures).iterator();
      while (pendingIterator.hasNext()) {
        ListenableFuture<?> next = pendingIterator.next();
        next.cancel(true);
      }
      pendingFutures.clear();
    }
  }

  /**
   * Submits a task to the executor and tracks its future, or fails the
   * result if the executor is already shut down.
   */
  public final void submitTask(final Runnable task, final ResultTask result) {
    synchronized (this) {
      // Locks are always taken in the order manager, then executor; any other code that takes both
      // locks must use the same order.
      synchronized (executor) {
        if (!executor.isShutdown()) {
          ListenableFuture<?> future = executor.submit(task);
          // The future is added before the callback is attached; if it has already finished, the
          // remove runs right away, re-entering the same lock, and takes the entry out again.
          pendingFutures.add(future);
          Futures.addCallback(
              future, new RemoveOnCompleteCallback(this, future),
              MoreExecutors.DirectExecutor.INSTANCE);
          return;
        }
      }
      // Reached only when the executor is shut down; the task never runs and the caller's result
      // fails instead.
      result.setException(new Throwable("Model already shut down"));
    }
  }

  @Override
  public final void applyChanges(Collection addedItems, Collection removedItems)
      {
    final ResultTask result = new ResultTask();
    submitTask(new BatchUpdateTask(
      this,
      addedItems,
      removedItems,
      false), result);
  }

  @Override
  public final ResultFuture resolveDiscussion(final CommentIdentity discussionId)
      {
    final ResultTask result = new ResultTask();
    // Queues a reply with no text and the MARK_REOPEN action.
    return
        performAction(discussionId, null, null,
            DiscussionAction.MARK_REOPEN, result);
  }

}
