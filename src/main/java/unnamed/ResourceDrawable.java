package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourceDrawable implements DrawableSource {
    /**
     * Shared instance for id 0, which getDrawable turns into null. of() returns it so that every
     * empty source is this one object.
     */
    public static final DrawableSource EMPTY = new ResourceDrawable(0);
    private int resourceId;

    private ResourceDrawable(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Returns a {@link DrawableSource} that will provide the Drawable associated
     * with the provided resourceId
     */
    public static DrawableSource of(int resourceId) {
        if (resourceId == 0) {
            return EMPTY;
        } else {
            return new ResourceDrawable(resourceId);
        }
    }

    /**
     * Returns the Drawable for this holder's resource id.
     * If this holder has an empty resource id (0), then this will return null.
     */
    public final Drawable getDrawable(Resources resources) {
        // An id of 0 never reaches Resources, which would throw for it.
        if (!(this.resourceId != 0)) {
            return null;
        }
        return resources.getDrawable(this.resourceId);
    }

    public final boolean hasDrawable() {
        return this.resourceId != 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceDrawable)) {
            return false;
        }
        // Compares by id only, so two sources made with the same id through of() are equal.
        return this.resourceId == ((ResourceDrawable) obj).resourceId;
    }

    public final int hashCode() {
        return Integer.valueOf(this.resourceId).hashCode();
    }
}
