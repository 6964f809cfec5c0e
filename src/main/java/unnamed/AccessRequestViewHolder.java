package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one card of the notifications screen, as every notification renderer fills them:
 * the sender's photo, an optional description line, title, body, the rows of the items the card
 * is about, quick actions, and the time.
 */
public final class AccessRequestViewHolder extends RecyclerView.ViewHolder {

  public final ImageView avatarView;
  private final TextView descriptionView;
  public final TextView titleView;
  public final TextView bodyView;
  public final ViewGroup itemsContainer;
  public final View quickActionWrapper;
  public final ViewGroup quickActionContainer;
  public final TextView timestampView;

  private AccessRequestViewHolder(View itemView) {
    super(itemView);
    avatarView = (ImageView) itemView.findViewById(R.id.notification_card_avatar);
    descriptionView = (TextView) itemView.findViewById(R.id.notification_card_description);
    titleView = (TextView) itemView.findViewById(R.id.notification_card_title);
    bodyView = (TextView) itemView.findViewById(R.id.notification_card_body);
    itemsContainer = (ViewGroup) itemView.findViewById(R.id.notification_card_items);
    quickActionWrapper = itemView.findViewById(R.id.notification_card_quick_action_wrapper);
    quickActionContainer =
        (ViewGroup) itemView.findViewById(R.id.notification_card_quick_action_container);
    timestampView = (TextView) itemView.findViewById(R.id.notification_card_timestamp);
  }

  public static AccessRequestViewHolder create(LayoutInflater inflater, ViewGroup parent) {
    return new AccessRequestViewHolder(
        inflater.inflate(R.layout.notification_card, parent, false));
  }

  /** Shows the line above the title; a null description hides it. */
  public final void setDescription(String description) {
    descriptionView.setText(description);
    descriptionView.setVisibility(description == null ? View.GONE : View.VISIBLE);
  }
}
