/*
 * Applies a Bitmap transformation to PixelDataBitmap resources. The pixel data is drawn into a
 * pooled Bitmap, the wrapped transformation runs on it, and a new PixelDataBitmap is built from
 * the result with the original image type. The disk cache key, equals and hashCode all derive from
 * the wrapped transformation plus a fixed identifier string. Two instances that wrap equal
 * transformations are therefore treated as the same for caching.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.libraries.docs.images.data.RawPixelData;

import java.security.MessageDigest;

/**
 * A LoadOptions for PixelDataBitmaps which wraps a LoadOptions for Bitmaps and cycles
 * PixelDataBitmaps into Bitmaps, then applies the Bitmaps transformation to the Bitmaps
 * before recycling them back into new PixelDataBitmaps again.
 */
public final class NativeImageTransformation
    implements LoadOptions<PixelDataBitmap> {

  private BitmapPool bitmapPool;

  private LoadOptions<Bitmap> bitmapTransformation;

  private static byte[] ID_BYTES =
      "com.google.android.libraries.docs.images.glide.nativedata.NativeImageDataTransformation".getBytes(CHARSET);

  public NativeImageTransformation(BitmapPool bitmapPool
      , LoadOptions<Bitmap> bitmapTransformation) {
    if (bitmapPool == null) {
      throw new NullPointerException();
    }
    this.bitmapPool = bitmapPool;
    this.bitmapTransformation = bitmapTransformation;
  }

  @Override
  public final Resource2<PixelDataBitmap> transform(
      Context context, Resource2<PixelDataBitmap> resource, int outWidth, int outHeight) {
    PixelDataBitmap pixelDataBitmap = (PixelDataBitmap) resource.get();
    // A resource that holds no bitmap is returned as is, without running the transformation.
    if (pixelDataBitmap == null) {
      return resource;
    }
    Bitmap decodedBitmap = pixelDataBitmap.createBitmap();
    BitmapResource bitmapResource =
        decodedBitmap == null ? null : new BitmapResource(decodedBitmap, bitmapPool);
    // A null bitmap from createBitmap ends here with NullPointerException.
    if (bitmapResource == null) {
      throw new NullPointerException();
    }

    Resource2 transformedBitmap =
        bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
    Bitmap transformedImageBitmap = (Bitmap) transformedBitmap.get();
    RawPixelData pixelData =
        RawPixelData.fromBitmap(transformedImageBitmap, pixelDataBitmap.pixelData.imageType);
    // Both intermediate bitmap resources are recycled only after fromBitmap has read the
    // transformed pixels. The incoming resource is not recycled here.
    transformedBitmap.recycle();
    bitmapResource.recycle();
    return new NativeImageResource(new PixelDataBitmap(bitmapPool, pixelData));
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest byteBuffer) {
    // The wrapped key goes in first, then the identifier bytes, so the digest differs from that of
    // the wrapped transformation alone.
    bitmapTransformation.updateDiskCacheKey(byteBuffer);
    byteBuffer.update(ID_BYTES);
  }

  @Override
  public final boolean equals(Object object) {
    if (object instanceof NativeImageTransformation) {
      NativeImageTransformation nativeImageDataTransformation = (NativeImageTransformation) object;
      return bitmapTransformation.equals(nativeImageDataTransformation.bitmapTransformation);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return bitmapTransformation.hashCode()
        + "com.google.android.libraries.docs.images.glide.nativedata.NativeImageDataTransformation".hashCode();
  }
}
