/*
 * Hides a view while it is selected and shows it fully otherwise, by setting its alpha to 0 or 1.
 */
package unnamed;

import android.view.View;

public final class AlphaFadeEffect
    implements ViewEffect
{
    @Override
    public final void apply(View view, boolean selected)
    {
        float alpha;
        if (selected)
        {
            alpha = 0.0f;
        }
        else
        {
            alpha = 1.0f;
        }
        view.setAlpha(alpha);
    }
}
