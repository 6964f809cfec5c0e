/*
 * Runnable that calls afterLoad2(false) on the player reached through the held
 * MediaPlayerCallback, without telling the load callback.
 */
package unnamed;

final class CloseTask implements Runnable {
    private DefaultPlayer.MediaPlayerCallback callback;

    CloseTask(DefaultPlayer.MediaPlayerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.player.afterLoad2(false);
    }
}
