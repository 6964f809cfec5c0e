/*
 * On click, opens the holder's current pager item's discussion through its controller, doing
 * nothing while that item has no selection spec.
 */
package unnamed;

import android.view.View;

final class AnchorClickListener implements View.OnClickListener {
    private PagerItem.ViewHolder itemHolder;

    AnchorClickListener(PagerItem.ViewHolder viewHolder) {
        itemHolder = viewHolder;
    }
    @Override
    public final void onClick(View view) {
        PagerItem item = itemHolder.item;
        if (item.spec != null) {
            item.controller.openDiscussion(item.spec);
        }
    }
}
