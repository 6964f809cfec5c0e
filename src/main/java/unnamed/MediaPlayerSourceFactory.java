/*
 * A player factory that ignores the requested URI and headers. It returns an already completed
 * future holding the one MediaPlayer it was built with, so every call gets that same player.
 */
package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;

import java.util.Map;

/**
 * A factory that yields the MediaPlayer provided to its constructor.
 */
final class MediaPlayerSourceFactory implements PlayerFactory {
    private MediaPlayer player;

    MediaPlayerSourceFactory(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public final ProgressFuture<MediaPlayer> createPlayer(Uri uri, Map<String, String> map) {
        ProgressFuture<MediaPlayer> future = new Futures.ImmediateFuture<>(player);
        return future;
    }
}
