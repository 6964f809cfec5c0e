/*
 * Binds contact thumbnails to ImageViews. bindEntryThumbnail picks a label from the contact's
 * display name or first e-mail, tags the view with the contact's timestamp, and passes the label
 * to bindThumbnailUrl, which installs a new FadeImageDrawable. When a photo later arrives through
 * onPhotoLoaded, it replaces the drawable only if the view's tag still matches, so a view rebound
 * to another contact ignores stale results.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

public final class ThumbnailBinder implements ContactPhotoLoader.PhotoCallback {
    /**
     * Copied into each new drawable's isCircular flag.
     */
    private boolean fadeEnabled = true;

    public ThumbnailBinder() {
        this((byte) 0);
    }

    public ThumbnailBinder(byte b) {
    }

    public final void bindEntryThumbnail(ImageView imageView, ContactInfo contactInfo, boolean fadeIn) {
        String str;
        // A null contact clears the tag, so a later onPhotoLoaded for this view finds a null tag
        // and drops the bitmap; the label is empty.
        if (contactInfo == null) {
            imageView.setTag(null);
            str = "";
        } else {
            String contactName = contactInfo.displayName;
            String firstEmail = null;
            if (contactInfo.emails != null) {
                firstEmail = contactInfo.emails.get(0);
            }
            // Prefer the display name, then the first e-mail address.
            if (!TextUtils.isEmpty(contactName)) {
                str = contactName;
            } else {
                str = TextUtils.isEmpty(firstEmail) ? "" : firstEmail;
            }
            imageView.setTag(Long.valueOf(contactInfo.timestamp));
        }
        bindThumbnailUrl(imageView, str, fadeIn);
    }

    public final void bindThumbnailUrl(ImageView imageView, String str, boolean fadeIn) {
        FadeImageDrawable fadeImageDrawable = new FadeImageDrawable(imageView.getResources());
        // With fadeIn the drawable fades from nothing to the new URL in 4 steps; without it, current
        // and next are the same URL.
        if (fadeIn) {
            fadeImageDrawable.displayName = null;
            fadeImageDrawable.identifier = str;
            fadeImageDrawable.contactType = 4;
            fadeImageDrawable.scale = 0.6f;
        } else {
            fadeImageDrawable.displayName = str;
            fadeImageDrawable.identifier = str;
        }
        fadeImageDrawable.isCircular = this.fadeEnabled;
        imageView.setImageDrawable(fadeImageDrawable);
        imageView.invalidate();
    }

    @Override
    public final void onPhotoLoaded(Object obj, long j, Bitmap bitmap) {
        if (obj instanceof ImageView) {
            ImageView imageView = (ImageView) obj;
            // Long.equals compares values. A tag of 42L with j of 42 sets the bitmap, while j of
            // 41 or a null bitmap leaves the drawable in place.
            if (bitmap != null && imageView.getTag() != null && imageView.getTag().equals(Long.valueOf(j))) {
                imageView.setImageBitmap(bitmap);
                return;
            }
            return;
        }
        // Any target that is not an ImageView is rejected.
        throw new IllegalArgumentException();
    }
}
