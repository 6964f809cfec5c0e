/*
 * Builds thumbnails for shared images and videos from content or file URIs. With storage read
 * permission it first asks MediaStore for a stored thumbnail by the item's _id. Images without one
 * are decoded from the stream at a power-of-two sample size chosen from their dimensions and the
 * target size. Rotation comes from getOrientation, which combines the MediaStore orientation
 * column with EXIF data for file URIs. Failures return null rather than throwing.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.google.android.apps.docs.utils.MediaStoreUtilities;
import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;
import com.google.android.libraries.docs.images.Dimension;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

final class ThumbnailGenerator {
    private MetadataHelper metadataHelper;
    private ContentResolver resolver;
    private ContextHolder activityContext;

    /**
     * Every argument must be non-null, or NullPointerException is thrown.
     */
    public ThumbnailGenerator(MetadataHelper metadataHelper, ContentResolver resolver, BitmapDecoder bitmapDecoder, MediaStoreUtilities mediaStoreUtilities, ContextHolder contextHolder) {
        this.metadataHelper = metadataHelper;
        if (metadataHelper == null) {
            throw new NullPointerException();
        }
        this.resolver = resolver;
        if (resolver == null) {
            throw new NullPointerException();
        } else if (bitmapDecoder == null) {
            throw new NullPointerException();
        } else if (mediaStoreUtilities == null) {
            throw new NullPointerException();
        } else {
            this.activityContext = contextHolder;
            if (contextHolder == null) {
                throw new NullPointerException();
            }
        }
    }

    /**
     * Decodes the whole stream at the given sample factor and rotates the result; a factor below 1
     * or an undecodable stream throws IllegalArgumentException, and the stream is closed in every
     * case.
     */
    private final Bitmap decodeSampled(Uri uri, int rotationDegrees, int sampleFactor) throws IOException {
        InputStream openInputStream = this.resolver.openInputStream(uri);
        try {
            boolean isPositive = sampleFactor > 0;
            if (isPositive) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sampleFactor;
                Bitmap decoded = BitmapFactory.decodeStream(openInputStream, null, options);
                boolean isDecoded = decoded != null;
                if (isDecoded) {
                    return new BitmapHolder(decoded).rotate(rotationDegrees).bitmap;
                }
                throw new IllegalArgumentException(String.valueOf("Failed decoding bitmap"));
            }
            throw new IllegalArgumentException(String.valueOf("Need sampleSize >= 1"));
        } finally {
            if (openInputStream != null) {
                openInputStream.close();
            }
        }
    }

    /**
     * Reads only the image dimensions from its own stream, so getThumbnail opens the URI a second
     * time for the sampled decode.
     */
    private final Dimension decodeDimension(Uri uri) throws IOException {
        InputStream openInputStream = this.resolver.openInputStream(uri);
        try {
            return BitmapDecoder.decodeDimensions(openInputStream);
        } finally {
            if (openInputStream != null) {
                openInputStream.close();
            }
        }
    }

    /**
     * Returns the rotation in degrees to apply; null, non-image and non-video MIME types give 0.
     */
    public final int getOrientation(Uri uri, String mimeType) {
        int rotationDegrees = 0;
        boolean isOtherType = (DocInfoByMimeType.IMAGE.equals(mimeType == null ? null : DocInfoByMimeType.fromMimeType(mimeType)) || DocInfoByMimeType.VIDEO.equals(mimeType == null ? null : DocInfoByMimeType.fromMimeType(mimeType))) ? false : true;
        if (isOtherType) {
            return 0;
        }
        Uri storeUri = null;
        // A URI counts as a MediaStore URI when its path segments begin with those of any
        // MediaStore type; only the fact of a match is used, not which store matched.
        for (MediaStoreUtilities.MediaStoreType mediaStoreType : MediaStoreUtilities.MediaStoreType.values()) {
            List pathSegments = uri.getPathSegments();
            boolean isPrefix = pathSegments.size() >= mediaStoreType.pathSegments.size() && mediaStoreType.pathSegments.equals(pathSegments.subList(0, mediaStoreType.pathSegments.size()));
            if (isPrefix) {
                storeUri = mediaStoreType.contentUri;
                break;
            }
        }
        int isMediaStore = storeUri != null ? 1 : 0;
        if (isMediaStore != 0) {
            // getIntValue yields 0 when the column is missing or unreadable.
            rotationDegrees = this.metadataHelper.getIntValue(uri, "orientation");
        }
        // EXIF data is read only for file: URIs, using the URI path.
        if (!((uri == null || uri.getScheme() == null) ? false : "file".equals(uri.getScheme()))) {
            return rotationDegrees;
        }
        try {
            // EXIF values 3, 6 and 8 add 180, 90 and 270 degrees to the MediaStore value; any
            // other value, a missing tag or an unreadable file leaves it unchanged. Example: a
            // file URI tagged 6 returns 90.
            switch (new ExifInterface(uri.getPath()).getAttributeInt("Orientation", 0)) {
                case 3:
                    return rotationDegrees + 180;
                case 6:
                    return rotationDegrees + 90;
                case 8:
                    return rotationDegrees + 270;
                default:
                    return rotationDegrees;
            }
        } catch (IOException e) {
            return rotationDegrees;
        }
    }

    public final Bitmap getThumbnail(Uri uri, int targetSize, String mimeType) {
        Bitmap bitmap;
        long mediaId;
        boolean permitted = false;
        boolean equals;
        // Before Android M storage permission is granted at install, so only later versions check
        // READ_EXTERNAL_STORAGE at runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || this.activityContext.context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
            permitted = true;
        }
        boolean hasPermission = permitted;
        if (hasPermission) {
            equals = DocInfoByMimeType.VIDEO.equals(mimeType == null ? null : DocInfoByMimeType.fromMimeType(mimeType));
            // Videos are handled only through MediaStore: a missing or non-positive _id returns
            // null, and without permission a video falls through to the image check below and also
            // returns null.
            if (equals) {
                mediaId = this.metadataHelper.getLongValue(uri, "_id");
                boolean hasId = mediaId > 0;
                if (hasId) {
                    bitmap = MediaStore.Video.Thumbnails.getThumbnail(this.resolver, mediaId, 3, null);
                    return bitmap;
                } else {
                    return null;
                }
            }
        }
        equals = DocInfoByMimeType.IMAGE.equals(mimeType == null ? null : DocInfoByMimeType.fromMimeType(mimeType));
        if (!equals) {
            return null;
        }
        // Orientation is computed once, before both image paths, so a MediaStore thumbnail and a
        // decoded image get the same rotation.
        int orientation = getOrientation(uri, mimeType);
        if (hasPermission) {
            mediaId = this.metadataHelper.getLongValue(uri, "_id");
            boolean hasId = mediaId > 0;
            if (hasId) {
                bitmap = MediaStore.Images.Thumbnails.getThumbnail(this.resolver, mediaId, 3, null);
                // A null MediaStore thumbnail falls through to decoding the image itself.
                if (bitmap != null) {
                    return new BitmapHolder(bitmap).rotate(orientation).bitmap;
                }
            }
        }
        try {
            Dimension imageSize = decodeDimension(uri);
            int sampleFactor = 1;
            // Double the sample size while the halved image still covers the requested size on both sides.
            while (true) {
                boolean halvedTooSmall;
                // Example: a 4000x3000 image with targetSize=500 stops at sampleFactor=4, because 3000/8=375 is below
                // 500, so decoding happens at a quarter of full size.
                if ((imageSize.width / (sampleFactor << 1) < targetSize ? 1 : null) != null || (imageSize.height / (sampleFactor << 1) < targetSize ? true : null) != null) {
                    halvedTooSmall = true;
                } else {
                    halvedTooSmall = false;
                }
                if (halvedTooSmall) {
                    // An image whose halved width or height is already below targetSize stops at
                    // sample factor 1 and is decoded at full size.
                    return decodeSampled(uri, orientation, sampleFactor);
                }
                sampleFactor <<= 1;
            }
        } catch (Exception e) {
            // Any failure, including IllegalArgumentException from decodeSampled or an unopenable
            // stream, is logged at warning level when enabled and gives null.
            if (5 >= LogConfig.level) {
                Log.w("ThumbnailGenerator", "Could not open image for thumbnail creation", e);
            }
            return null;
        }
    }
}
