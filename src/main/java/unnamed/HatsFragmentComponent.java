/*
 * Injection component with one method per fragment type; each method fills the dependencies of the
 * banner dialog, prompt holder or survey holder fragment passed in.
 */
package unnamed;

import com.google.android.apps.docs.hats.AccessibleHatsBannerDialogFragment;
import com.google.android.apps.docs.hats.PromptHolderFragment;
import com.google.android.apps.docs.hats.SurveyHolderFragment;

public interface HatsFragmentComponent {
    void injectBannerDialog(AccessibleHatsBannerDialogFragment fragment);

    void injectPromptHolder(PromptHolderFragment fragment);

    void injectSurveyHolder(SurveyHolderFragment fragment);
}
