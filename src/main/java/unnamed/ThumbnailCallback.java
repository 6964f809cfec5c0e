package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Puts a loaded thumbnail on the top card's image, unless a newer load has replaced this one; a
 * missing thumbnail or a failed load leaves the placeholder.
 */
final class ThumbnailCallback implements FutureCallback<Bitmap> {
  private final CardBinder binder;
  private final ListenableFuture future;
  private final ImageView thumbnail;

  ThumbnailCallback(CardBinder binder, ListenableFuture future, ImageView thumbnail) {
    this.binder = binder;
    this.future = future;
    this.thumbnail = thumbnail;
  }

  @Override
  public final void onSuccess(Bitmap bitmap) {
    if (binder.pendingThumbnail != future) {
      return;
    }
    binder.pendingThumbnail = null;
    if (bitmap != null) {
      thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
      thumbnail.setImageBitmap(bitmap);
    } else {
      binder.showPlaceholder(thumbnail);
    }
  }

  @Override
  public final void onFailure(Throwable t) {
    if (binder.pendingThumbnail != future) {
      return;
    }
    binder.pendingThumbnail = null;
    binder.showPlaceholder(thumbnail);
  }
}
