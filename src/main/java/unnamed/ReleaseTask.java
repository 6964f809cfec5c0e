/*
 * Runnable that calls the player's afterLoad2(true) and then notifies the load callback through
 * onReleased, in that order.
 */
package unnamed;

final class ReleaseTask implements Runnable {
    private DefaultPlayer.MediaPlayerCallback callback;

    ReleaseTask(DefaultPlayer.MediaPlayerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.player.afterLoad2(true);
        callback.loadCallback.onReleased();
    }
}
