package unnamed;

import android.graphics.drawable.Drawable;

/** Defines to set and get a {@link Drawable}. */
public interface WrappingDrawable {

    /** Sets the {@code drawable}. */
    void setDrawable(final Drawable value);

    /** Returns the drawable. */
    Drawable getDrawable();
}
