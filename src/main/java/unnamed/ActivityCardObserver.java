/*
 * Calls the card's notifyDataSetChanged whenever the adapter this observer is registered on
 * reports a change to its data.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.apps.docs.drive.detailspanel.ActivityCard;

public final class ActivityCardObserver extends RecyclerView.AdapterDataObserver {

  private ActivityCard card;

  public ActivityCardObserver(ActivityCard activityCard) {
    this.card = activityCard;
  }

  @Override
  public final void onChanged() {
    card.notifyDataSetChanged();
  }
}
