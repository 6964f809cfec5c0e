package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Carries the tracker, name and syncer arguments together for injection.
 */
@Singleton
public final class ControllerModules {
   public final EventTracker tracker;
   public final String name;
   public final SyncerArguments syncerArgs;

   @Inject
   public ControllerModules(SyncerArguments syncerArgs, EventTracker tracker, String name) {
      this.syncerArgs = syncerArgs;
      this.tracker = tracker;
      this.name = name;
   }
}
