/*
 * Runnable that does nothing, set as a wrapped card's default dismissal action.
 */
package unnamed;

final class NoOpRunnable implements Runnable {
    NoOpRunnable() {
    }

    @Override
    public final void run() {
    }
}
