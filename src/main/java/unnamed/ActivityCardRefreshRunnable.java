/*
 * Wraps the card's notifyDataSetChanged in a Runnable so the refresh can be posted or scheduled to
 * run later.
 */
package unnamed;

import com.google.android.apps.docs.drive.detailspanel.ActivityCard;

public final class ActivityCardRefreshRunnable implements Runnable {

  private ActivityCard card;

  public ActivityCardRefreshRunnable(ActivityCard activityCard) {
    this.card = activityCard;
  }

  @Override
  public final void run() {
    card.notifyDataSetChanged();
  }

}
