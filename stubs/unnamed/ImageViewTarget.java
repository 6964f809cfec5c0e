// Stand-in for Glide's BitmapImageViewTarget: shows a loaded bitmap (or the placeholder) in an ImageView.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the placeholder, error drawable or loaded bitmap in its view. The size asked for is the
 * view's laid-out size; before layout, callbacks wait for the view's next pre-draw.
 */
public class ImageViewTarget extends Target2<Bitmap> {

  public final ImageView view;
  private final List<SizeReadyCallback> pending = new ArrayList<>();
  private ViewTreeObserver.OnPreDrawListener preDrawListener;

  /** The byte tag only picks this constructor. */
  public ImageViewTarget(ImageView view, byte unused) {
    this.view = view;
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    view.setImageDrawable(placeholder);
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    view.setImageDrawable(errorDrawable);
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    view.setImageDrawable(placeholder);
  }

  @Override
  public void onResourceReady(Bitmap resource) {
    view.setImageBitmap(resource);
  }

  @Override
  public void getSize(SizeReadyCallback callback) {
    int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
    int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
    if (width > 0 && height > 0) {
      callback.onSizeReady(width, height);
      return;
    }
    if (!pending.contains(callback)) {
      pending.add(callback);
    }
    if (preDrawListener == null) {
      preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
          int w = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
          int h = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
          if (w > 0 && h > 0) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer.isAlive()) {
              observer.removeOnPreDrawListener(this);
            }
            preDrawListener = null;
            List<SizeReadyCallback> ready = new ArrayList<>(pending);
            pending.clear();
            for (SizeReadyCallback c : ready) {
              c.onSizeReady(w, h);
            }
          }
          return true;
        }
      };
      view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }
  }

  @Override
  public void removeSizeCallback(SizeReadyCallback callback) {
    pending.remove(callback);
  }
}
