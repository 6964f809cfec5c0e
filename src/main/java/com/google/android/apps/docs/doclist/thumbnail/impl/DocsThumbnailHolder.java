/*
 * Shows a document thumbnail or account avatar for one fetch spec in a DocThumbnailView. It draws
 * cached pixel data into one reusable bitmap, wrapped in a drawable whose shape follows the spec's
 * transformation. loadWithPlaceholder first checks whether a thumbnail is known to be absent, then
 * looks the spec up in the cache: a hit goes through applyFetchResult, and a miss clears the view
 * and leaves the state IDLE. applyFetchResult and applyPlaceholder drop results whose spec no
 * longer matches fetchSpec or that arrive after a thumbnail is set. Factory2 builds holders that
 * share one router and one decoded placeholder bitmap.
 */
package com.google.android.apps.docs.doclist.thumbnail.impl;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.doclist.thumbnail.ThumbnailSource;
import com.google.android.apps.docs.entry.ThumbnailStatus;
import com.google.android.apps.docs.entry.fetching.AvatarFetchSpec;
import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.apps.docs.view.DocThumbnailView;
import com.google.android.apps.docs.view.FixedSizeImageView;
import com.google.android.libraries.docs.images.Dimension;
import com.google.android.libraries.docs.images.ImageTransformation;
import com.google.android.libraries.docs.images.ImageType;
import com.google.android.libraries.docs.images.data.RawPixelData;

import java.util.Locale;

import unnamed.AlphaAnimations;
import unnamed.CircleDrawable;
import unnamed.FetchRouter;
import unnamed.Interpolators;
import unnamed.ListenableFuture;
import unnamed.LogConfig;
import unnamed.ReferenceCounted;
import unnamed.RoundedRectDrawable;
import unnamed.ThumbnailBitmapCache;
import unnamed.ThumbnailBitmapPair;
import unnamed.ThumbnailBitmapProvider;
import unnamed.ThumbnailFadeListener;
import unnamed.ThumbnailSourceListener;
import unnamed.ThumbnailImageHolder;

/**
 * Holder object to keep track of thumbnails for Docs view. Loads thumbnails from the cache or
 * from a placeholder and shows them in a {@link DocThumbnailView}.
 */
public final class DocsThumbnailHolder implements ThumbnailImageHolder {

  /** Enumeration for the different states of the holder. */
  public enum State {
    // No thumbnail is set.
    IDLE,
    // The thumbnail is waiting to be filled with a new one.
    WAITING_FOR_THUMBNAIL,
    // The thumbnail has been set.
    THUMBNAIL_IS_SET;
  }

  // Receives callbacks for thumbnail fetches.
  public final ThumbnailSourceListener callback;

  // Our thumbnail fetchers.
  public final FetchRouter fetchers;

  // Current pending data object.
  public ListenableFuture<ReferenceCounted<RawPixelData>> pendingData;

  // The current thumbnail fetch spec.
  public FetchSpec fetchSpec;

  // The current state.
  public State state = State.IDLE;

  // The primary ThumbnailView.
  public final DocThumbnailView thumbnailView;

  // The secondary ThumbnailView in which we can place the second thumbnail.
  private DocThumbnailView secondaryThumbnail;

  // The bitmap and dimension to use for thumbnail loading.
  private Bitmap bitmap;

  /**
   * Size the bitmap was created with; because the bitmap is made only once per holder, every later
   * result must have this same size.
   */
  private Dimension dimension;

  /**
   * Wraps the bitmap and is created together with it, so later copies into the bitmap show through
   * this drawable without building a new one.
   */
  private Drawable drawable;

  /**
   * Taken from the last pixel data copied successfully; STATIC until then.
   */
  private ImageType imageType = ImageType.STATIC;

  // The placeholder for when a thumbnail is not available. This can be null.
  private ThumbnailBitmapPair placeholderSource;

  /**
   * Each of fetchers, thumbnailView and callback is checked and throws NullPointerException if
   * null; placeholderSource and secondaryThumbnail may be null.
   */
  DocsThumbnailHolder(
      FetchRouter fetchers,
      ThumbnailBitmapPair placeholderSource,  // NOTE: this can be null
      DocThumbnailView thumbnailView,
      DocThumbnailView secondaryThumbnail, // NOTE: this can be null
      ThumbnailSourceListener callback) {
    if (fetchers == null) {
      throw new NullPointerException();
    }
    this.fetchers = fetchers;
    this.placeholderSource = placeholderSource;
    if (thumbnailView == null) {
      throw new NullPointerException();
    }
    this.thumbnailView = thumbnailView;
    this.secondaryThumbnail = secondaryThumbnail;
    if (callback == null) {
      throw new NullPointerException();
    }
    this.callback = callback;
  }

  @Override
  public void cancel() {
    if (pendingData != null) {
      pendingData = null;
    }
    // With fetchSpec cleared, a result still arriving for the old spec fails the requestSpec check
    // in applyFetchResult and is closed unused, and the next load of any spec counts as new.
    fetchSpec = null;
    state = State.IDLE;
  }

  @Override
  public void load(FetchSpec fetchSpec) {
    loadWithPlaceholder(fetchSpec, null);
  }

  @Override
  public void loadWithPlaceholder(FetchSpec fetchSpec, Drawable placeholder) {
    if (fetchSpec == null) {
      throw new NullPointerException();
    }

    // A repeat load of the current spec returns at once and keeps whatever the view shows; after
    // cancel, fetchSpec is null, so any spec is new.
    boolean thisIsNewLoad = !fetchSpec.equals(this.fetchSpec);
    if (!thisIsNewLoad) {
      return;
    }
    // applyFetchResult and applyPlaceholder compare their requestSpec with this field and discard
    // a mismatch, so a cache hit below would be thrown away if the field were set afterwards.
    this.fetchSpec = fetchSpec; // Must be updated *before* we try to load.

    // if we know that there will be no thumbnail in place show one of the placeholders instead
    // of invoking a getThumbnail request that will never return a thumbnail
    ThumbnailStatus thumbnailStatus = ThumbnailStatus.NO_THUMBNAIL;
    FetchRouter fetchers = this.fetchers;
    // Ordinal 0 is treated as a thumbnail spec and 1 as an avatar spec, matching the casts below;
    // a thumbnail with no cached status counts as UNKNOWN, avatars are always UNKNOWN, and any
    // other type throws.
    switch (fetchSpec.getType().ordinal()) {
      case 0:
        thumbnailStatus = fetchers.thumbnailFactory.refreshingCache.getIfPresent(fetchSpec);
        if (thumbnailStatus == null) {
          thumbnailStatus = ThumbnailStatus.UNKNOWN;
        }
        break;
      case 1:
        thumbnailStatus = ThumbnailStatus.UNKNOWN;
        break;
      default:
        throw fetchSpec.getType().newUnhandledException();
    }
    // Only a cached NO_THUMBNAIL status skips the pixel lookup and goes straight to the
    // placeholder, with no fade.
    if (ThumbnailStatus.NO_THUMBNAIL.equals(thumbnailStatus)) {
      applyPlaceholder(fetchSpec, false /* no animation */);
      return;
    }

    FetchRouter fetchRouter = this.fetchers;
    FetchSpec spec = this.fetchSpec;
    // The finally block closes the reference obtained here even when a cast or lookup throws.
    ReferenceCounted<RawPixelData> refCountedPixelData = null;
    try {
      switch (spec.getType().ordinal()) {
        case 0:
          {
            ThumbnailFetchSpec thumbnailSpec = (ThumbnailFetchSpec) spec;
            if (thumbnailSpec == null) {
              throw new NullPointerException();
            }
            // The pixel cache is keyed by cacheKeyOf(spec); null means the thumbnail is not
            // cached.
            refCountedPixelData = fetchRouter.thumbnailFactory.getIfPresent(
                ThumbnailBitmapCache.cacheKeyOf(thumbnailSpec));
            break;
          }
        case 1:
          {
            AvatarFetchSpec avatarSpec = (AvatarFetchSpec) spec;
            // Avatars are looked up by account, owner, user scope and requested dimension.
            refCountedPixelData = fetchRouter.imageCache.loadPhoto(avatarSpec.accountId,
                avatarSpec.owner,
                AclType.Scope.USER,
                avatarSpec.dimension);
            break;
          }
        default:
          throw spec.getType().newUnhandledException();
      }
      // On a miss the view is emptied and the background and GIF states switched off; this method
      // neither reports to the callback nor starts a fetch.
      if (refCountedPixelData == null) {
        // Nothing is in the cache.
        state = State.IDLE;
        thumbnailView.clearThumbnail();
        thumbnailView.setState(DocThumbnailView.State.STATE_HAS_BACKGROUND, false);
        thumbnailView.setState(DocThumbnailView.State.STATE_HAS_GIF_ANIMATION, false);
      } else {
        // A cache hit is applied synchronously, so it is shown without the fade-in.
        applyFetchResult(this.fetchSpec, refCountedPixelData, false /* no animation */,
            false /* not a placeholder */);
      }
    } finally {
      if (refCountedPixelData != null) {
        refCountedPixelData.close();
      }
    }
  }

  /** Applies fetched data to the bitmap and shows it in the thumbnail view. */
  public void applyFetchResult(
      FetchSpec requestSpec,
      ReferenceCounted<RawPixelData> pixelData,
      boolean wasPendingData,
      boolean isPlaceholder) {
    // Stale or redundant results still have their reference closed; this early return happens
    // before the try, so the callback is not invoked.
    if (!requestSpec.equals(fetchSpec) || State.THUMBNAIL_IS_SET.equals(state)) {
      if (pixelData != null) {
        pixelData.close();
      }
      return;
    }
    boolean loaded = false;
    try {
      final Dimension dimension = requestSpec.getDimension();
      // The first result creates an ARGB_8888 bitmap of the spec's size; for example, after a
      // 96x96 first result, a spec of any other size throws IllegalArgumentException, which still
      // closes the data and reports not loaded through the finally block.
      if (bitmap == null) { // if an existing bitmap is not setup, and we have the pixel data
        this.dimension = dimension;
        bitmap = Bitmap.createBitmap(dimension.width, dimension.height, Bitmap.Config.ARGB_8888);
        Resources resources = thumbnailView.getResources();
        final ImageTransformation transformation = requestSpec.getTransformation();
        Bitmap bitmap = this.bitmap;
        Drawable drawable;
        // Below API 17 the transformation is ignored and a plain BitmapDrawable is used; otherwise
        // ordinal 0 gives a circle, 1 a rounded rectangle, and others a plain bitmap.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
          drawable = new BitmapDrawable(resources, bitmap);
        } else {
          switch (transformation.type.ordinal()) {
            case 0:
              drawable = new CircleDrawable(bitmap);
              break;
            case 1:
              {
                int value;
                // Integer.MIN_VALUE marks an unset radius: it is logged when LogConfig.level is at
                // most 6, Android's Log.ERROR value, and a radius of 0, square corners, is used.
                if (transformation.roundingRadius == Integer.MIN_VALUE) {
                  if (6 >= LogConfig.level) {
                    Log.e("ImageTransformation", String.format(Locale.US,
                        "Attempted to get value on transformation: %s", transformation));
                  }
                  value = 0;
                } else {
                  value = transformation.roundingRadius;
                }
                drawable = new RoundedRectDrawable(bitmap, value);
                break;
              }
            default:
              drawable = new BitmapDrawable(resources, bitmap);
              break;
          }
        }
        this.drawable = drawable;
      } else if (!dimension.equals(this.dimension)) {
        throw new IllegalArgumentException(
            String.format("Dimension change %s -> %s not supported", this.dimension, dimension));
      }
      if (bitmap == null) {
        throw new NullPointerException();
      }
      ReferenceCounted.SharedState holder = pixelData.sharedState;
      // The value is read only while the shared count is nonzero and this reference is still open;
      // otherwise it is null, and the copy below then throws a NullPointerException that still
      // runs the finally block.
      Object value = holder.refCount.get() == 0 ? null : holder.value;
      if (pixelData.closed.get()) {
        value = null;
      }
      RawPixelData rawPixelData = (RawPixelData) value;
      boolean drawSucceeded = rawPixelData.copyToBitmap(this.bitmap);
      if (drawSucceeded) {
        imageType = rawPixelData.imageType;
        // The fade runs only for data that came from a pending fetch, and the GIF state is on only
        // for ANIMATED_GIF.
        showThumbnail(wasPendingData);
        thumbnailView.setState(
            DocThumbnailView.State.STATE_HAS_GIF_ANIMATION, ImageType.ANIMATED_GIF.equals(imageType));
        state = State.THUMBNAIL_IS_SET;
        loaded = true;
        // Returning from inside try still runs the finally block, which reports loaded &&
        // !isPlaceholder, so placeholders always report false.
        return;
      }
      // A failed copy still shows the drawable, with whatever the bitmap holds, without a fade,
      // and marks the thumbnail set so later results for this spec are ignored.
      showThumbnail(false);
      state = State.THUMBNAIL_IS_SET;
      String owner = requestSpec.getType().equals(FetchSpec.Type.AVATAR)
          ? ((AvatarFetchSpec) requestSpec).owner : null;
      String valueOf = String.valueOf(requestSpec.getDimension());
      String valueOf2 = String.valueOf(owner);
      // The 56 is the two fixed labels, 45 characters for the owner label and 11 for "
      // dimension:"; owner prints as "null" except for avatar specs.
      StringBuilder sb = new StringBuilder(56 + valueOf2.length() + valueOf.length());
      sb.append("Failed to convert image - requestSpec. owner:").append(valueOf2);
      sb.append(" dimension:").append(valueOf);
      if (6 >= LogConfig.level) {
        Log.e("DocsThumbnailHolder", sb.toString());
      }
    } finally {
      if (pixelData != null) {
        pixelData.close();
      }
      // Runs whenever the try is entered, including when it throws, so each accepted result
      // produces exactly one callback.
      this.callback.onThumbnailLoaded(ThumbnailSource.UNKNOWN, loaded && !isPlaceholder);
    }
  }

  /** Applies the placeholder thumbnail to the image view. */
  public void applyPlaceholder(FetchSpec requestSpec, boolean wasPendingData) {
    // The placeholder bitmap is turned into STATIC pixel data for this spec and passed on with
    // isPlaceholder true; without a placeholder, the callback gets false only under the same
    // current-spec and not-yet-set conditions applyFetchResult uses.
    if (placeholderSource != null) {
      ThumbnailBitmapPair thumbnailBitmapPair = placeholderSource;
      ReferenceCounted<RawPixelData> pixelData = thumbnailBitmapPair.provider.toRawPixelData(requestSpec,
          thumbnailBitmapPair.bitmap, ImageType.STATIC);
      applyFetchResult(requestSpec, pixelData, wasPendingData, true);
    } else if (requestSpec.equals(fetchSpec)
          && !State.THUMBNAIL_IS_SET.equals(state)) {
      callback.onThumbnailLoaded(ThumbnailSource.UNKNOWN, false);
    }
  }

  @Override
  public void setHighlighted(boolean highlighted) {
    // Highlighting toggles the video-animation state on the primary view.
    thumbnailView.setState(DocThumbnailView.State.STATE_HAS_VIDEO_ANIMATION, highlighted);
  }

  @Override
  public boolean hasImage() {
    return state.equals(State.THUMBNAIL_IS_SET);
  }

  @Override
  public FixedSizeImageView getPrimaryView() {
    return thumbnailView;
  }

  @Override
  public FixedSizeImageView getSecondaryView() {
    return secondaryThumbnail;
  }

  @Override
  public boolean isLoading() {
    // Answers from whether the view supports the GIF-animation state, not from this holder's state
    // field; isFailed does the same with the video-animation state.
    return thumbnailView.supportsState(DocThumbnailView.State.STATE_HAS_GIF_ANIMATION);
  }

  @Override
  public boolean isFailed() {
    return thumbnailView.supportsState(DocThumbnailView.State.STATE_HAS_VIDEO_ANIMATION);
  }

  /**
   * Sets the drawable on the thumbnail view.
   *
   * @param wasPendingData whether the thumbnail fades in with an animation
   */
  private void showThumbnail(boolean wasPendingData) {
    // Called only after applyFetchResult has created the drawable.
    thumbnailView.setThumbnail(drawable);
    if (wasPendingData) {
      // Fades alpha from 0 to 1 over the platform's long animation time; Lollipop and above load a
      // platform interpolator by resource id, older versions use a table interpolator, and
      // ThumbnailFadeListener receives this holder.
      AlphaAnimations.AnimatorBuilder animatorBuilder = new AlphaAnimations
          .AnimatorBuilder(
              ObjectAnimator.ofFloat(
                  thumbnailView,
                  thumbnailView.alphaProperty(),
                  0f,
                  1f));
      animatorBuilder.duration =
          thumbnailView.getResources().getInteger(android.R.integer.config_longAnimTime);
      Context context = thumbnailView.getContext();
      Interpolator interpolator;
      if (Interpolators.isLollipopOrAbove()) {
        interpolator = AnimationUtils.loadInterpolator(context, 17563662);
      } else {
        interpolator = new Interpolators.TableInterpolator(
            Interpolators.tableA, Interpolators.tableB);
      }
      animatorBuilder.interpolator = interpolator;
      animatorBuilder.listener = new ThumbnailFadeListener(this);
      Animator animator = animatorBuilder.build();
      animator.setStartDelay(0);
      animator.start();
    } else {
      // Without a fade, the background state is turned off immediately.
      thumbnailView.setState(DocThumbnailView.State.STATE_HAS_BACKGROUND, false);
    }
  }

  /** Creator for DocsThumbnailHolder instances. */
  public static final class Factory2 implements ThumbnailImageHolder.ThumbnailViewCreator {
    private FetchRouter fetchers;
    private ThumbnailBitmapPair placeholder;

    /**
     * The placeholder resource is decoded once per factory, and that one pair is given to every
     * holder created with showPlaceHolder true.
     */
    public Factory2(Context context,
        ThumbnailBitmapProvider provider,
        FetchRouter fetchers) {
      if (fetchers == null) {
        throw new NullPointerException();
      }
      this.fetchers = fetchers;

      this.placeholder = new ThumbnailBitmapPair(provider,
          BitmapFactory.decodeResource(context.getResources(), R.drawable.placeholder_lightgray));
    }

    @Override
    public ThumbnailImageHolder createView(DocThumbnailView thumbnailView,
                                     DocThumbnailView secondaryThumbnail,
                                     boolean showPlaceHolder,
                                     ThumbnailSourceListener callback) {
      // Only pass in placeholder if it is wanted.
      ThumbnailBitmapPair nullableThumbnail = showPlaceHolder ? this.placeholder : null;
      // A false showPlaceHolder passes a null placeholder, so a known-missing thumbnail leaves the
      // view unchanged and only reports false.
      return new DocsThumbnailHolder(fetchers, nullableThumbnail,
          thumbnailView, secondaryThumbnail, callback);
    }
  }
}
