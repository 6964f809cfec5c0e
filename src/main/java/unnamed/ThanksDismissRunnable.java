/*
 * Deferred task that hides the survey once it is showing its thanks state.
 */
package unnamed;

import com.google.android.apps.docs.hats.SurveyHolderFragment;

public final class ThanksDismissRunnable implements Runnable {
   private SurveyHolderFragment.SurveyViews owner;

   public ThanksDismissRunnable(SurveyHolderFragment.SurveyViews owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      SurveyHolderFragment.SurveyViews views = this.owner;
      // If the state has left SHOWING_THANKS by the time this runs, nothing happens, so a late run
      // cannot hide a newer survey state; views refresh only while the fragment is attached.
      if(views.fragment.state.equals(SurveyHolderFragment.State.SHOWING_THANKS)) {
         SurveyHolderFragment holder = views.fragment;
         holder.state = SurveyHolderFragment.State.NOT_SHOWING;
         if(holder.attached) {
            holder.updateState();
         }
      }

   }
}
