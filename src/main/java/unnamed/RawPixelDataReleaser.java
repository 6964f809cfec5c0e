package unnamed;

import com.google.android.libraries.docs.images.data.RawPixelData;

/**
 * A function that calls {@link RawPixelData#release()} on RawPixelData instances.
 */
final class RawPixelDataReleaser implements ReferenceCounted.Releaser<RawPixelData> {

  /**
   * Called through ReferenceCounted once the last reference is gone.
   */
  @Override
  public void release(RawPixelData object) {
    object.release();
  }
}
