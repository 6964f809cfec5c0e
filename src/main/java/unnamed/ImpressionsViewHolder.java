/*
 * Holds the three text views of one impressions row, looking them up once when the holder is made
 * so that binding only sets text.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class ImpressionsViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView countView;
    public final TextView subtitleView;

    public ImpressionsViewHolder(View itemView) {
        super(itemView);
        // The lookups assume the inflated row layout contains these view ids; the views are cast
        // to TextView.
        this.titleView = (TextView) itemView.findViewById(2131690267);
        this.countView = (TextView) itemView.findViewById(2131690268);
        this.subtitleView = (TextView) itemView.findViewById(2131690269);
    }
}
