/*
 * Opens the owning scheduler's ready condition when run, which releases any threads blocked on it.
 */
package unnamed;

final class ConditionOpener implements Runnable {
    private TaskScheduler owner;

    ConditionOpener(TaskScheduler owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.ready.open();
    }
}
