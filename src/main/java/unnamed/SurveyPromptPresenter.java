package unnamed;

import android.content.Context;

import com.google.android.libraries.hats20.PromptDialogFragment;

/**
 * Offers a downloaded survey in the screen that asks for it: the survey library's prompt dialog
 * (take the survey, or not now), over a screen that has fragments and the prompt's container.
 */
public final class SurveyPromptPresenter implements SurveyPresenter {
  /** The tag the prompt is shown under; one prompt per screen. */
  static final String TAG = "HatsLibPromptDialog";

  private HostActivity activity;
  private SurveyRequest request;

  @Override
  public void attachTo(Context context) {
    activity = (HostActivity) context;
  }

  @Override
  public void setRequest(SurveyRequest request) {
    this.request = request;
  }

  @Override
  public boolean canHandle(SurveyFilter filter) {
    return filter.activity instanceof HostActivity && filter.activity.findViewById(filter.containerId) != null;
  }

  @Override
  public void show() {
    FragmentManager3 fragments = activity.fragments.host.fragmentManager;
    if (fragments.findFragmentByTag(TAG) == null) {
      PromptDialogFragment prompt = new PromptDialogFragment();
      android.os.Bundle arguments = new android.os.Bundle();
      arguments.putString("SiteId", request.siteId);
      prompt.setArguments(arguments);
      prompt.show(fragments, TAG);
    }
  }

  @Override
  public void close() {
    android.support.v4.app.Fragment prompt = activity.fragments.host.fragmentManager.findFragmentByTag(TAG);
    if (prompt != null) {
      ((PromptDialogFragment) prompt).dismiss();
    }
  }
}
