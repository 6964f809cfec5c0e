// Stand-in for Glide's Options: the settings a load passes to its loaders and decoders.
package unnamed;

import com.bumptech.glide.load.DecodeFormat;

/** Settings of one load, handed to loaders, decoders and encoders. */
public final class DecodeOptions {
  /** The bitmap format decoders should prefer. */
  public DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
}
