/*
 * Coordinates syncing of a set of dirty discussions through a TrackedApiarySyncer, using a state
 * machine guarded by this object's lock. updateDiscussions indexes the new set by id and,
 * depending on the state, either starts a sync or stores the set as pending. requestSync resubmits
 * or defers, and startSync marks the syncing state and hands the discussions and the saved page
 * token to the syncer. takeDiscussions later collects a stored result and keeps its next page
 * token for the following sync.
 */
package unnamed;

import com.google.android.apps.docs.discussion.model.offline.ApiarySyncCoordinatorImpl$SyncState;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SyncCoordinator {
   /**
    * Starts at IDLE; the switches below branch on its ordinal, and any ordinal outside 0 to 3
    * throws IllegalStateException.
    */
   public ApiarySyncCoordinatorImpl$SyncState state;
   private TrackedApiarySyncer syncer;
   /**
    * Null until a taken result supplies nextStartFrom, and cleared again by resetWith; startSync
    * passes its current value to each SyncTask.
    */
   private PageToken pageToken;
   /**
    * The latest accepted set keyed by id; null means none are pending, which indexDiscussions
    * treats as empty.
    */
   public Map<CommentIdentity, DiscussionThread> pendingDiscussions;
   /**
    * Set when a sync is requested in state ordinal 1 or 2, and cleared by startSync.
    */
   public boolean resyncPending;
   /**
    * Never given a non-null value in this class; takeDiscussions accepts it only while the state
    * is IDLE.
    */
   public TrackedApiarySyncer.SyncResult2 result;
   public volatile SyncRetryState retryState;

   public SyncCoordinator(TrackedApiarySyncer discussionApiarySyncer) {
      this.state = ApiarySyncCoordinatorImpl$SyncState.IDLE;
      this.pageToken = null;
      if (discussionApiarySyncer == null) {
         throw new NullPointerException(String.valueOf("discussionApiarySyncer"));
      } else {
         this.syncer = discussionApiarySyncer;
      }
   }

   private static void appendIds(Collection<CommentIdentity> dirtyDiscussions, String message) {
      // The assembled text is not used.
      StringBuilder builder = new StringBuilder(message).append('|');
      for (CommentIdentity id : dirtyDiscussions) {
         builder.append(id.toString()).append('|');
      }
   }

   /**
    * Builds an id-to-discussion map and requires the new set to keep every id already pending.
    * Example: with pending {a, b}, the set {a, b, c} gives 1 added and 3 = 1 + 2, which is
    * accepted, while the set {a, c} gives 1 added but 2 != 1 + 2, which throws. A repeated id
    * throws first.
    */
   private Map<CommentIdentity, DiscussionThread> indexDiscussions(Collection<DiscussionThread> discussions) {
      int added = 0;
      Map<CommentIdentity, DiscussionThread> indexed;
      synchronized (this) {
         indexed = new HashMap<>();
         Map<CommentIdentity, DiscussionThread> previous;
         if (this.pendingDiscussions == null) {
            previous = Collections.emptyMap();
         } else {
            previous = this.pendingDiscussions;
         }

         for (DiscussionThread discussion : discussions) {
            // put returns the earlier mapping, so a second discussion with the same id is caught
            // here.
            if (indexed.put(discussion.getId(), discussion) != null) {
               throw new IllegalArgumentException("Duplicate discussion id");
            }

            if (!previous.containsKey(discussion.getId())) {
               ++added;
            }
         }

         if (indexed.size() != added + previous.size()) {
            appendIds(previous.keySet(), "Previous set:");
            appendIds(indexed.keySet(), "New set:");
            // The message carries only the three counts; the {a, b} to {a, c} case reads "(2 + 1
            // != 2)".
            throw new IllegalArgumentException(String.format("Incompatible dirty discussions set (%d + %d != %d)", previous.size(), added, indexed.size()));
         }
      }
      return indexed;
   }

   public final Collection<DiscussionThread> takeDiscussions() {
      Collection<DiscussionThread> discussions;
      synchronized (this) {
         TrackedApiarySyncer.SyncResult2 result = this.result;
         discussions = null;
         // With no stored result, nothing changes and null is returned.
         if (result != null) {
            boolean idle;
            // A result may be taken only while IDLE; in any other state this throws.
            if (this.state == ApiarySyncCoordinatorImpl$SyncState.IDLE) {
               idle = true;
            } else {
               idle = false;
            }

            if (!idle) {
               throw new IllegalStateException(String.valueOf("valid result while not in idle state"));
            }

            discussions = this.result.items;
            // The next page token is saved so the following startSync continues from it.
            this.pageToken = this.result.nextStartFrom;
            this.result = null;
            this.pendingDiscussions = null;
            this.state = ApiarySyncCoordinatorImpl$SyncState.IDLE;
         }
      }
      return discussions;
   }

   public final void resetWith(Collection<DiscussionThread> discussions) {
      synchronized (this) {
         // Clearing the pending map lets any set without duplicate ids pass the index check, and
         // the null token makes the next sync start with no page token.
         this.pendingDiscussions = null;
         this.pageToken = null;
         this.updateDiscussions(discussions);
      }
   }

   public final void requestSync() {
      synchronized (this) {
         // Ordinal 0 resubmits the pending set, or an empty list, through updateDiscussions;
         // ordinals 1 and 2 only mark a resync; ordinal 3 restarts the sync directly and needs
         // pendingDiscussions to be non-null.
         switch (this.state.ordinal()) {
            case 0: {
               Collection<DiscussionThread> discussions;
               if (this.pendingDiscussions == null) {
                  discussions = Collections.emptyList();
               } else {
                  discussions = this.pendingDiscussions.values();
               }

               this.updateDiscussions(discussions);
               break;
            }
            case 1:
            case 2:
               this.resyncPending = true;
               break;
            case 3:
               this.startSync(this.pendingDiscussions.values());
               break;
            default: {
               String stateText = String.valueOf(this.state);
               throw new IllegalStateException(new StringBuilder(17 + String.valueOf(stateText).length()).append("Unexpected state ").append(stateText).toString());
            }
         }
      }
   }

   public final void updateDiscussions(Collection<DiscussionThread> dirtyDiscussions) {
      synchronized (this) {
         // Indexing runs first, so a set that drops a pending id or repeats an id throws before
         // the state or the pending map changes.
         Map<CommentIdentity, DiscussionThread> indexed = this.indexDiscussions(dirtyDiscussions);
         // Ordinals 0 and 3 store the set and start a sync at once; ordinal 1 stores it and moves
         // to SYNC_INVALIDATED; ordinal 2 only stores it.
         switch (this.state.ordinal()) {
            case 0:
            case 3:
               this.pendingDiscussions = indexed;
               this.startSync(indexed.values());
               break;
            case 1:
               this.state = ApiarySyncCoordinatorImpl$SyncState.SYNC_INVALIDATED;
               this.pendingDiscussions = indexed;
               break;
            case 2:
               this.pendingDiscussions = indexed;
               break;
            default: {
               String stateText = String.valueOf(this.state);
               throw new IllegalStateException(new StringBuilder(17 + String.valueOf(stateText).length()).append("Unexpected state ").append(stateText).toString());
            }
         }
      }
   }

   final void startSync(Collection<DiscussionThread> discussions) {
      synchronized (this) {
         PageToken token = this.pageToken;
         // Runs under the lock, so the state, the flag and the result all change together before
         // the task is handed to the syncer.
         this.state = ApiarySyncCoordinatorImpl$SyncState.SYNCING;
         this.resyncPending = false;
         this.result = null;
         TrackedApiarySyncer syncer = this.syncer;
         // Every call from this class passes a values view of the pending map, and the listener is
         // given this coordinator.
         syncer.execute(new SyncTask(syncer, token, new SyncResultListener(this), discussions));
      }
   }

   /**
    * Holds the wrapper it belongs to and an attempt count that starts at zero.
    */
   public static final class SyncRetryState {
      public final DataStoreWrapper wrapper;
      public int attempts;

      public SyncRetryState(DataStoreWrapper wrapper) {
         this.wrapper = wrapper;
         this.attempts = 0;
      }
   }
}
