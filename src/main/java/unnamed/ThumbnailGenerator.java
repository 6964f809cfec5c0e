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

/**
 * Builds upload previews from MediaStore thumbnails when possible, otherwise by sampled decoding
 * of the source stream.
 */
final class ThumbnailGenerator {
    private MetadataHelper metadataHelper;
    private ContentResolver resolver;
    private ContextHolder activityContext;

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
     * The sample size must be at least 1; a null decode result throws, and the stream is closed on
     * every path.
     */
    private final Bitmap decodeSampled(Uri uri, int i, int i2) throws IOException {
        InputStream openInputStream = this.resolver.openInputStream(uri);
        try {
            boolean z = i2 > 0;
            if (z) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = i2;
                Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream, null, options);
                boolean z2 = decodeStream != null;
                if (z2) {
                    return new BitmapHolder(decodeStream).rotate(i).bitmap;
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
     * Returns clockwise degrees: the MediaStore orientation column for MediaStore URIs plus the
     * EXIF rotation for file URIs; non-image, non-video types return 0.
     */
    public final int getOrientation(Uri uri, String str) {
        int i = 0;
        boolean z = (DocInfoByMimeType.IMAGE.equals(str == null ? null : DocInfoByMimeType.fromMimeType(str)) || DocInfoByMimeType.VIDEO.equals(str == null ? null : DocInfoByMimeType.fromMimeType(str))) ? false : true;
        if (z) {
            return 0;
        }
        Uri uri2 = null;
        // The first MediaStore type whose path segments prefix the URI's segments marks it as a
        // MediaStore URI.
        for (MediaStoreUtilities.MediaStoreType mediaStoreType : MediaStoreUtilities.MediaStoreType.values()) {
            List pathSegments = uri.getPathSegments();
            boolean z2 = pathSegments.size() >= mediaStoreType.pathSegments.size() && mediaStoreType.pathSegments.equals(pathSegments.subList(0, mediaStoreType.pathSegments.size()));
            if (z2) {
                uri2 = mediaStoreType.contentUri;
                break;
            }
        }
        int i2 = uri2 != null ? 1 : 0;
        if (i2 != 0) {
            i = this.metadataHelper.getIntValue(uri, "orientation");
        }
        // EXIF is read only for file URIs, since it needs a filesystem path.
        if (!((uri == null || uri.getScheme() == null) ? false : "file".equals(uri.getScheme()))) {
            return i;
        }
        try {
            // EXIF values 3, 6 and 8 map to 180, 90 and 270 degrees; other values, including
            // mirrored ones, add nothing.
            switch (new ExifInterface(uri.getPath()).getAttributeInt("Orientation", 0)) {
                case 3:
                    return i + 180;
                case 6:
                    return i + 90;
                case 8:
                    return i + 270;
                default:
                    return i;
            }
        } catch (IOException e) {
            return i;
        }
    }

    /**
     * Returns null for types other than image and video, and for videos without storage permission
     * or a positive id.
     */
    public final Bitmap getThumbnail(Uri uri, int i, String str) {
        Bitmap bitmap;
        long longValue;
        boolean z = false;
        boolean equals;
        // Below API 23 the permission is granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || this.activityContext.context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
            z = true;
        }
        boolean z2 = z;
        if (z2) {
            equals = DocInfoByMimeType.VIDEO.equals(str == null ? null : DocInfoByMimeType.fromMimeType(str));
            if (equals) {
                longValue = this.metadataHelper.getLongValue(uri, "_id");
                boolean z3 = longValue > 0;
                if (z3) {
                    bitmap = MediaStore.Video.Thumbnails.getThumbnail(this.resolver, longValue, 3, null);
                    return bitmap;
                } else {
                    return null;
                }
            }
        }
        equals = DocInfoByMimeType.IMAGE.equals(str == null ? null : DocInfoByMimeType.fromMimeType(str));
        if (!equals) {
            return null;
        }
        int orientation = getOrientation(uri, str);
        // The MediaStore thumbnail is stored unrotated, so the computed orientation is applied to
        // it.
        if (z2) {
            longValue = this.metadataHelper.getLongValue(uri, "_id");
            boolean z4 = longValue > 0;
            if (z4) {
                bitmap = MediaStore.Images.Thumbnails.getThumbnail(this.resolver, longValue, 3, null);
                if (bitmap != null) {
                    return new BitmapHolder(bitmap).rotate(orientation).bitmap;
                }
            }
        }
        try {
            Dimension decodeDimension = decodeDimension(uri);
            int i2 = 1;
            // Double the sample size while the halved image still covers the requested size on both sides.
            while (true) {
                boolean z5;
                // Example: a 4000x3000 image with i=500 stops at i2=4, because 3000/8=375 is below
                // 500, so decoding happens at a quarter of full size.
                if ((decodeDimension.width / (i2 << 1) < i ? 1 : null) != null || (decodeDimension.height / (i2 << 1) < i ? true : null) != null) {
                    z5 = true;
                } else {
                    z5 = false;
                }
                if (z5) {
                    return decodeSampled(uri, orientation, i2);
                }
                i2 <<= 1;
            }
        } catch (Exception e) {
            if (5 >= LogConfig.level) {
                Log.w("ThumbnailGenerator", "Could not open image for thumbnail creation", e);
            }
            return null;
        }
    }
}
