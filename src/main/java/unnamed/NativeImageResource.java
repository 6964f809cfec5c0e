/*
 * Exposes a PixelDataBitmap as a Resource2 whose size is its pixel data's capacity and whose
 * recycle releases that pixel data.
 */
package unnamed;

/**
 * A Resource2 wrapper for a PixelDataBitmap.
 */
public final class NativeImageResource implements Resource2<PixelDataBitmap> {
  private PixelDataBitmap bitmap;

  public NativeImageResource(PixelDataBitmap bitmap) {
    this.bitmap = bitmap;
  }

  public final Class<PixelDataBitmap> getResourceClass() {
    return PixelDataBitmap.class;
  }

  @Override
  public final Object get() {
    return bitmap;
  }

  @Override
  public final int getSize() {
    return bitmap.pixelData.getCapacity();
  }

  @Override
  public final void recycle() {
    bitmap.pixelData.release();
  }
}
