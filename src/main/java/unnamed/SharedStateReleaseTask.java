/*
 * Runnable that passes the stored value to the stored Releaser when run;
 * ReferenceCounted.SharedState keeps one as its onRelease handler.
 */
package unnamed;

final class SharedStateReleaseTask implements Runnable {
    private ReferenceCounted.Releaser releaser;
    private Object value;

    SharedStateReleaseTask(ReferenceCounted.Releaser r, Object v) {
        this.releaser = r;
        this.value = v;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        this.releaser.release(this.value);
    }
}
