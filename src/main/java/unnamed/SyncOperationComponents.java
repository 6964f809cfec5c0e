/*
 * Injected bundle of three collaborators for sync operations; the factory field is typed as
 * SyncTaskOperationFactory but is filled from a BinaryFileSyncableFactory.
 */
package unnamed;

import javax.inject.Inject;

public final class SyncOperationComponents {
  public final ControllerFactoryImpl accountSource;
  public final SyncTaskOperationFactory factory;
  public final EntryIdentity scheduler;

  @Inject
  public SyncOperationComponents(
      ControllerFactoryImpl accountSource,
      BinaryFileSyncableFactory syncableFactory, EntryIdentity scheduler) {
    this.accountSource = accountSource;
    this.factory = syncableFactory;
    this.scheduler = scheduler;
  }
}
