/*
 * Gathers the selection effects for one item's root view: a table of ViewEffects keyed by int,
 * plus a title effect and an image effect. Builder reads two colors from the view's resources and
 * creates one effect of each kind; title and image share the icon tint color, and the background
 * effect uses its own color. The constructor takes over the builder's registry table and those two
 * effects, and adds a ViewEffectBinder and a BindState that refers back to this object.
 */
package unnamed;

import android.content.res.Resources;
import android.util.SparseArray;
import android.view.View;

public final class ItemViewEffects
{
    public final ViewEffectBinder gestureDetector;
    public final ViewEffectBinder.BindState gestureListener;
    public final View rootView;
    public final SparseArray<ViewEffect> effects;
    public final TitleHighlightEffect titleEffect;
    public final ImageTintEffect imageEffect;

    public ItemViewEffects(Builder builder)
    {
        this.gestureDetector = new ViewEffectBinder();
        // BindState receives this while rootView, effects, titleEffect and imageEffect are still
        // unset.
        this.gestureListener = new ViewEffectBinder.BindState(this);
        this.rootView = builder.view;
        EffectRegistry.Builder effectsBuilder = builder.effectsBuilder;
        SparseArray<ViewEffect> effects;
        // A builder without a table yields an empty one.
        if (effectsBuilder.effects == null)
        {
            effects = new SparseArray<>();
        }
        else
        {
            // The builder's table is handed over as is; copyOnWrite makes any later write copy
            // first, so this table stays unchanged.
            effectsBuilder.copyOnWrite = true;
            effects = effectsBuilder.effects;
        }
        this.effects = effects;
        this.titleEffect = builder.titleEffect;
        this.imageEffect = builder.imageEffect;
    }

    public static final class Builder
    {
        public EffectRegistry.Builder effectsBuilder;
        public final TitleHighlightEffect titleEffect;
        public final ImageTintEffect imageEffect;
        public final BackgroundHighlightEffect backgroundEffect;
        public final AlphaFadeEffect alphaEffect;
        public View view;

        /**
         * The view must be non-null, since its resources supply both colors during construction.
         */
        public Builder(View view)
        {
            this.effectsBuilder = new EffectRegistry.Builder();
            this.view = view;
            Resources resources = view.getResources();
            int highligtColor = resources.getColor(R.color.selection_highlight_icon_tint);
            int backgroundHightlightColor = resources.getColor(R.color.selection_background_tint);
            this.titleEffect = new TitleHighlightEffect(highligtColor);
            this.imageEffect = new ImageTintEffect(highligtColor);
            this.backgroundEffect = new BackgroundHighlightEffect(backgroundHightlightColor);
            this.alphaEffect = new AlphaFadeEffect();
        }
    }
}
