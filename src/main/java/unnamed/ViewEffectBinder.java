package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * (Re)binds extra view effects to the view.
 */
public final class ViewEffectBinder {

    /**
     * Mutable context associated with a given binding.
     */
    public static final class BindState {
        public final ItemViewEffects bindings;
        public boolean force;

        public BindState(ItemViewEffects bindings) {
            this.bindings = bindings;
        }
    }

    /**
     * Binds extra view effects to the given view, as well as to its children.
     */
    public final void bindView(View view, BindState state) {
        // Invisible and gone views are skipped, together with their whole subtree.
        boolean matched = false;
        if (view.getVisibility() == View.VISIBLE) {
            matched = true;
            // An effect registered for the view's id takes precedence over the generic title and
            // image effects.
            ViewEffect viewEffect = state.bindings.effects.get(view.getId());
            if (viewEffect != null) {
                viewEffect.apply(view, state.force);
            } else if (view instanceof TextView) {
                state.bindings.titleEffect.apply(view, state.force);
            } else if (view instanceof ImageView
                    && ((ImageView) view).getDrawable() != null) {
                state.bindings.imageEffect.apply(view, state.force);
            }

        }
        // Children are visited only when the parent is visible.
        if (matched && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindView(group.getChildAt(i), state);
            }
        }
    }
}
