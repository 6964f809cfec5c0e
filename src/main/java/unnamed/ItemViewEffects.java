package unnamed;

import android.content.res.Resources;
import android.view.View;

/**
 * Bundles the effects applied to one item view together with its binder state.
 */
public final class ItemViewEffects
{
    public final ViewBinder2 gestureDetector;
    public final ViewBinder2.BindState gestureListener;
    public final View rootView;
    public final ImmutableSet<ViewEffect> effects;
    public final TitleHighlightEffect titleEffect;
    public final ImageTintEffect imageEffect;

    public ItemViewEffects(Builder builder)
    {
        this.gestureDetector = new ViewBinder2();
        this.gestureListener = new ViewBinder2.BindState(this);
        this.rootView = builder.view;
        ImmutableSet.Builder effectsBuilder = builder.effectsBuilder;
        ImmutableSet effects;
        // A builder that was never added to yields the shared empty set.
        if (effectsBuilder.contents == null)
        {
            effects = EmptyImmutableSet.INSTANCE;
        }
        else
        {
            // The builder's contents become the immutable set; copyOnWrite makes any later add
            // copy first, so this set stays unchanged.
            effectsBuilder.copyIfNeeded();
            effectsBuilder.copyOnWrite = true;
            effects = effectsBuilder.contents;
        }
        this.effects = effects;
        this.titleEffect = builder.titleEffect;
        this.imageEffect = builder.imageEffect;
    }

    public static final class Builder
    {
        public ImmutableSet.Builder<ViewEffect> effectsBuilder;
        public final TitleHighlightEffect titleEffect;
        public final ImageTintEffect imageEffect;
        public final BackgroundHighlightEffect backgroundEffect;
        public final AlphaFadeEffect alphaEffect;
        public View view;

        /**
         * One highlight color is shared by the title and image effects; the background uses its
         * own tint.
         */
        public Builder(View view)
        {
            this.effectsBuilder = ImmutableSet.builder();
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
