/*
 * Produces a circular FadeImageDrawable for a string model, using the string as both the display
 * name and the identifier.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class StringDrawableGenerator implements DrawableGenerator {
    private Resources resources;

    public StringDrawableGenerator(Resources resources) {
        if (resources == null) {
            throw new NullPointerException();
        } else {
            this.resources = resources;
        }
    }

    @Override
    public final Drawable createDrawable(Object obj) {
        // A non-String model throws ClassCastException; every call builds a new drawable.
        String str = (String) obj;
        FadeImageDrawable fadeImageDrawable = new FadeImageDrawable(this.resources);
        fadeImageDrawable.displayName = str;
        fadeImageDrawable.identifier = str;
        fadeImageDrawable.isCircular = true;
        return (Drawable) fadeImageDrawable;
    }
}
