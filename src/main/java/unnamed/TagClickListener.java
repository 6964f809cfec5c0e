/*
 * Reports a click on a card as an item click at the position that CommentCardBinder stored in the
 * view's position_tag.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class TagClickListener implements View.OnClickListener {
    private AdapterView.OnItemClickListener itemClickListener;

    public TagClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException when the tag was never set on this view.
        int intValue = ((Integer) view.getTag(R.id.position_tag)).intValue();
        itemClickListener.onItemClick(null, null, intValue, -1L);

    }
}
