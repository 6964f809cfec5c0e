/*
 * Loads five survey prompt strings from resources once, at construction. The fields are final, so
 * a later configuration change such as a new locale shows only once a new instance is built.
 */
package unnamed;

import android.content.Context;

public final class HatsStrings {
   public final String offerTitle;
   public final String surveyButtonText;
   public final String notNowText;
   public final String thanksText;
   public final String cancelText;

   public HatsStrings(Context context) {
      this.offerTitle = context.getString(R.string.survey_prompt_title);
      this.surveyButtonText = context.getString(R.string.survey_prompt_button_survey);
      this.notNowText = context.getString(R.string.survey_prompt_button_not_now);
      this.thanksText = context.getString(R.string.survey_thanks_title);
      this.cancelText = context.getString(R.string.survey_cancel_action);
   }
}
