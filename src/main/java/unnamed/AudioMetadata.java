package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * What is known of an audio file for display: its title, artist, album and cover art. The art is
 * kept encoded and decoded the first time it is asked for.
 */
public final class AudioMetadata {
  public final String title;
  public final String artist;
  public final String album;
  private final byte[] artwork;
  /** The decoded art; set directly when the art is shared with another entry. */
  public Bitmap bitmap;

  public AudioMetadata(String title, String artist, String album, byte[] artwork) {
    this.title = title;
    this.artist = artist;
    this.album = album;
    this.artwork = artwork;
  }

  /** The cover art, decoded on first use; null if there is none. */
  public synchronized Bitmap getBitmap() {
    if (bitmap == null && artwork != null) {
      bitmap = BitmapFactory.decodeByteArray(artwork, 0, artwork.length);
    }
    return bitmap;
  }

  @Override
  public String toString() {
    return String.format("AudioMetadata(%s / %s / %s)", title, artist, album);
  }
}
