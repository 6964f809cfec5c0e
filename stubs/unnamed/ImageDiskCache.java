// Stand-in for Glide's DiskCache: files of loaded data, named by their cache keys.
package unnamed;

import java.io.File;

/** A disk cache of loaded data: get gives the file stored for a key, put stores one. */
public interface ImageDiskCache {

  /** Makes the disk cache, when the image loader first needs it. */
  interface Factory {
    ImageDiskCache build();
  }

  /** Writes one kind of data to a file; false when it could not. */
  interface Encoder<T> {
    boolean encode(T data, File file, DecodeOptions options);
  }

  /** The data to store and the encoder that writes it. */
  final class Writer<T> {
    public final Encoder<T> encoder;
    public final T data;
    public final DecodeOptions options;

    public Writer(Encoder<T> encoder, T data, DecodeOptions options) {
      this.encoder = encoder;
      this.data = data;
      this.options = options;
    }
  }

  /** The file stored for the key, or null. */
  File get(DataKey key);

  void put(DataKey key, Writer<?> writer);
}
