/*
 * Turns a reference-counted thumbnail file from the source loader into reference-counted raw pixel
 * data. The file is decoded into a bitmap supplied by the bitmap provider, then converted into
 * pixel data sized to the fetch spec. Once decoding starts, the file reference is closed whether
 * decoding succeeds or fails. The result and source callbacks close the references they receive.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.libraries.docs.images.data.RawPixelData;

import java.io.File;

/**
 * Decodes thumbnail files fetched by another fetcher into raw pixel data.
 */
public final class DecompressingThumbnailFetcher extends TransformingFetcher {

  private ThumbnailBitmapProvider bitmapProvider;
  private ImageDecoder decoder;

  public DecompressingThumbnailFetcher(
      KeyedLoader<ThumbnailFetchSpec, ReferenceCounted<File>> source,
      TaskSubmitter<? super FetchSpec> executor,
      ThumbnailBitmapProvider bitmapProvider,
      ImageDecoder decoder) {
    super(executor, source);
    if (bitmapProvider == null) {
      throw new NullPointerException();
    }
    this.bitmapProvider = bitmapProvider;
    if (decoder == null) {
      throw new NullPointerException();
    }
    this.decoder = decoder;
  }

  /**
   * Decode IOExceptions are rethrown as FetchFailedException.
   */
  private ReferenceCounted<RawPixelData> decodeThumbnail(ThumbnailFetchSpec spec,
      ReferenceCounted<File> pixelsResult) throws FetchFailedException {
    if (spec == null) {
      throw new NullPointerException();
    }
    ReferenceCounted<RawPixelData> pixels;
    try {
      // A released or closed pointer yields no file.
      ReferenceCounted.SharedState ref = pixelsResult.sharedState;
      Object value;
      if (ref.refCount.get() == 0L) {
        value = null;
      } else {
        value = ref.value;
      }
      File file = null;
      // A closed pointer leaves the file null even if the shared value is still set.
      if (!pixelsResult.closed.get()) {
        file = (File) value;
      }
      ImageDecoder.DecodeResult result;
      try {
        result = decoder.decode(file, bitmapProvider);
      } catch (java.io.IOException e) {
        throw new FetchFailedException("Failed to decode thumbnail", e);
      }
      Bitmap bitmap = result.bitmap;
      pixels = bitmapProvider.toRawPixelData(spec, bitmap, result.type);
      // Animated results keep their bitmap; other decoded bitmaps are recycled once converted.
      if (!result.animated) {
        bitmap.recycle();
      }
    } finally {
      // Closing in finally drops this fetcher's hold on the file even when decoding throws.
      pixelsResult.close();
    }
    return pixels;
  }

  @Override
  public Object compute(Object spec, Object file) throws FetchFailedException {
    return decodeThumbnail((ThumbnailFetchSpec) spec, (ReferenceCounted<File>) file);
  }

  @Override
  public void onResult(Object pixelsResult) {
    ((ReferenceCounted) pixelsResult).close();
  }

  @Override
  public void onSourceReady(Object sourceResult) {
    ((ReferenceCounted) sourceResult).close();
  }
}
