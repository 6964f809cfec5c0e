/*
 * Operation factory whose create() returns a NoOpController wrapping the given task, supplier and
 * callback, and which reports itself as disabled.
 */
package unnamed;

import javax.inject.Inject;

/**
 * Factory for NoOpControllers that does nothing.
 *
 */
public final class ControllerFactoryImpl implements SyncTaskOperationFactory {

  @Inject
  ControllerFactoryImpl() {}

  @Override
  public SyncTaskOperation create(
      ScheduledSyncTask syncTask, Supplier<ItemToUpload> itemToUpload, ContentSyncListener callback) {
    return new NoOpController(syncTask, itemToUpload, callback);
  }

  @Override
  public boolean isEnabled() {
    // Always false; the class holds no state that could change it.
    return false;
  }
}
