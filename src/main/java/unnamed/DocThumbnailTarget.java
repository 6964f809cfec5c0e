/*
 * Image-loading target that draws thumbnails into a DocThumbnailView at a fixed size, with an
 * optional fade-in. The size comes from the dimension given at construction and is not measured
 * from the view. The bitmap field holds a bitmap owned by this target. Each callback that replaces
 * the picture first returns that bitmap to the pool and nulls the field, so these callbacks never
 * pool the same bitmap twice. All display goes through showDrawable, which does nothing when the
 * view is no longer available.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.google.android.apps.docs.view.DocThumbnailView;
import com.google.android.libraries.docs.images.Dimension;

final class DocThumbnailTarget extends ViewTagTarget<DocThumbnailView, PixelDataBitmap> {
    public final BitmapPool bitmapPool;
    public Bitmap bitmap;
    private boolean animate;
    private Dimension dimension;

    /**
     * z is stored as animate, which only onResourceReady reads.
     */
    public DocThumbnailTarget(BitmapPool bitmapPool2, DocThumbnailView docThumbnailView, Dimension dimension2, boolean z) {
        super(docThumbnailView);
        if (bitmapPool2 == null) {
            throw new NullPointerException();
        }
        this.bitmapPool = bitmapPool2;
        if (dimension2 == null) {
            throw new NullPointerException();
        }
        this.dimension = dimension2;
        this.animate = z;
    }

    /**
     * The fixed dimension is reported immediately, so nothing is pending for removeSizeCallback to
     * cancel.
     */
    public final void getSize(SizeReadyCallback sizeReadyCallback) {
        sizeReadyCallback.onSizeReady(this.dimension.width, this.dimension.height);
    }

    public final void removeSizeCallback(SizeReadyCallback sizeReadyCallback) {
    }

    /**
     * Any previous bitmap is pooled before the placeholder is shown. A null placeholder leaves the
     * view as it is.
     */
    public final void onLoadStarted(Drawable drawable) {
        if (this.bitmap != null) {
            this.bitmapPool.put(this.bitmap);
            this.bitmap = null;
        }
        if (drawable != null) {
            showDrawable(drawable, false);
        }
    }

    /**
     * Releases the bitmap the same way as onLoadStarted, then shows the error drawable if one is
     * given.
     */
    public final void onLoadFailed(Drawable drawable) {
        if (this.bitmap != null) {
            this.bitmapPool.put(this.bitmap);
            this.bitmap = null;
        }
        if (drawable != null) {
            showDrawable(drawable, false);
        }
    }

    public final void onResourceReady(Drawable drawable) {
        // With animate false and a null drawable, the current picture and bitmap stay untouched.
        // With animate true and a null drawable, the bitmap is pooled and the thumbnail is
        // cleared.
        if (this.animate || drawable != null) {
            if (this.bitmap != null) {
                this.bitmapPool.put(this.bitmap);
                this.bitmap = null;
            }
            showDrawable(drawable, false);
        }
    }

    public final void setResource(Object obj) {
        // Blocks the plain setResource path so that every update goes through the methods that
        // pool bitmaps.
        throw new UnsupportedOperationException("Use setResource of setDrawable to ensure bitmap recycling with animations");
    }

    final void showDrawable(Drawable drawable, boolean z) {
        Interpolator interpolator;
        // A null view means there is nothing left to update.
        DocThumbnailView docThumbnailView = this.viewRef.get();
        if (docThumbnailView != null) {
            if (drawable == null) {
                docThumbnailView.clearThumbnail();
            } else {
                docThumbnailView.setThumbnail(drawable);
                if (z) {
                    // Fades alpha from 0 to 1 over a duration read from the view's resources, and
                    // the listener receives the view.
                    AlphaAnimations.AnimatorBuilder animatorBuilder = new AlphaAnimations.AnimatorBuilder(ObjectAnimator.ofFloat(docThumbnailView, docThumbnailView.alphaProperty(), 0.0f, 1.0f));
                    animatorBuilder.duration = ((ImageView) docThumbnailView).getResources().getInteger(17694722);
                    Context context = ((ImageView) docThumbnailView).getContext();
                    // Newer platforms load the interpolator from resources, while older ones build
                    // it from two fixed tables.
                    if (Interpolators.isLollipopOrAbove()) {
                        interpolator = AnimationUtils.loadInterpolator(context, 17563662);
                    } else {
                        interpolator = new Interpolators.TableInterpolator(Interpolators.tableA, Interpolators.tableB);
                    }
                    animatorBuilder.interpolator = interpolator;
                    animatorBuilder.listener = new ThumbnailTargetFadeListener(docThumbnailView);
                    Animator build = animatorBuilder.build();
                    build.setStartDelay(0);
                    build.start();
                } else {
                    // Without animation, STATE_HAS_BACKGROUND is set to false at once.
                    docThumbnailView.setState(DocThumbnailView.State.STATE_HAS_BACKGROUND, false);
                }
            }
        }
    }
}
