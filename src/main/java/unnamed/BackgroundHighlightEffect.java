package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Swaps the view background for a flat tint while selected and restores the saved drawable
 * afterwards.
 */
public final class BackgroundHighlightEffect
    implements ViewEffect
{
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
            // The original background is stashed on the view itself, so one instance can serve
            // many views.
            view.setTag(R.id.selection_view_original_background, view.getBackground());
            view.setBackgroundColor(this.tintColor);
        }
        else
        {
            Drawable originalDrawable = (Drawable) view.getTag(R.id.selection_view_original_background);
            // Nothing is restored if there was no prior select, which makes a repeated deselect
            // harmless.
            if (originalDrawable != null)
            {
                view.setBackgroundDrawable(originalDrawable);
                view.setTag(R.id.selection_view_original_background, null);
            }
        }
    }
}
