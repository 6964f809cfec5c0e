/*
 * Loads contact photos as raw pixel data, either synchronously for an account, name and scope, or
 * asynchronously for a known ContactInfo with a callback on the main thread. Two loading caches
 * sit in the path: contactInfoCache turns an account, name and scope into ContactInfo through
 * ContactInfoProvider, and photoCache turns a contact id or avatar reference plus a size into a
 * decoded PhotoValue. A PhotoRequest carries one load; asynchronous ones fetch on a private
 * HandlerThread, then post themselves to the main looper to deliver. Every fetch holds the
 * contactInfoCache lock, so fetches from different threads run one at a time.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.gms.people.model.AvatarReference;
import com.google.android.libraries.docs.images.Dimension;
import com.google.android.libraries.docs.images.ImageType;
import com.google.android.libraries.docs.images.data.RawPixelData;
import unnamed.CacheBuilder;
import unnamed.LocalCache;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;

/**
 * Loads contact photos and caches both the photos and the contact info used to find them.
 */
public final class ContactPhotoLoader {
    /**
     * Shared result for a missing or undecodable photo: no pixel data and a size of 0 by 0.
     */
    private static PhotoValue emptyPhoto;
    /**
     * Release hook handed to each PhotoValue's reference count; it releases the RawPixelData.
     */
    public static final ReferenceCounted.Releaser<RawPixelData> rawPixelRecycler;
    public final ContactInfoProvider contactInfoProvider;
	private CacheLoader2<PhotoKey, PhotoValue> photoLoader;
    public final LoadingCache<PhotoKey, PhotoValue> photoCache;
	public final LoadingCache<ContactInfoKey, ContactInfo> contactInfoCache;
	private CacheLoader2<ContactInfoKey, ContactInfo> contactInfoLoader;
	private RemovalListener<PhotoKey, PhotoValue> removalListener;
	/**
	 * Started in the constructor. Its looper backs backgroundHandler, on which every asynchronous
	 * PhotoRequest fetches.
	 */
	private HandlerThread loaderThread;
	public final Handler backgroundHandler;
	/**
	 * Bound to the context's main looper; asynchronous requests post themselves here to deliver.
	 */
	public Handler mainHandler;
    private ContactPhotoDataLoader imageDataLoader;

    static {
        ContactPhotoLoader.emptyPhoto = new PhotoValue(null, null);
        rawPixelRecycler = new RawPixelDataRecycler();
    }

    public ContactPhotoLoader(Context context, ContactInfoProvider contactInfoProvider, ContextHolder contextHolder) {
        super();
        this.photoLoader = new PhotoCacheLoader(this);
        this.contactInfoLoader = new ContactInfoCacheLoader(this);
        this.removalListener = new ResourceCloser();
        this.loaderThread = new HandlerThread("ContactPhotoLoader");
        this.loaderThread.start();
        this.backgroundHandler = new Handler(this.loaderThread.getLooper());
        this.mainHandler = new Handler(context.getMainLooper());
        this.imageDataLoader = new ContactPhotoDataLoader(context, contextHolder);
        this.contactInfoProvider = contactInfoProvider;
        // Both caches get the same maximum entry count from computeCacheSize.
        CacheBuilder<PhotoKey, PhotoValue> photoBuilder = new CacheBuilder().maximumSize((long) computeCacheSize(context));
        RemovalListener<PhotoKey, PhotoValue> listener = this.removalListener;
        // A builder may take a removal listener only once, and a null listener is rejected. Only
        // the photo cache gets one.
        boolean noListener = photoBuilder.removalListener == null;
        if (!noListener) {
            throw new IllegalStateException();
        }
        if (listener == null) {
            throw new NullPointerException();
        }
        photoBuilder.removalListener = listener;
        CacheLoader2<PhotoKey, PhotoValue> loader = this.photoLoader;
        photoBuilder.checkWeightWithWeigher();
        this.photoCache = new LocalCache.LocalLoadingCache<PhotoKey, PhotoValue>(photoBuilder, loader);
        CacheBuilder<ContactInfoKey, ContactInfo> infoBuilder = new CacheBuilder().maximumSize((long) ContactPhotoLoader.computeCacheSize(context));
        CacheLoader2<ContactInfoKey, ContactInfo> infoLoader = this.contactInfoLoader;
        infoBuilder.checkWeightWithWeigher();
        this.contactInfoCache = new LocalCache.LocalLoadingCache<ContactInfoKey, ContactInfo>(infoBuilder, infoLoader);
    }

    /**
     * Returns 20 entries before KitKat or on a low-RAM device, and 120 otherwise. isLowRamDevice
     * exists only from KitKat on, which is why the version check comes first.
     */
    private static int computeCacheSize(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? 20 : (activityManager.isLowRamDevice() ? 20 : 120);
    }

    /**
     * Runs on the main thread for asynchronous requests. A PhotoResultCallback gets the
     * reference-counted pixel data itself; otherwise a PhotoCallback is required and gets a Bitmap
     * or null.
     */
    static void deliver(PhotoRequest request) {
        if (request.resultCallback != null) {
            request.resultCallback.onPhotoResult(request.pixelData);
        }
        else {
            boolean b = request.callback != null ? true : false;
            if (!b) {
                throw new IllegalStateException();
            }
            if (request.pixelData == null) {
                request.callback.onPhotoLoaded(request.target, request.contactId, null);
            }
            else {
                // Copies the pixels into a new ARGB_8888 bitmap of the stored width and height,
                // then closes this request's reference. The callback thus receives a bitmap that
                // does not depend on the cached pixel data.
                Bitmap bitmap = Bitmap.createBitmap(request.result.width, request.result.height, Bitmap.Config.ARGB_8888);
                ReferenceCounted<RawPixelData> pixelData = request.pixelData;
                ReferenceCounted.SharedState holder = pixelData.sharedState;
                // The shared value is read only while its reference count is nonzero and this
                // reference is not closed.
                Object value = holder.refCount.get() == 0L ? null : holder.value;
                RawPixelData rawPixelData1 = pixelData.closed.get() ? null : ((RawPixelData) value);
                rawPixelData1.copyToBitmap(bitmap);
                request.pixelData.close();
                request.callback.onPhotoLoaded(request.target, request.contactId, bitmap);
            }
        }
    }

    /**
     * Cache loader body for photoCache. It reads bytes by avatar reference when the key has one,
     * else by contact id, and decodes them. No bytes, or running out of memory while decoding,
     * gives emptyPhoto; a decode that returns null gives a fresh PhotoValue of size 0 with no
     * pixel data.
     */
    final PhotoValue loadPhotoBitmap(PhotoKey key) {
        byte[] data = key.avatarReference == null ?
                this.imageDataLoader.loadContactPhoto(key.contactId)
                :
                this.imageDataLoader.loadAvatarPhoto(key.avatarReference);
        PhotoValue photo;
        if (data == null) {
            photo = ContactPhotoLoader.emptyPhoto;
        } else {
            try {
                photo = new PhotoValue(key, BitmapFactory.decodeByteArray(data, 0, data.length, null));
            } catch (OutOfMemoryError e) {
                photo = ContactPhotoLoader.emptyPhoto;
            }
        }
        return photo;
    }

    /**
     * Synchronous: runs the contact info and photo lookups on the calling thread. It returns the
     * request's pixel data, or null when the contact has no id and no avatar or no photo was
     * decoded.
     */
    public final ReferenceCounted<RawPixelData> loadPhoto(AccountId sourceAccountId, String name, AclType.Scope scope, Dimension dimension) {
        PhotoRequest request = new ContactPhotoLoader.PhotoRequest(sourceAccountId, name, scope, dimension);
        request.fetch();
        return request.pixelData;
    }

	/**
	 * An asynchronous call. Loads the given contact's photo on the background thread, then passes
	 * it to the given callback.
	 *
	 * @param target The target passed back to the callback.
	 * @param contactInfo Information about the contact whose photo you want.
	 * @param callback Callback which should process the loaded photo.
	 */
	public final void requestPhoto(Object target, ContactInfo contactInfo, ContactPhotoLoader.PhotoCallback callback) {
		// An avatar reference takes precedence over the contact id.
		if (contactInfo.avatar != null) {
			AvatarReference avatarReference = contactInfo.avatar;
			// The callback is checked on this path too; a missing one throws
			// IllegalArgumentException before any work.
			boolean hasCallback = callback != null ? true : false;
			if (!hasCallback) {
				throw new IllegalArgumentException();
			}
			if (avatarReference == null) {
				if (callback != null) {
					callback.onPhotoLoaded(target, 0L, null);
				}
				else {
					((PhotoResultCallback)null).onPhotoResult(null);
				}
			}
			else {
				PhotoRequest request = new ContactPhotoLoader.PhotoRequest(target, avatarReference, callback);
				// Posted to the background thread, where run() fetches and then reposts the
				// request to the main thread for delivery.
				backgroundHandler.post(request);
			}
		} else {
			long contactId = contactInfo.id;
			boolean hasCallback = callback != null ? true : false;
			if (!hasCallback) {
				throw new IllegalArgumentException();
			}
			// A contact id of 0 means no stored photo, so the callback is answered at once on the
			// calling thread with a null bitmap.
			if (contactId == 0) {
                if (callback != null) {
                    callback.onPhotoLoaded(target, contactId, null);
                }
                else {
                    ((PhotoResultCallback)null).onPhotoResult(null);
                }
			}
			else {
                PhotoRequest request = new ContactPhotoLoader.PhotoRequest(target,
                        contactId, callback);
                backgroundHandler.post(request);
			}
		}
	}

    /**
     * Key for contactInfoCache. Name and scope must be non-null; the account may be null.
     */
    static final class ContactInfoKey {
        public final AccountId account;
        public final AclType.Scope scope;
        public final String name;

        ContactInfoKey(AccountId account, String name, AclType.Scope scope) {
            super();
            this.account = account;
            if (name == null) {
                throw new NullPointerException();
            }
            this.name = name;
            if (scope == null) {
                throw new NullPointerException();
            }
            this.scope = scope;
        }

        @Override
        public final boolean equals(Object o) {
            // Keys are equal when name, account and scope all match; a null account matches only a
            // null account.
            boolean result = this == o ? true : false;
            if (!result) {
                if (o == null) {
                    return false;
                }
                else if (this.getClass() != o.getClass()) {
                    return false;
                }
                else {
                    ContactPhotoLoader.ContactInfoKey other = (ContactPhotoLoader.ContactInfoKey)o;
                    result = this.name == other.name || this.name != null && this.name.equals(other.name) ? true : false;
                    if (result && (this.account == other.account || this.account != null && this.account.equals(other.account))) {
                        result = this.scope == other.scope || this.scope != null && this.scope.equals(other.scope) ? true : false;
                        if (result) {
                            return true;
                        }
                    }
                    else {
                        return false;
                    }
                }
            }

            return result;
        }

        @Override
        public final int hashCode() {
            // Hashes the same three fields that equals compares, so equal keys hash alike.
            return Arrays.hashCode(new Object[]{this.account, this.name, this.scope});
        }

        @Override
        public final String toString() {
            // Builds the text by appending one name/value node per field at the helper's tail,
            // labelling the account as sourceAccount.
            MoreObjects.ToStringHelper builder = new MoreObjects.ToStringHelper(this.getClass().getSimpleName());
            Object value = this.account;
            MoreObjects.ToStringHelper.ValueHolder dumpNode = new MoreObjects.ToStringHelper.ValueHolder();
            builder.holderTail.next = dumpNode;
            builder.holderTail = dumpNode;
            dumpNode.value = value;
            dumpNode.name = "sourceAccount";
            value = this.name;
            dumpNode = new MoreObjects.ToStringHelper.ValueHolder();
            builder.holderTail.next = dumpNode;
            builder.holderTail = dumpNode;
            dumpNode.value = value;
            dumpNode.name = "name";
            value = this.scope;
            dumpNode = new MoreObjects.ToStringHelper.ValueHolder();
            builder.holderTail.next = dumpNode;
            builder.holderTail = dumpNode;
            dumpNode.value = value;
            dumpNode.name = "scope";
            return builder.toString();
        }
    }

    public interface PhotoCallback {
        void onPhotoLoaded(Object target, long contactId, Bitmap bitmap);
    }

    /**
     * One photo load. The four constructors choose the mode: account, name and scope with a size,
     * either synchronous or with a PhotoResultCallback; or a known contact id or avatar reference
     * with a PhotoCallback and no size. As an inner class, each request belongs to the
     * ContactPhotoLoader that created it.
     */
    public final class PhotoRequest implements Runnable {
        public final Object target;
        /**
         * Starts as given or 0, and is overwritten from the contact info when the request begins
         * from a key.
         */
        public long contactId;
        /**
         * Set once by setResult. result holds the cached PhotoValue, and pixelData holds a new
         * reference over its pixels, or null.
         */
        public PhotoValue result;
        public ReferenceCounted<RawPixelData> pixelData;
        private AvatarReference avatarReference;
        public final PhotoCallback callback;
        private ContactInfoKey contactInfoKey;
        public final PhotoResultCallback resultCallback;
        private Dimension dimension;
        /**
         * True only for the request built by loadPhoto; it makes fetch use getUnchecked rather
         * than get.
         */
        private boolean synchronous;
        private ContactPhotoLoader owner;
        /**
         * Flips to true in setResult. run() uses it to tell the background step from the delivery
         * step.
         */
        private boolean done;


        /**
         * The only constructor that makes a synchronous request.
         */
        public PhotoRequest(AccountId sourceAccountId, String name, AclType.Scope scope, Dimension dimension) {
            super();
            owner = ContactPhotoLoader.this;
            this.synchronous = false;
            this.target = null;
            this.contactId = 0L;
            this.contactInfoKey = new ContactInfoKey(sourceAccountId, name, scope);
            this.dimension = dimension;
            this.callback = null;
            this.resultCallback = null;
            this.result = null;
            this.done = false;
            this.pixelData = null;
            this.synchronous = true;
        }
        public PhotoRequest(AccountId sourceAccountId, String name, AclType.Scope scope, Dimension dimension, PhotoResultCallback resultCallback) {
            super();
            owner = ContactPhotoLoader.this;
            this.synchronous = false;
            this.target = null;
            this.contactId = 0L;
            this.contactInfoKey = new ContactInfoKey(sourceAccountId, name, scope);
            this.dimension = dimension;
            this.callback = null;
            // A result callback is required in this mode, because deliver calls it in place of a
            // PhotoCallback.
            if (resultCallback == null) {
                throw new NullPointerException();
            }
            this.resultCallback = resultCallback;
            this.result = null;
            this.done = false;
            this.pixelData = null;
        }

        /**
         * Leaves avatarReference null, so fetch keys the photo by contact id.
         */
        PhotoRequest(Object target, long contactId, PhotoCallback callback) {
            super();
            owner = ContactPhotoLoader.this;
            this.synchronous = false;
            this.target = target;
            this.contactId = contactId;
            this.contactInfoKey = null;
            this.dimension = null;
            this.callback = callback;
            this.resultCallback = null;
            this.result = null;
            this.done = false;
            this.pixelData = null;
        }
        /**
         * contactId stays at its default of 0, so fetch keys the photo by the avatar reference.
         */
        PhotoRequest(Object target, AvatarReference avatarReference, PhotoCallback callback) {
            super();
            owner = ContactPhotoLoader.this;
            this.synchronous = false;
            this.target = target;
            this.avatarReference = avatarReference;
            this.contactInfoKey = null;
            this.dimension = null;
            this.callback = callback;
            this.resultCallback = null;
            this.result = null;
            this.done = false;
            this.pixelData = null;
        }

        private final void setResult(PhotoValue value) {
            // A request can take a result only once; a second call throws IllegalStateException.
            boolean b = this.done ? false : true;
            if (!b) {
                throw new IllegalStateException();
            }
            else {
                // A null value, or one without pixels, gives null pixel data, which deliver turns
                // into a null bitmap.
                ReferenceCounted<RawPixelData> reference = value == null || value.pixelData == null ? null : new ReferenceCounted<RawPixelData>(value.pixelData);
                this.pixelData = reference;
                this.result = value;
                this.done = true;
            }
        }

        final void fetch() {
            ContactInfo contactInfo = null;
            // The lock is the contactInfoCache object, shared by every request of this loader.
            // Both cache lookups for one request therefore happen without another request's fetch
            // in between.
            synchronized (owner.contactInfoCache) {
                // Fetch the ContactInfo to find the contact id or avatar reference.
                if (this.contactInfoKey != null) {
                    if (this.synchronous) {
                        contactInfo = owner.contactInfoCache.getUnchecked(this.contactInfoKey);
                    } else {
                        // Asynchronous requests treat an ExecutionException as no contact, which
                        // leads to the no-photo result below.
                        try {
                            contactInfo = owner.contactInfoCache.get(this.contactInfoKey);
                        } catch (ExecutionException e) {
                            contactInfo = null;
                        }
                    }
                    // A missing contact leaves the id and avatar as the constructor set them.
                    if (contactInfo != null) {
                        this.contactId = contactInfo.id;
                        this.avatarReference = contactInfo.avatar;
                    }
                }

                // Without a contact id or avatar reference there is no photo to load.
                if (this.contactId == 0 && this.avatarReference == null) {
                    setResult(null);
                }
                else {
                    // Fetch the photo.
                    PhotoKey photoKey = this.avatarReference == null ?
                            new PhotoKey(this.contactId, this.dimension)
                            :
                            new PhotoKey(this.avatarReference, this.dimension);
                    PhotoValue photo;
                    if (this.synchronous) {
                        photo = owner.photoCache.getUnchecked(photoKey);
                    } else {
                        try {
                            photo = owner.photoCache.get(photoKey);
                        } catch (ExecutionException e) {
                            photo = null;
                        }
                    }

                    // A photo load that threw ExecutionException reaches here as null and delivers
                    // no pixels.
                    setResult(photo);
                }
            }
        }

        @Override
        public final void run() {
            // The first call, on the background thread, fetches and then posts this same request
            // to the main thread, where the second call delivers.
            if (!done) {
                ContactPhotoLoader loader = this.owner;
                this.fetch();
                loader.mainHandler.post(this);
            }
            else {
                ContactPhotoLoader.deliver(this);
            }
        }
    }

    /**
     * Cached photo: pixels in reference-counted RawPixelData, released through rawPixelRecycler,
     * with their width and height. A null bitmap gives 0 by 0 and no pixels.
     */
    static final class PhotoValue {
        public ReferenceCounted<RawPixelData> pixelData;
        public final int width;
        public final int height;

        public PhotoValue(PhotoKey key, Bitmap bitmap) {
            super();
            if (bitmap == null) {
                this.width = 0;
                this.height = 0;
                this.pixelData = null;
            }
            else {
                // Without a requested size, the decoded bitmap is kept at its own size.
                if (key.dimension != null) {
                    Dimension dimensions = key.dimension;
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Scales and crops to the requested size. For example, a decoded 200 by 100
                    // bitmap with a 48 by 48 dimension becomes 48 by 48, and width and height
                    // below record 48.
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, dimensions.width, dimensions.height, 2);
                    if (bitmap.getWidth() != dimensions.width || bitmap.getHeight() != dimensions.height) {
                        int reqWidth = dimensions.width;
                        int reqHeight = dimensions.height;
                        int resultWidth = bitmap.getWidth();
                        int resultHeight = bitmap.getHeight();
                        StringBuilder sb = new StringBuilder(149);
                        sb.append("Bitmap resized incorrectly. Original size: ").append(width).append(", ").append(height).append(" Requested size: ").append(reqWidth).append(", ").append(reqHeight).append(" Resultant size: ").append(resultWidth).append(", ").append(resultHeight);
                        // A mismatch is only logged, at error level, when LogConfig.level is 6 or
                        // lower; the bitmap is kept at whatever size it came out.
                        if (6 >= LogConfig.level) {
                            Log.e("ContactPhotoLoader", sb.toString());
                        }
                    }
                }
                this.width = bitmap.getWidth();
                this.height = bitmap.getHeight();
                RawPixelData rawPixelData = new RawPixelData(ImageType.STATIC);
                rawPixelData.loadFromBitmap(bitmap);
                this.pixelData = new ReferenceCounted<RawPixelData>(rawPixelData, ContactPhotoLoader.rawPixelRecycler);
            }
        }
    }

    public interface PhotoResultCallback {
        void onPhotoResult(ReferenceCounted<RawPixelData> pixelData);
    }

    /**
     * Key for photoCache: either a contact id or an avatar reference, plus an optional size. The
     * avatar constructor sets the id to 0.
     */
    static final class PhotoKey {
        public final long contactId;
        public final Dimension dimension;
        public final AvatarReference avatarReference;

        public PhotoKey(long contactId, Dimension dimension) {
            super();
            this.contactId = contactId;
            this.dimension = dimension;
            this.avatarReference = null;
        }

        public PhotoKey(AvatarReference avatarReference, Dimension dimension) {
            super();
            this.avatarReference = avatarReference;
            this.dimension = dimension;
            this.contactId = 0L;
        }

        @Override
        public final boolean equals(Object o) {
            boolean result = this == o ? true : false;
            if (!result) {
                if (o == null) {
                    return false;
                }
                else if (this.getClass() != o.getClass()) {
                    return false;
                }
                else {
                    ContactPhotoLoader.PhotoKey other = (ContactPhotoLoader.PhotoKey)o;
                    // Size and avatar reference are compared null-safely, then the contact ids
                    // must match.
                    if (this.dimension == null) {
                        if (other.dimension != null) {
                            return false;
                        }
                    }
                    else if (!this.dimension.equals(other.dimension)) {
                        return false;
                    }

                    if (this.avatarReference == null) {
                        if (other.avatarReference != null) {
                            return false;
                        }
                    }
                    else if (!this.avatarReference.equals(other.avatarReference)) {
                        return false;
                    }

                    result = this.contactId == other.contactId;
                }
            }

            return result;
        }

        @Override
        public final int hashCode() {
            int avatarHash = 0;
            int dimensionHash = (this.dimension == null ? 0 : this.dimension.hashCode()) + 31;
            if (this.avatarReference != null) {
                avatarHash = this.avatarReference.hashCode();
            }

            // Mixes size, avatar and id with factor 31, and the id folds its high and low 32 bits.
            // Example: no size, no avatar and id 5 gives ((0 + 31) * 31 + 0) * 31 + 5 = 29796.
            return (dimensionHash * 31 + avatarHash) * 31 + ((int)(this.contactId ^ (this.contactId >>> 32)));
        }
    }
}
