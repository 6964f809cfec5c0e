package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The view and state of the survey prompt dialog: the offer with "take the survey" and "not now";
 * either answer closes the prompt, and taking the survey marks it accepted and opens the survey.
 */
public final class PromptDialogHelper {
  private final Host host;
  public final DisplayTracker displayTracker = new DisplayTracker();
  /** Whether the prompt is on screen now (so one showing is counted once). */
  public boolean isVisible;
  public boolean isSurveyAccepted;

  public PromptDialogHelper(Host host) {
    this.host = host;
  }

  public final View createView(LayoutInflater inflater, ViewGroup container) {
    HatsStrings strings = new HatsStrings(inflater.getContext());
    View view = inflater.inflate(R.layout.popup_hats, container, false);
    ((TextView) view.findViewById(R.id.popup_message)).setText(strings.offerTitle);
    TextView positiveButton = (TextView) view.findViewById(R.id.popup_positive_button);
    positiveButton.setText(strings.surveyButtonText);
    positiveButton.setOnClickListener(v -> {
      isSurveyAccepted = true;
      SurveyEnvironment.getInstance().getClient().startSurvey(host.getActivity());
      host.dismiss();
    });
    TextView negativeButton = (TextView) view.findViewById(R.id.popup_negative_button);
    negativeButton.setText(strings.notNowText);
    negativeButton.setOnClickListener(v -> host.dismiss());
    return view;
  }

  /** The dialog the prompt is shown in. */
  public interface Host {
    Activity getActivity();

    void dismiss();
  }

  /** Counts the showings of the prompt and keeps the time of the first. */
  public static final class DisplayTracker {
    public int displayCount;
    public long firstDisplayedAt = -1;

    public final void onDisplayed() {
      if (displayCount++ == 0) {
        firstDisplayedAt = System.currentTimeMillis();
      }
    }
  }
}
