package unnamed;

import android.graphics.drawable.Drawable;

/** Defines to set and get a {@link Drawable}. */
public interface DrawableHolder2 {

    /** Sets the {@code drawable}. */
    void setDrawable(final Drawable value);

    /** Returns the drawable. */
    Drawable getDrawable();
}
