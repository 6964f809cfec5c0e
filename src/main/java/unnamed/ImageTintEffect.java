/*
 * Tints an image view while it is selected and reverts it when it is deselected, using one
 * color-matrix filter built per color. On selection, if the view's tag holds no undo step, the
 * effect either replaces an existing color filter with the tint or, when the view has none, swaps
 * in a tinted mutated copy of the drawable. Either way it stores a matching Revertible in the tag.
 * Deselection runs that Revertible and clears the tag, so repeated selects change nothing and a
 * deselect without a prior select does nothing.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class ImageTintEffect
    implements ViewEffect
{
    private ColorFilter tintFilter;

    public ImageTintEffect(int color)
    {
        // The matrix adds the color's red, green and blue to each channel and sets alpha to the
        // source alpha minus the source red, so dark pixels take the color and white ones vanish.
        float[] cm = new float[20];
        cm[0] = 1;
        cm[1] = 0;
        cm[2] = 0;
        cm[3] = 0;
        // Offsets use the 0 to 255 channel scale: for a color with red 33, green 150 and blue 243,
        // an opaque black pixel becomes (33, 150, 243, 255), while an opaque white pixel gets
        // alpha 255 - 255 = 0.
        cm[4] = Color.red(color);
        cm[5] = 0;
        cm[6] = 1;
        cm[7] = 0;
        cm[8] = 0;
        cm[9] = Color.green(color);
        cm[10] = 0;
        cm[11] = 0;
        cm[12] = 1;
        cm[13] = 0;
        cm[14] = Color.blue(color);
        cm[15] = -1;
        cm[16] = 0;
        cm[17] = 0;
        cm[18] = 1;
        cm[19] = 0;
        this.tintFilter = new ColorMatrixColorFilter(cm);
    }

    @Override
    public final void apply(View view, boolean selected)
    {
        ImageView iconView = (ImageView) view;
        // This tag carries the state between calls: non-null means the view is currently tinted
        // and holds the way back.
        Revertible currentlyTinted = (Revertible) iconView.getTag(R.id.selection_view_tinting_revertible);
        if (selected)
        {
            // If the view is already tinted, the stored step is kept, because it alone records the
            // untinted state.
            if (currentlyTinted == null)
            {
                Revertible revertible;
                ColorFilter originalFilter = iconView.getColorFilter();
                if (originalFilter == null)
                {
                    revertible = null;
                }
                else
                {
                    iconView.setColorFilter(this.tintFilter);
                    revertible = new ColorFilterRestorer(iconView, originalFilter);
                }
                currentlyTinted = revertible;
                if (revertible == null)
                {
                    // No color filter to swap, so tint a mutated copy of the drawable instead
                    Drawable originalDrawable = iconView.getDrawable();
                    // Filtering a mutated copy leaves the original drawable, which is kept for
                    // restore, and anything sharing its constant state unaltered.
                    Drawable copyDrawable = originalDrawable.getConstantState().newDrawable().mutate();
                    copyDrawable.setColorFilter(this.tintFilter);
                    iconView.setImageDrawable(copyDrawable);
                    currentlyTinted = new DrawableRestorer(iconView, originalDrawable);
                }
                iconView.setTag(R.id.selection_view_tinting_revertible, currentlyTinted);
            }
        }
        else if (currentlyTinted != null)
        {
            currentlyTinted.restore();
            iconView.setTag(R.id.selection_view_tinting_revertible, null);
        }
    }

    /**
     * Undo action kept in the image view's tag; restore returns the view to how it looked before
     * tinting.
     */
    interface Revertible
    {
        public abstract void restore();
    }
}
