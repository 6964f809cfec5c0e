/*
 * Singleton predicate that accepts a sync task when SyncTaskManager.isTaskActive, which returns
 * the task's isCompleted(), is true.
 */
package unnamed;

final class ActiveTaskPredicate implements Predicate {
    public static final Predicate INSTANCE = new ActiveTaskPredicate();

    private ActiveTaskPredicate() {
    }

    @Override
    public final boolean apply(Object obj) {
        return SyncTaskManager.isTaskActive((ScheduledSyncTaskImpl) obj);
    }
}
