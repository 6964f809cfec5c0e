package unnamed;

import android.graphics.Canvas;
import android.graphics.Movie;

/**
 * A GIF decoded from its bytes. Bytes that do not decode give an image of size 0 that draws
 * nothing.
 */
public final class GifImage implements ImageSource {
    public final int width;
    public final int height;
    private final Movie movie;

    /** The char only tells this constructor apart; its value is not used. */
    public GifImage(byte[] bytes, char unused) {
        this.movie = Movie.decodeByteArray(bytes, 0, bytes.length);
        this.width = movie == null ? 0 : movie.width();
        this.height = movie == null ? 0 : movie.height();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getDuration() {
        return movie == null ? 0 : movie.duration();
    }

    @Override
    public void drawFrame(Canvas canvas, int timeMs) {
        if (movie != null) {
            movie.setTime(timeMs);
            movie.draw(canvas, 0, 0);
        }
    }
}
