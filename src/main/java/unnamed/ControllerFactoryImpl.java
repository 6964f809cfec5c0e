package unnamed;

/**
 * Factory for NoOpControllers that does nothing.
 *
 */
public final class ControllerFactoryImpl implements SyncTaskOperationFactory {

  @lyl
  ControllerFactoryImpl() {}

  @Override
  public SyncTaskOperation create(
      SyncTask3 syncTask, kvm<ItemToUpload> itemToUpload, SyncCallback2 callback) {
    return new NoOpController(syncTask, itemToUpload, callback);
  }

  @Override
  public boolean isEnabled() {
    return false;
  }
}
