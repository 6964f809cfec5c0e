/*
 * Click handler for the survey button. It logs event 2340 on the holder fragment, then requests
 * the change from SHOWING_OFFER to SHOWING_SURVEY through changeState.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.hats.SurveyHolderFragment;

public final class ShowSurveyClickListener implements View.OnClickListener {
   private SurveyHolderFragment fragment;

   public ShowSurveyClickListener(SurveyHolderFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      SurveyHolderFragment holder = this.fragment;
      holder.logEvent(2340);
      holder.changeState(SurveyHolderFragment.State.SHOWING_OFFER, SurveyHolderFragment.State.SHOWING_SURVEY);
   }
}
