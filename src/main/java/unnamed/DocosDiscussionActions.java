/*
 * Implements the discussion service by forwarding each call to a DiscussionManager built over the
 * given model and executor. Most operations pass an ActionResultTask, which on completion sends a
 * "discussion" analytics event. The event is the success name unless the task failed or was
 * cancelled, and otherwise the error name. It is labelled with the plain name when online and the
 * offline name otherwise. Batch changes and createReply pass no such task from here.
 */
package unnamed;

import android.net.NetworkInfo;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionAction;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import java.util.Collection;

public final class DocosDiscussionActions implements DiscussionService {
   public final UiAnalyticsTracker tracker;
   public final String name;
   public final ConnectivityState connectivityState;
   public final String offlineName;
   private DiscussionManager manager;

   /**
    * modelContext is checked before the tracker, and a null tracker throws a NullPointerException
    * with no message; the name field keeps null while offlineName uses an empty fallback.
    */
   public DocosDiscussionActions(UiAnalyticsTracker trckr, String name, ConnectivityState modelContext, DiscussionModel model, ListenableExecutor executor) {
      if (modelContext == null) {
         throw new NullPointerException(String.valueOf("modelContext"));
      } else {
         this.connectivityState = modelContext;
         if (trckr == null) {
            throw new NullPointerException();
         } else {
            this.tracker = trckr;
            this.name = name;
            if (name == null) {
               name = "";
            }

            this.offlineName = String.valueOf(name).concat("Offline");
            this.manager = new DiscussionManager(model, executor);
         }
      }
   }

   @Override
   public final ResultFuture createDiscussion(String quotedText, String commentText, String documentId, CommentAssignment assignment) {
      DiscussionManager manager = this.manager;
      ActionResultTask task = new ActionResultTask("discussionCreationOk", "discussionCreationError");
      // The same task goes to the action, to the update task and to submitTask, and is returned as
      // the future.
      manager.submitTask(new ModelUpdateTask(manager, new CreateDiscussionAction(manager, assignment, task, quotedText, documentId, commentText), true, task), task);
      return task;
   }

   @Override
   public final ResultFuture getDiscussion(CommentIdentity id) {
      DiscussionManager manager = this.manager;
      ActionResultTask task = new ActionResultTask("discussionResolveOk", "discussionResolveError");
      // Applies MARK_RESOLVED to the discussion with no text and reports the resolve event names.
      return manager.performAction(id, null, null, DiscussionAction.MARK_RESOLVED, task);
   }

   @Override
   public final ResultFuture createReply(CommentIdentity discussionId, String text, CommentAssignment assignment) {
      return this.manager.createReply(discussionId, text, assignment);
   }

   @Override
   public final ResultFuture setDeleted(CommentIdentity discussionId, String text, boolean markResolved) {
      DiscussionManager manager = this.manager;
      ActionResultTask task = new ActionResultTask("discussionReplyOk", "discussionReplyError");
      // A null text is rejected before any manager call; markResolved selects MARK_RESOLVED and
      // otherwise DEFAULT, and the reply event names are reported.
      if (text == null) {
         throw new NullPointerException(String.valueOf("Cannot reply with an empty text"));
      } else {
         DiscussionAction action;
         if (markResolved) {
            action = DiscussionAction.MARK_RESOLVED;
         } else {
            action = DiscussionAction.DEFAULT;
         }

         return manager.performAction(discussionId, text, null, action, task);
      }
   }

   @Override
   public final ResultFuture moveDiscussion(CommentIdentity discussionId, CommentIdentity commentId) {
      // Delegates to setPostDeleted for the comment within the discussion and reports the delete
      // event names.
      return this.manager.setPostDeleted(discussionId, commentId, new ActionResultTask("discussionDeleteOk", "discussionDeleteError"));
   }

   @Override
   public final ResultFuture moveReply(CommentIdentity discussionId, CommentIdentity commentId, String text) {
      // Delegates to editPost with the new text and reports the edit event names.
      return this.manager.editPost(discussionId, commentId, text, new ActionResultTask("discussionEditOk", "discussionEditError"));
   }

   @Override
   public final void sync() {
      this.manager.sync();
   }

   @Override
   public final void applyChanges(Collection discussionsToAdd, Collection discussionsToRemove) {
      DiscussionManager manager = this.manager;
      // Uses a plain ResultTask, so batch updates send no analytics event, and no future is
      // returned.
      manager.submitTask(new BatchUpdateTask(manager, discussionsToAdd, discussionsToRemove, false), new ResultTask());
   }

   @Override
   public final ResultFuture resolveDiscussion(CommentIdentity id) {
      DiscussionManager manager = this.manager;
      ActionResultTask task = new ActionResultTask("discussionReopenOk", "discussionReopenError");
      // Applies MARK_REOPEN and reports the reopen event names.
      return manager.performAction(id, null, null, DiscussionAction.MARK_REOPEN, task);
   }

   /**
    * An inner class, so done reads the enclosing service's tracker, connectivity and names.
    */
   final class ActionResultTask extends ResultTask {
      private boolean failed;
      private String errorEvent;
      private String successEvent;

      ActionResultTask(String successEvent, String errorEvent) {
         super();
         this.successEvent = successEvent;
         this.errorEvent = errorEvent;
      }

      @Override
      protected final void done() {
         super.done();
         DocosDiscussionActions outer = DocosDiscussionActions.this;
         UiAnalyticsTracker tracker = outer.tracker;
         NetworkInfo activeNetworkInfo = outer.connectivityState.connectivity.connectivityManager.getActiveNetworkInfo();
         boolean online;
         if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            online = true;
         } else {
            online = false;
         }

         String label;
         if (online) {
            label = outer.name;
         } else {
            label = outer.offlineName;
         }

         // For example, a task ended through setException while no network was active sends its
         // error event, such as discussionEditError, labelled with offlineName; a cancelled task
         // also takes the error branch.
         if (!this.failed && !this.isCancelled()) {
            tracker.sendTimeSpanEvent("discussion", this.successEvent, label, null);
         } else {
            tracker.sendTimeSpanEvent("discussion", this.errorEvent, label, null);
         }

      }

      @Override
      public final void setException(Throwable e) {
         // The flag is set before super.setException, so it is already true if completion runs
         // done within that call.
         this.failed = true;
         super.setException(e);
      }
   }
}
