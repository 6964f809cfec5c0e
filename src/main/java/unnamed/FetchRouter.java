/*
 * Routes an image fetch to one of two sources by the spec's type. Thumbnails go to the thumbnail
 * cache and avatars to the contact photo loader, and either way the caller gets a future of
 * reference-counted raw pixel data. For avatars, AvatarFetchTask posts a photo request on the
 * loader's background handler, and ForwardingResultCallback completes the future when the photo
 * arrives.
 */
package unnamed;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.fetching.AvatarFetchSpec;
import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.libraries.docs.images.data.RawPixelData;

import javax.inject.Inject;

public final class FetchRouter {
    /** Closes any pixel data handed to it. */
    public static final ContactPhotoLoader.PhotoResultCallback RELEASE_CALLBACK = new PixelDataReleaser();
    public final ThumbnailBitmapCache thumbnailFactory;
    public final ContactPhotoLoader imageCache;

    FetchRouter(ThumbnailBitmapCache thumbnail, ContactPhotoLoader cache) {
        this.thumbnailFactory = thumbnail;
        // The thumbnail source is stored as given, but the photo cache must be non-null because
        // avatar fetches depend on it.
        if (cache == null) {
            throw new NullPointerException();
        }
        this.imageCache = cache;
    }

    public final ListenableFuture<ReferenceCounted<RawPixelData>> fetch(FetchSpec spec) {
        // 0: thumbnail, 1: avatar
        switch (spec.getType().ordinal()) {
            case 0:
                return this.thumbnailFactory.loadThumbnail((ThumbnailFetchSpec) spec);
            case 1:
                AvatarFetchSpec avatarSpec = (AvatarFetchSpec) spec;
                // The task is returned at once and completes later, when the loader's callback
                // fires.
                return new AvatarFetchTask(avatarSpec, this.imageCache);
            default:
                // Any other type ordinal is rejected with the exception that the type itself
                // builds.
                throw spec.getType().newUnhandledException();
        }
    }

    public static final class FetchComponents {
        public final ContactPhotoLoader photoLoader;
        public final ThumbnailBitmapCache.Builder builder;

        @Inject
        public FetchComponents(ThumbnailBitmapCache.Builder builder, ContactPhotoLoader photoLoader) {
            this.builder = builder;
            this.photoLoader = photoLoader;
        }
    }

    static final class AvatarFetchTask extends AbstractFuture<ReferenceCounted<RawPixelData>> {
        public AvatarFetchTask(AvatarFetchSpec spec, ContactPhotoLoader photoLoader) {
            // A null spec yields a future that is already complete and holds null, rather than an
            // exception.
            if (spec == null) {
                set(null);
                return;
            }
            // The callback holds this task, so the loader's result completes the future. The scope
            // is fixed to user for avatars.
            ContactPhotoLoader.PhotoRequest request = photoLoader.new PhotoRequest(spec.accountId, spec.owner, AclType.Scope.USER, spec.dimension, new ForwardingResultCallback(this));
            photoLoader.backgroundHandler.post(request);
        }
    }
}
