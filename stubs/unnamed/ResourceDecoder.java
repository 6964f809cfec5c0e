// Stand-in for Glide's ResourceDecoder: turns loaded data into a resource.
package unnamed;

import java.io.IOException;

/** Decodes data of type T into a resource of type Z; handles says whether it can. */
public interface ResourceDecoder<T, Z> {
  boolean handles(T source, DecodeOptions options) throws IOException;

  /** The decoded resource, or null when this decoder declines the data. */
  Resource2<Z> decode(T source, int width, int height, DecodeOptions options) throws IOException;
}
