/*
 * Connects a DiscussionModel to a SyncCoordinator. As a model listener, it hands the model's full
 * discussion set to the coordinator on the onDiscussionsLoaded and onDiscussionsRemoved callbacks,
 * and it holds the service, callback, dispatcher and tracker for other code.
 */
package unnamed;

import android.util.Log;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;
import unnamed.MoreExecutors;

import java.util.Collection;
import java.util.Set;

public final class DataStoreWrapper implements DiscussionModel.DiscussionModelListener {
   public final DiscussionModel model;
   public final SyncCoordinator coordinator;
   public final ConnectivityState connectivityState;
   public final DiscussionService service;
   public final ControllerCallback callback;
   public final ListenerDispatcher dispatcher;
   public final UiAnalyticsTracker tracker;
   public final String name;
   public final String offlineLabel;
   public boolean syncRequested = false;
   private SyncCoordinator.SyncRetryState retryState;

   public DataStoreWrapper(TrackedApiarySyncer syncer, DiscussionModel model, ConnectivityState connectivityState, DiscussionService container, ControllerCallback coreContext, ListenerDispatcher dispatcher, UiAnalyticsTracker tracker, String name) {
      this.retryState = new SyncCoordinator.SyncRetryState(this);
      // A null syncer fails inside the SyncCoordinator constructor, before the model is checked.
      this.coordinator = new SyncCoordinator(syncer);
      if (model == null) {
         throw new NullPointerException(String.valueOf("discussionModel"));
      } else {
         this.model = model;
         this.connectivityState = connectivityState;
         this.service = container;
         this.callback = coreContext;
         this.dispatcher = dispatcher;
         this.tracker = tracker;
         // The field keeps a null name; only the offline label falls back to empty, giving
         // "Offline".
         this.name = name;
         if (name == null) {
            name = "";
         }

         this.offlineLabel = String.valueOf(name).concat("Offline");
         // The retry state is linked before listener registration, so the coordinator has it
         // before any callback can start a sync.
         this.coordinator.retryState = this.retryState;
         this.model.addListener(MoreExecutors.DirectExecutor.INSTANCE, this);
      }
   }

   @Override
   public final void onDiscussionChanged(DiscussionModel.DiscussionModelListener.ChangeType type, Collection<DiscussionThread> collection, boolean fromPagination) {
   }

   @Override
   public final void onDiscussionsLoaded(Set<? extends DiscussionThread> discussions) {
      // The initial sync runs only when the connectivity state reports connected; otherwise a
      // warning is logged and nothing is queued.
      if (this.connectivityState.connected) {
         // Passes the model's whole current set, not the set given to the callback; the
         // coordinator throws if that set lacks any id still pending from earlier.
         this.coordinator.updateDiscussions(this.model.getDiscussions());
      } else if (5 >= LogConfig.level) {
         Log.w("DiscussionSyncRequester", "Initial sync skipped as document is not created yet");
      }
   }

   @Override
   public final void onDiscussionsRemoved(Set<? extends DiscussionThread> discussions) {
      Collection discussions2 = this.model.getDiscussions();
      // An empty model set is never forwarded; it would fail the coordinator's check whenever
      // discussions are still pending.
      if (!discussions2.isEmpty()) {
         this.coordinator.updateDiscussions(discussions2);
      }

   }
}
