/*
 * Click handler for declining the offer. It records the user selection for the fragment's account,
 * logs event 2342, then requests the change from SHOWING_OFFER to NOT_SHOWING.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.hats.SurveyHolderFragment;

public final class SurveyNotNowClickListener implements View.OnClickListener {
   private SurveyHolderFragment fragment;

   public SurveyNotNowClickListener(SurveyHolderFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      SurveyHolderFragment holder = this.fragment;
      holder.userSelection.setUserSelection(holder.account);
      holder.logEvent(2342);
      holder.changeState(SurveyHolderFragment.State.SHOWING_OFFER, SurveyHolderFragment.State.NOT_SHOWING);
   }
}
