/*
 * Decodes the opened BitmapSource into a bitmap sized within the viewer's tile cache budget,
 * writing the image bounds into the shared Rect.
 */
package unnamed;

import android.graphics.Rect;

final class ImageDecodeFunction implements Futures.Function {
  private ImageViewerFragment viewer;
  private Rect bounds;

  ImageDecodeFunction(ImageViewerFragment viewer, Rect bounds) {
    this.viewer = viewer;
    this.bounds = bounds;
  }

  @Override
  public final Object apply(Object source) {
    return SampledBitmapDecoder.decodeBitmap(this.viewer.getActivity(), ImageViewerFragment.tileCacheBytes, this.bounds, (BitmapSource) source);
  }
}
