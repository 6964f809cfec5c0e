/*
 * Loading contract shared by the wrappers: a generic load into a target with placeholder and error
 * drawables, a sized preload without a target, and a bitmap load, each reporting through an
 * optional listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface ImageLoader {
    <T> ImageRequest loadGeneric(Context context, Object model, Class<T> resourceClass, ImageTarget<T> target, ImageRequestListener<T> listener, Drawable placeholderDrawable, Drawable errorDrawable, LoadOptions<T> options);

    <T> void preload(Context context, Object model, Class<T> resourceClass, int width, int height, ImageRequestListener<T> listener, LoadOptions<T> options);

    ImageRequest loadBitmap(Context context, Object model, ImageTarget<Bitmap> target, ImageRequestListener<Bitmap> listener);
}
