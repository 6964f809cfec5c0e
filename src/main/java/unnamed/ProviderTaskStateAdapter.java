/*
 * Supplier that, on every get(), returns whatever createSyncTask() gives for the wrapped task.
 */
package unnamed;

final class ProviderTaskStateAdapter implements Supplier {
    private ScheduledSyncTaskImpl taskState;

    ProviderTaskStateAdapter(ScheduledSyncTaskImpl scheduledSyncTaskImpl) {
        this.taskState = scheduledSyncTaskImpl;
    }

    @Override
    public final Object get() {
        return this.taskState.createSyncTask();
    }
}
