package unnamed;

/**
 * Supplies operations only while isEnabled returns true.
 */
public interface SyncTaskOperationFactory {
  boolean isEnabled();

  SyncTaskOperation create(
      SyncTask3 task, Supplier<ItemToUpload> provider, ContentSyncListener callback);
}
