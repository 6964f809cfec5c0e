/*
 * Makes a SyncTaskOperation for a task, provider and callback, and says whether the factory is
 * enabled.
 */
package unnamed;

public interface SyncTaskOperationFactory {
  boolean isEnabled();

  SyncTaskOperation create(
      ScheduledSyncTask task, Supplier<ItemToUpload> provider, ContentSyncListener callback);
}
