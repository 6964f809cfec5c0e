/*
 * Loads a document thumbnail into a DocThumbnailView through ImageLoader. Each loadWithPlaceholder
 * call returns the previous bitmap to the pool, makes a new DocThumbnailTarget for the view and
 * the spec's dimension, and derives a transform from the spec. It then starts a request whose
 * result goes to one shared DocThumbnailRequestListener. That listener holds the holder weakly. On
 * success it sets loaded, puts the decoded bitmap on the view, sets the GIF state and reports the
 * data source to stateListener. On failure it reports UNKNOWN and shows the placeholder. cancel
 * clears the request and returns the displayed bitmap to the pool.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.google.android.apps.docs.doclist.thumbnail.ThumbnailSource;
import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.view.DocThumbnailView;
import com.google.android.apps.docs.view.FixedSizeImageView;
import com.google.android.libraries.docs.images.ImageTransformation;
import com.google.android.libraries.docs.images.ImageType;

import java.lang.ref.WeakReference;
import java.util.Locale;

final class GlideThumbnailHolder implements ThumbnailImageHolder {
  private Context context;
  private ImageLoader imageLoader;
  private BitmapPool requestManager;
  private DocThumbnailView view;
  private DrawableSupplier<FetchSpec> thumbnailProvider;
  /**
   * Target for the current load, replaced on every load; its bitmap is the one given back to the
   * pool on cancel or reload.
   */
  public DocThumbnailTarget target;
  /**
   * Placeholder from the last load, null after load(); the listener shows it only when that load
   * fails.
   */
  public Drawable placeholder;
  private ImageRequest request;
  /**
   * Set by the listener on success and cleared by cancel and each new load; hasImage reports it.
   */
  public boolean loaded;
  /**
   * One listener per holder, reused across loads; it keeps only a weak reference back to this
   * holder.
   */
  private ImageRequestListener<PixelDataBitmap> requestListener =
      new DocThumbnailRequestListener(this);
  public final ThumbnailSourceListener stateListener;
  private DocThumbnailView secondaryView;
  private DrawableSupplier<FetchSpec> fallbackProvider;
  private boolean animate;

  GlideThumbnailHolder(Context context, ImageLoader imageLoader, BitmapPool requestManager,
      DocThumbnailView docThumbnailView,
      DrawableSupplier<FetchSpec> thumbnailProvider, ThumbnailSourceListener stateListener,
      DocThumbnailView secondaryView,
      DrawableSupplier<FetchSpec> fallbackProvider, boolean animate) {
    // Every collaborator except secondaryView and fallbackProvider is required; a null one throws
    // NullPointerException at once.
    if (context == null) {
      throw new NullPointerException();
    }
    this.context = context;
    if (imageLoader == null) {
      throw new NullPointerException();
    }
    this.imageLoader = imageLoader;
    if (requestManager == null) {
      throw new NullPointerException();
    }
    this.requestManager = requestManager;
    if (docThumbnailView == null) {
      throw new NullPointerException();
    }
    this.view = docThumbnailView;
    if (thumbnailProvider == null) {
      throw new NullPointerException();
    }
    this.thumbnailProvider = thumbnailProvider;
    if (stateListener == null) {
      throw new NullPointerException();
    }
    this.stateListener = stateListener;
    this.secondaryView = secondaryView;
    this.fallbackProvider = fallbackProvider;
    this.animate = animate;
  }

  @Override
  public final void cancel() {
    // The request is cleared through the target that received it and then dropped, so a second
    // cancel skips this step.
    if (this.target != null && this.request != null) {
      this.request.clear(this.target);
      this.request = null;
    }
    this.loaded = false;
    if (this.target != null) {
      DocThumbnailTarget docThumbnailTarget = this.target;
      // Clears the view so it no longer draws the displayed bitmap, then gives that bitmap back to
      // the pool.
      if (docThumbnailTarget.bitmap != null) {
        this.view.clearThumbnail();
        docThumbnailTarget.bitmapPool.put(docThumbnailTarget.bitmap);
        docThumbnailTarget.bitmap = null;
      }
    }
  }

  @Override
  public final boolean hasImage() {
    return this.loaded;
  }

  @Override
  public final void load(FetchSpec fetchSpec) {
    loadWithPlaceholder(fetchSpec, null);
  }

  @Override
  public final void loadWithPlaceholder(FetchSpec fetchSpec, Drawable drawable) {
    this.placeholder = drawable;
    // The old target's bitmap goes back to the pool before a new target replaces it, so the pool
    // gets it back even if no cancel came first.
    if (this.target != null) {
      DocThumbnailTarget docThumbnailTarget = this.target;
      if (docThumbnailTarget.bitmap != null) {
        docThumbnailTarget.bitmapPool.put(docThumbnailTarget.bitmap);
        docThumbnailTarget.bitmap = null;
      }
    }
    this.loaded = false;
    // Resets the GIF flag only on views that support that state, so a reused view does not keep it
    // from an earlier animated result.
    if (this.view.supportsState(DocThumbnailView.State.STATE_HAS_GIF_ANIMATION)) {
      this.view.setState(DocThumbnailView.State.STATE_HAS_GIF_ANIMATION, false);
    }
    // The new target is sized from the spec's dimension and returns bitmaps to the holder's pool.
    this.target = new DocThumbnailTarget(this.requestManager, this.view,
        fetchSpec.getDimension(), this.animate);
    this.view.clearThumbnail();
    Drawable thumbnailDrawable = this.thumbnailProvider.createDrawable(fetchSpec);
    // The fallback drawable is built only when no placeholder was given and a fallback provider
    // exists; otherwise null is passed.
    Drawable fallbackDrawable = drawable == null && this.fallbackProvider != null ? this.fallbackProvider.createDrawable(fetchSpec) : null;
    ImageLoader imageLoader = this.imageLoader;
    Context context = this.context;
    DocThumbnailTarget currentTarget = this.target;
    ImageRequestListener<PixelDataBitmap> imageRequestListener = this.requestListener;
    Context transformContext = this.context;
    ImageTransformation transformation = fetchSpec.getTransformation();
    BitmapTransform bitmapTransform;
    // Type ordinal 0 gets PlainTransform and ordinal 1 a ValuedTransform from roundingRadius; any
    // other type leaves the transform null.
    switch (transformation.type.ordinal()) {
      case 0:
        bitmapTransform = new PlainTransform();
        break;
      case 1: {
        int value;
        // A radius of Integer.MIN_VALUE is logged as an error and replaced by 0, so
        // ValuedTransform never receives it.
        if (transformation.roundingRadius == Integer.MIN_VALUE) {
          if (6 >= LogConfig.level) {
            Log.e("ImageTransformation", String.format(Locale.US,
                "Attempted to get value on transformation: %s", new Object[]{transformation}));
          }
          value = 0;
        } else {
          value = transformation.roundingRadius;
        }
        bitmapTransform = new ValuedTransform(value);
        break;
      }
      default:
        bitmapTransform = null;
        break;
    }
    NativeImageTransformation pooledTransform;
    // Only a non-null transform is wrapped with the global bitmap pool; otherwise null goes to
    // loadGeneric.
    if (bitmapTransform == null) {
      pooledTransform = null;
    } else {
      pooledTransform = new NativeImageTransformation(GlobalPools.get(transformContext).bitmapPool, bitmapTransform);
    }
    // The request is kept so cancel can clear it through the current target.
    this.request = imageLoader.loadGeneric(context, fetchSpec, PixelDataBitmap.class,
        currentTarget, imageRequestListener, thumbnailDrawable, fallbackDrawable,
        pooledTransform);
  }

  @Override
  public final void setHighlighted(boolean highlighted) {
    this.view.setState(DocThumbnailView.State.STATE_HAS_VIDEO_ANIMATION, highlighted);
  }

  @Override
  public final FixedSizeImageView getPrimaryView() {
    return this.view;
  }

  @Override
  public final FixedSizeImageView getSecondaryView() {
    return this.secondaryView;
  }

  @Override
  public final boolean isLoading() {
    return this.view.supportsState(DocThumbnailView.State.STATE_HAS_GIF_ANIMATION);
  }

  @Override
  public final boolean isFailed() {
    return this.view.supportsState(DocThumbnailView.State.STATE_HAS_VIDEO_ANIMATION);
  }

  public static final class DocThumbnailTargetFactory implements ThumbnailImageHolder.ThumbnailViewCreator {
    private DrawableSupplier<FetchSpec> videoProvider;
    private DrawableSupplier<FetchSpec> imageProvider;
    private Context context;
    private ImageLoader imageLoader;
    private DrawableSupplier<FetchSpec> thumbnailProvider;

    public DocThumbnailTargetFactory(Context context, ImageLoader imageLoader,
        DrawableSupplier<FetchSpec> thumbnailProvider, DrawableSupplier<FetchSpec> videoProvider,
        DrawableSupplier<FetchSpec> imageProvider) {
      if (context == null) {
        throw new NullPointerException();
      }
      this.context = context;
      if (imageLoader == null) {
        throw new NullPointerException();
      }
      this.imageLoader = imageLoader;
      if (thumbnailProvider == null) {
        throw new NullPointerException();
      }
      this.thumbnailProvider = thumbnailProvider;
      if (videoProvider == null) {
        throw new NullPointerException();
      }
      this.videoProvider = videoProvider;
      if (imageProvider == null) {
        throw new NullPointerException();
      }
      this.imageProvider = imageProvider;
    }

    /**
     * Each holder shares this factory's context and loader and gets the global bitmap pool for the
     * context; animate selects videoProvider as the fallback provider, otherwise imageProvider.
     */
    @Override
    public final ThumbnailImageHolder createView(
        DocThumbnailView docThumbnailView, DocThumbnailView secondaryView,
        boolean animate, ThumbnailSourceListener stateListener) {
      Context context = this.context;
      ImageLoader imageLoader = this.imageLoader;
      GlobalPools globalPools = GlobalPools.get(this.context);
      return new GlideThumbnailHolder(context, imageLoader, globalPools.bitmapPool,
          docThumbnailView, this.thumbnailProvider, stateListener, secondaryView,
          animate ? this.videoProvider : this.imageProvider, animate);
    }
  }

  /**
   * A weak reference lets the holder be collected while a request is still pending; a callback
   * that finds it gone does nothing but return.
   */
  static final class DocThumbnailRequestListener implements ImageRequestListener {
    private WeakReference<GlideThumbnailHolder> targetRef;

    DocThumbnailRequestListener(GlideThumbnailHolder docThumbnailTarget) {
      this.targetRef = new WeakReference<>(docThumbnailTarget);
    }

    @Override
    public final boolean onResourceReady(
        Object resource, Object model,
        ImageTarget imageTarget, DataSource dataSource, boolean isFirstResource) {
      PixelDataBitmap pixelDataBitmap = (PixelDataBitmap) resource;
      GlideThumbnailHolder docThumbnailTarget2 = this.targetRef.get();
      if (docThumbnailTarget2 != null) {
        docThumbnailTarget2.loaded = true;
        // A result for any other target type throws AssertionError.
        if (!(imageTarget instanceof DocThumbnailTarget)) {
          throw new AssertionError(String.format(
              "Received unexpected target instance: %s", new Object[]{imageTarget}));
        }
        DocThumbnailTarget docThumbnailTarget = (DocThumbnailTarget) imageTarget;
        DocThumbnailView docThumbnailView = docThumbnailTarget.viewRef.get();
        if (docThumbnailView != null) {
          // The GIF flag follows whether the decoded pixel data is an animated GIF.
          docThumbnailView.setState(DocThumbnailView.State.STATE_HAS_GIF_ANIMATION,
              pixelDataBitmap.pixelData.imageType.equals(ImageType.ANIMATED_GIF));
          // animateIn is true only for a first resource not served from memory cache; for example,
          // a memory-cache hit with isFirstResource true gives false.
          boolean animateIn = !DataSource.MEMORY_CACHE.equals(dataSource) && isFirstResource;
          // Returns any bitmap the target still holds to the pool first, so the target holds at
          // most one pooled bitmap.
          if (docThumbnailTarget.bitmap != null) {
            docThumbnailTarget.bitmapPool.put(docThumbnailTarget.bitmap);
            docThumbnailTarget.bitmap = null;
          }
          ImageView imageView = docThumbnailTarget.viewRef.get();
          if (imageView != null) {
            // The bitmap is kept on the target so that cancel or the next load can return it to
            // the pool.
            docThumbnailTarget.bitmap = pixelDataBitmap.createBitmap();
            docThumbnailTarget.showDrawable(
                new BitmapDrawable(imageView.getContext().getResources(), docThumbnailTarget.bitmap),
                animateIn);
          }
        }
        ThumbnailSourceListener thumbnailSourceListener = docThumbnailTarget2.stateListener;
        ThumbnailSource thumbnailSource;
        // DataSource ordinal 1 is reported as REMOTE, ordinals 2 and 3 as DISK_CACHE, ordinal 4 as
        // MEMORY_CACHE, and any other ordinal as UNKNOWN.
        switch (dataSource.ordinal()) {
          case 1:
            thumbnailSource = ThumbnailSource.REMOTE;
            break;
          case 2:
          case 3:
            thumbnailSource = ThumbnailSource.DISK_CACHE;
            break;
          case 4:
            thumbnailSource = ThumbnailSource.MEMORY_CACHE;
            break;
          default:
            thumbnailSource = ThumbnailSource.UNKNOWN;
            break;
        }
        thumbnailSourceListener.onThumbnailLoaded(thumbnailSource, true);
      }
      // Returns true even when the holder has been collected; the bitmap is put on the target here
      // rather than left to the caller.
      return true;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException,
        Object model, ImageTarget imageTarget, boolean isFirstResource) {
      GlideThumbnailHolder docThumbnailTarget2 = this.targetRef.get();
      if (docThumbnailTarget2 != null) {
        // The failure is reported to stateListener before any placeholder replaces the view's
        // content.
        docThumbnailTarget2.stateListener.onThumbnailLoaded(ThumbnailSource.UNKNOWN, false);
        Drawable drawable = docThumbnailTarget2.placeholder;
        if (drawable != null) {
          docThumbnailTarget2.target.viewRef.get().setThumbnail(drawable);
        }
      }
      return false;
    }
  }
}
