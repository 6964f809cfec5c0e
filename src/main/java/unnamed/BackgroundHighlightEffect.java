/*
 * Tints a view's background while it is selected and restores the original when deselected,
 * keeping that original in a view tag between the two calls.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class BackgroundHighlightEffect
    implements ViewEffect
{
    /**
     * Stored in the tag when the view had no background, so that a saved null background differs
     * from nothing saved at all.
     */
    private static final Object NO_BACKGROUND = new Object();

    private int tintColor;

    public BackgroundHighlightEffect(int tintColor)
    {
        this.tintColor = tintColor;
    }

    @Override
    public final void apply(View view, boolean selected)
    {
        if (selected)
        {
            // Only the first selection saves, so selecting again does not overwrite the original
            // with the tint.
            if (view.getTag(R.id.selection_view_original_background) == null)
            {
                Drawable background = view.getBackground();
                view.setTag(R.id.selection_view_original_background, background != null ? background : NO_BACKGROUND);
            }
            view.setBackgroundColor(this.tintColor);
        }
        else
        {
            Object originalDrawable = view.getTag(R.id.selection_view_original_background);
            if (originalDrawable != null)
            {
                // The sentinel is not a Drawable, so it restores to no background; clearing the
                // tag lets the next selection save afresh.
                view.setBackgroundDrawable(originalDrawable instanceof Drawable ? (Drawable) originalDrawable : null);
                view.setTag(R.id.selection_view_original_background, null);
            }
        }
    }
}
