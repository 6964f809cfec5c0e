/*
 * RecyclerView holder that looks up a flag row's title, icon and subtitle views once, at
 * construction; views that are missing are stored as null without checks.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class FlagViewHolder extends RecyclerView.ViewHolder {
  public final TextView title;
  public final ImageView thumbnail;
  public final TextView subtitle;

  public FlagViewHolder(View itemView) {
    super(itemView);
    this.title = (TextView) itemView.findViewById(2131690264);
    this.thumbnail = (ImageView) itemView.findViewById(2131690265);
    this.subtitle = (TextView) itemView.findViewById(2131690266);
  }
}
