/*
 * Holds, as one injected singleton, the syncer arguments, the analytics tracker and the name
 * string as public final fields that other code reads.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ControllerModules {
   public final UiAnalyticsTracker tracker;
   public final String name;
   public final SyncerArgs syncerArgs;

   @Inject
   public ControllerModules(SyncerArgs syncerArgs, UiAnalyticsTracker tracker, String name) {
      this.syncerArgs = syncerArgs;
      this.tracker = tracker;
      this.name = name;
   }
}
