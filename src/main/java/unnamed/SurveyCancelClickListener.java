/*
 * Click handler that requests the holder fragment's change from SHOWING_SURVEY back to
 * SHOWING_OFFER. Unlike the other survey buttons, it logs no event and records no user selection.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.hats.SurveyHolderFragment;

public final class SurveyCancelClickListener implements View.OnClickListener {
   private SurveyHolderFragment fragment;

   public SurveyCancelClickListener(SurveyHolderFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      this.fragment.changeState(SurveyHolderFragment.State.SHOWING_SURVEY, SurveyHolderFragment.State.SHOWING_OFFER);
   }
}
