/*
 * Clears the target's current request when run, and skips the call if no request has been set.
 */
package unnamed;

final class ClearRequestTask implements Runnable {

    private FutureImageTarget target;

    ClearRequestTask(FutureImageTarget imageTarget2) {
        this.target = imageTarget2;
    }

    @Override
    public final void run() {
        if (this.target.request != null) {
            this.target.request.clear();
        }
    }
}
