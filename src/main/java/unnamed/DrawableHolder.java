/*
 * Wraps a ready-made Drawable so it can be used wherever a DrawableSource is expected, ignoring
 * the Resources argument. The held drawable may be null, and equality and hashing follow it: two
 * holders of null are equal and hash to 0.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

// Wraps an instance of {@code Drawable}.
public final class DrawableHolder implements DrawableSource {
    private Drawable drawable;

    public DrawableHolder(Drawable drawable2) {
        this.drawable = drawable2;
    }

    @Override
    public final Drawable getDrawable(Resources resources) {
        // May return null, which callers can detect beforehand through hasDrawable.
        return this.drawable;
    }

    // Returns {@code true} if the {@code drawable} variable is not {@code null}.
    @Override
    public final boolean hasDrawable() {
        return this.drawable != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableHolder)) {
            return false;
        }
        Drawable drawable2 = ((DrawableHolder) obj).drawable;
        if (this.drawable == null) {
            if (drawable2 != null) {
                return false;
            }
        } else if (!this.drawable.equals(drawable2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        if (this.drawable == null) {
            i = 0;
        } else {
            i = this.drawable.hashCode();
        }
        return i;
    }
}
