/*
 * Dagger members injector that sets seven dependency fields on a SurveyHolderFragment. Six fields
 * get a value from their provider at injection time, while accountProvider gets the provider
 * itself.
 */
package unnamed;

import com.google.android.apps.docs.hats.HatsSurveyUserSelection;
import com.google.android.apps.docs.hats.SurveyHolderFragment;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.MembersInjector;

public final class SurveyHolderFragmentInjector implements MembersInjector {
   private Provider<AccessibleHatsBanner> responseProvider;
   private Provider<FeatureChecker> trackerProvider;
   /**
    * Handed to the fragment as a Provider, so the Optional account is looked up whenever the
    * fragment calls get(), not once at injection.
    */
   private Provider<Optional<AccountId>> sessionProvider;
   private Provider<Tracker> analyticsProvider;
   private Provider<HatsConfig> surveyStateProvider;
   private Provider<HatsSurveyUserSelection> selectionProvider;
   private Provider<FlagStore> flagsProvider;

   /**
    * Each provider is paired with a fragment field only by the assignments below; for example,
    * responseProvider fills progressController and trackerProvider fills featureChecker.
    */
   public SurveyHolderFragmentInjector(Provider<AccessibleHatsBanner> responseProvider, Provider<FeatureChecker> trackerProvider, Provider<Optional<AccountId>> sessionProvider, Provider<Tracker> analyticsProvider, Provider<HatsConfig> surveyStateProvider, Provider<HatsSurveyUserSelection> selectionProvider, Provider<FlagStore> flagsProvider) {
      this.responseProvider = responseProvider;
      this.trackerProvider = trackerProvider;
      this.sessionProvider = sessionProvider;
      this.analyticsProvider = analyticsProvider;
      this.surveyStateProvider = surveyStateProvider;
      this.selectionProvider = selectionProvider;
      this.flagsProvider = flagsProvider;
   }

   @Override
   public void injectMembers(Object instance) {
      // An object of the wrong type fails with ClassCastException; a null passes the cast and hits
      // the check below.
      SurveyHolderFragment fragment = (SurveyHolderFragment)instance;
      if(fragment == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         fragment.progressController = this.responseProvider.get();
         fragment.featureChecker = this.trackerProvider.get();
         fragment.accountProvider = this.sessionProvider;
         fragment.tracker = this.analyticsProvider.get();
         fragment.config = this.surveyStateProvider.get();
         fragment.userSelection = this.selectionProvider.get();
         fragment.flagResolver = this.flagsProvider.get();
      }
   }
}
