/*
 * Binds a help card into RecyclerView rows. Each holder wraps an empty FrameLayout, and binding
 * asks the card for its view and moves that view into the frame.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class HelpCardViewBinder implements DocListViewAdapterDelegate<RecyclerView.ViewHolder, HelpCard> {

    static final class HelpCardViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after the super constructor, so itemView is already the new
         * FrameLayout here.
         */
        public final FrameLayout frame = (FrameLayout) itemView;

        public HelpCardViewHolder(Context context) {
            super(new FrameLayout(context));
        }
    }

    @Override
    public final void bindView(RecyclerView.ViewHolder uVar, HelpCard obj) {
        HelpCardViewHolder helpCardViewHolder = (HelpCardViewHolder) uVar;
        HelpCard helpCard = obj;
        FrameLayout frameLayout = helpCardViewHolder.frame;
        View createView = helpCard.createView(frameLayout.getContext(), frameLayout);
        // Does nothing when the view already sits in this frame. Otherwise the frame is cleared
        // and the view is detached from any old parent first, since Android refuses to add a view
        // that still has a parent.
        if (createView.getParent() != frameLayout) {
            frameLayout.removeAllViews();
            if (createView.getParent() != null) {
                ((ViewGroup) createView.getParent()).removeView(createView);
            }
            helpCardViewHolder.frame.addView(createView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup viewGroup) {
        return new HelpCardViewHolder(context);
    }
}
