/*
 * Animatable property for the alpha of the thumbnail layer inside a LayeredThumbnailView's layered
 * drawable. Float values are scaled by 255 to and from the alpha of bitmap, shader or color
 * drawables. Any other layer type is logged; set leaves it unchanged, and get reads it as fully
 * opaque.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.util.Property;
import android.view.View;

import com.google.android.apps.docs.view.LayeredThumbnailView;

public final class ThumbnailAlphaProperty extends Property<View, Float> {
    public ThumbnailAlphaProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public final void set(View obj, Float value) {
        View view = obj;
        float thumbnailAlpha = value.floatValue();
        LayerDrawable layers = (LayerDrawable) ((LayeredThumbnailView) view).getDrawable();
        // Mutating first keeps the alpha change from reaching other views that share the same
        // drawable state.
        layers.mutate();
        Drawable thumbnailLayer = layers.findDrawableByLayerId(R.id.layer_thumbnail);
        // The product is truncated, so 0.5 gives 127 and 1.0 gives 255.
        int alphaPercent = (int) (255.0f * thumbnailAlpha);
        if (thumbnailLayer instanceof BitmapDrawable) {
            ((BitmapDrawable) thumbnailLayer).setAlpha(alphaPercent);
            return;
        }
        if (thumbnailLayer instanceof ShaderDrawable) {
            ((ShaderDrawable) thumbnailLayer).setAlpha(alphaPercent);
            return;
        }
        if (thumbnailLayer instanceof ColorDrawable) {
            ((ColorDrawable) thumbnailLayer).setAlpha(alphaPercent);
            return;
        }
        String className = String.valueOf(thumbnailLayer.getClass());
        // The message names the drawable class that has no handling here.
        String concat = className.length() != 0 ? "Not implemented set for ".concat(className) : new String("Not implemented set for ");
        if (6 >= LogConfig.level) {
            Log.e("LayeredThumbnailView", concat);
        }
    }

    @Override
    public final Float get(View obj) {
        float thumbnailAlpha;
        View view = obj;
        Drawable thumbnailLayer = ((LayerDrawable) ((LayeredThumbnailView) view).getDrawable()).findDrawableByLayerId(R.id.layer_thumbnail);
        if (thumbnailLayer instanceof BitmapDrawable) {
            // A bitmap drawable keeps its alpha on its paint, so it is read from there.
            thumbnailAlpha = ((BitmapDrawable) thumbnailLayer).getPaint().getAlpha() / 255.0f;
        } else if (thumbnailLayer instanceof ShaderDrawable) {
            thumbnailAlpha = ((ShaderDrawable) thumbnailLayer).getAlpha() / 255.0f;
        } else if (thumbnailLayer instanceof ColorDrawable) {
            thumbnailAlpha = ((ColorDrawable) thumbnailLayer).getAlpha() / 255.0f;
        } else {
            String className = String.valueOf(thumbnailLayer.getClass());
            String concat = className.length() != 0 ? "Not implemented get for ".concat(className) : new String("Not implemented get for ");
            if (6 >= LogConfig.level) {
                Log.e("LayeredThumbnailView", concat);
            }
            // A layer type with no alpha accessor here reads as fully opaque, 1.0.
            thumbnailAlpha = 1.0f;
        }
        return Float.valueOf(thumbnailAlpha);
    }
}
