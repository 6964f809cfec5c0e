/*
 * Serves as a data fetcher that turns a contact's avatar into a resized JPEG stream. loadData
 * reads the owner email and account from the fetch spec and looks up the contact info. It loads
 * photo bytes by avatar reference or, when there is none, by the contact timestamp, then scales
 * them to the spec's dimension and hands a byte stream to the callback. Each missing piece ends
 * the load through onLoadFailed with a FetchException instead of throwing. The stream field links
 * loadData to cleanup, which closes it later, and cancel does nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.fetching.AvatarFetchSpec;
import com.google.android.gms.people.model.AvatarReference;
import com.google.android.libraries.docs.images.Dimension;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A data loader from contact avatar API to create contact thumbnails.
 */

final class AvatarThumbnailFetcher implements DataFetcher<InputStream> {
    private ContactInfoProvider avatarSource;
    private BitmapPool bitmapPool;
    private AvatarFetchSpec fetchSpec;
    private ContactPhotoDataLoader photoSource;
    // The stream handed to the callback; closed in cleanup()
    private InputStream stream;

    /**
     * Every collaborator is required, and they are checked in declaration order, so the first null
     * one throws NullPointerException.
     */
    public AvatarThumbnailFetcher(BitmapPool bitmapPool2, ContactInfoProvider avatarSource2, ContactPhotoDataLoader photoSource2, AvatarFetchSpec fetchSpec2) {
        if (bitmapPool2 == null) {
            throw new NullPointerException();
        }
        this.bitmapPool = bitmapPool2;
        if (avatarSource2 == null) {
            throw new NullPointerException();
        }
        this.avatarSource = avatarSource2;
        if (photoSource2 == null) {
            throw new NullPointerException();
        }
        this.photoSource = photoSource2;
        if (fetchSpec2 == null) {
            throw new NullPointerException();
        }
        this.fetchSpec = fetchSpec2;
    }

    // Scales the existing photo to the given dimensions and encodes it as JPEG.
    private final byte[] scalePhoto(byte[] photoBytes, int targetWidth, int targetHeight) {
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
        // Filtering is off, so pixels are sampled without smoothing. An image already at the
        // target size may come back as the same object, which the recycle check below allows for.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeByteArray, targetWidth, targetHeight, false);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Compresses at quality 90 of 100. A failed compress returns null, which loadData reports
        // as a scaling failure.
        if (!createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)) {
            return null;
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so its IOException is ignored.
            byteArrayOutputStream.close();
        } catch (IOException e) {
        }
        // The decoded source bitmap is recycled outright unless scaling returned it as is, while
        // the scaled one goes back to the pool for reuse. Neither may be touched after this point.
        if (decodeByteArray != createScaledBitmap) {
            decodeByteArray.recycle();
        }
        this.bitmapPool.put(createScaledBitmap);
        return byteArray;
    }

    /**
     * If loadData failed before creating a stream, the field is still null and nothing is closed.
     */
    public final void cleanup() {
        // Closes the stream handed out by loadData.
        if (this.stream != null) {
            try {
                this.stream.close();
            } catch (IOException e) {
            }
        }
    }

    public final void cancel() {
    }

    public final void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> dataCallback) {
        // Without an owner email there is nothing to look up, so the load fails at once.
        String ownerEmail = this.fetchSpec.owner;
        if (ownerEmail == null) {
            dataCallback.onLoadFailed(new AvatarThumbnailFetcher.FetchException("No email for fetch spec."));
            return;
        }
        AccountId accountId = this.fetchSpec.accountId;
        ContactInfoProvider contactInfoProvider = this.avatarSource;
        AclType.Scope scope = AclType.Scope.USER;
        ContactInfo contactInfo = contactInfoProvider.getContactInfo(accountId, ownerEmail, scope);
        AvatarReference avatar = contactInfo.avatar;
        long timestamp = contactInfo.timestamp;
        // For example, contact info with a null avatar and a timestamp of 1500 leads to
        // loadContactPhoto(1500).
        byte[] contactPhoto = avatar == null ? this.photoSource.loadContactPhoto(timestamp) : this.photoSource.loadAvatarPhoto(avatar);
        if (contactPhoto == null) {
            dataCallback.onLoadFailed(new AvatarThumbnailFetcher.FetchException("Could not get photo data from contactInfo."));
            return;
        }
        Dimension dimension = this.fetchSpec.dimension;
        // Scales to the exact spec size regardless of shape, so a 200x100 photo with a 64x64
        // dimension comes out 64x64 and its aspect ratio changes.
        byte[] scalePhoto = scalePhoto(contactPhoto, dimension.width, dimension.height);
        if (scalePhoto == null) {
            dataCallback.onLoadFailed(new AvatarThumbnailFetcher.FetchException("Unable to scale contact photo data."));
            return;
        }
        // The stream is kept in a field so that cleanup can close it once the consumer is done.
        this.stream = new ByteArrayInputStream(scalePhoto);
        dataCallback.onDataReady(this.stream);
    }

    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    /**
     * Carries only a message and is used here to describe load failures to the callback.
     */
    static final class FetchException extends Exception {
        public FetchException(String str) {
            super(str);
        }
    }
}
