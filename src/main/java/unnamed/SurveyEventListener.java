/*
 * Passes survey callbacks on to the SurveyHolderFragment as state changes. Ready moves from
 * fetching to the offer, cancel returns from the survey to the offer, completion leads either to
 * thanks or to hiding, and a window error hides the survey. Some paths also log an event, record
 * the account's user selection or clear the survey web view.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.apps.docs.hats.SurveyHolderFragment;

public final class SurveyEventListener implements SurveyListener {
   private SurveyHolderFragment fragment;

   public SurveyEventListener(SurveyHolderFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onSurveyResponse(String response, String surveyId) {
      new StringBuilder(32 + String.valueOf(response).length() + String.valueOf(surveyId).length()).append("Survey response \'").append(response).append("\' on survey \'").append(surveyId).append("\'.");
   }

   @Override
   public void onSurveyReady() {
      SurveyHolderFragment holder = this.fragment;
      // Event 2343 is logged before the change from FETCHING to SHOWING_OFFER.
      holder.logEvent(2343);
      holder.changeState(SurveyHolderFragment.State.FETCHING, SurveyHolderFragment.State.SHOWING_OFFER);
   }

   @Override
   public void onSurveyCanceled() {
      SurveyHolderFragment holder = this.fragment;
      holder.changeState(SurveyHolderFragment.State.SHOWING_SURVEY, SurveyHolderFragment.State.SHOWING_OFFER);
   }

   @Override
   public void onSurveyComplete(boolean answered, boolean completed) {
      // The web view reference is dropped on both outcomes.
      this.fragment.surveyWebView = null;
      // An answered survey records the user selection for the account before entering the thanks
      // state; ThanksDismissRunnable later hides it if the state is still SHOWING_THANKS.
      if(answered) {
         SurveyHolderFragment holder = this.fragment;
         holder.logEvent(2341);
         holder.userSelection.setUserSelection(holder.account);
         holder.changeState(SurveyHolderFragment.State.SHOWING_SURVEY, SurveyHolderFragment.State.SHOWING_THANKS);
      } else {
         // Here the selection is recorded only when the fragment is no longer in SHOWING_SURVEY at
         // completion.
         if(!this.fragment.state.equals(SurveyHolderFragment.State.SHOWING_SURVEY)) {
            SurveyHolderFragment holder = this.fragment;
            holder.userSelection.setUserSelection(holder.account);
         }

         SurveyHolderFragment holder = this.fragment;
         // The state is assigned directly, and views refresh only while the fragment is attached;
         // a detached fragment keeps NOT_SHOWING without touching views.
         holder.state = SurveyHolderFragment.State.NOT_SHOWING;
         if(holder.attached) {
            holder.updateState();
         }

         HostActivity hostActivity = null;
         Fragment hostFragment = this.fragment;
         // mHost is null when the fragment has no host, so the keyboard is hidden only when an
         // activity is available.
         if(hostFragment.mHost != null) {
            hostActivity = (HostActivity)hostFragment.mHost.activity;
         }

         if(hostActivity != null) {
            SurveyHolderFragment.hideKeyboard(hostActivity);
         }
      }

   }

   @Override
   public void onWindowError() {
      // Unlike an unanswered completion, a window error records no user selection and does not
      // hide the keyboard.
      this.fragment.surveyWebView = null;
      SurveyHolderFragment holder = this.fragment;
      holder.state = SurveyHolderFragment.State.NOT_SHOWING;
      if(holder.attached) {
         holder.updateState();
      }

   }
}
