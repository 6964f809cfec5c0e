package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.libraries.hats20.PromptDialogFragment;
import com.google.android.libraries.hats20.SurveyPromptActivity;
import com.google.hats.protos.HatsSurveyData;
import com.google.protobuf.Parser;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The happiness survey of a daily build (whose users are always asked): the doc list downloads
 * the survey the survey service holds and offers it; answered, the answers reach the service;
 * "not now" closes the offer and the screen does not offer it again.
 */
@RunWith(RobolectricTestRunner.class)
public class HappinessSurveyTest {
  /** The survey site the app asks for (its flag's default). */
  private static final String SITE = "YOUR_HATS_SITE_ID";

  private LaunchRun run;
  private SurveyServer surveys;

  @After
  public void endProcess() {
    System.clearProperty("start.versionName");
    if (run != null) {
      run.stop();
    }
  }

  /** A survey of one open-text question, encoded as the service sends it. */
  private static byte[] survey(String question) throws Exception {
    byte[] buffer = new byte[256];
    OutputWriter q = new OutputWriter(buffer);
    q.writeString(1, question);
    q.writeInt32(3, HatsSurveyData.QuestionType.OPEN_TEXT.value);
    byte[] questionBytes = Arrays.copyOf(buffer, buffer.length - q.buffer.remaining());
    byte[] out = new byte[512];
    OutputWriter s = new OutputWriter(out);
    s.writeString(1, "survey-1");
    s.writeBytes(3, questionBytes);
    return Arrays.copyOf(out, out.length - s.buffer.remaining());
  }

  /** Starts a daily build against a survey service holding a survey; returns the offered prompt. */
  private PromptDialogFragment offeredSurvey() throws Exception {
    byte[] survey = survey("How do you like it?");
    System.setProperty("start.versionName", "1.0c");
    run = LaunchRun.start("someone@example.com", null, start -> start.surveys.putSurvey(SITE, survey));
    surveys = run.surveys;
    SettingsTest.settle();
    run.idle();
    SettingsTest.settle();
    assertEquals(SITE, surveys.requests().get(0).get("site"));
    return (PromptDialogFragment) ((HostActivity) run.screen()).fragments.host.fragmentManager
        .findFragmentByTag("HatsLibPromptDialog");
  }

  @Test
  public void answersToTheDownloadedSurveyReachTheSurveyService() throws Exception {
    PromptDialogFragment prompt = offeredSurvey();
    prompt.getView().findViewById(R.id.popup_positive_button).performClick();
    Intent intent = shadowOf(run.screen()).getNextStartedActivity();
    SurveyPromptActivity survey = Robolectric.buildActivity(SurveyPromptActivity.class, intent).setup().get();
    ((EditText) survey.findViewById(R.id.edit_text)).setText("Very much");
    survey.nextButton.performClick();
    for (int i = 0; i < 100 && surveys.responses(SITE).isEmpty(); i++) {
      Thread.sleep(20);
    }

    @SuppressWarnings("unchecked")
    HatsSurveyData.Response response = ((Parser<HatsSurveyData.Response>) HatsSurveyData.Response.DEFAULT_INSTANCE
        .dynamicMethod(8, null, null)).parseFrom(surveys.responses(SITE).get(0));
    assertEquals("How do you like it?", response.survey_.questions_.get(0).text_);
    assertEquals("Very much", response.answers_.get(0).text_);
  }

  @Test
  public void notNowClosesTheOfferAndTheScreenDoesNotOfferItAgain() throws Exception {
    PromptDialogFragment prompt = offeredSurvey();
    assertNotNull(prompt);
    prompt.getView().findViewById(R.id.popup_negative_button).performClick();
    SettingsTest.settle();
    HostActivity docList = (HostActivity) run.screen();
    // The user leaves the list for a moment and comes back.
    android.app.Instrumentation instrumentation =
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation();
    instrumentation.callActivityOnPause(docList);
    instrumentation.callActivityOnResume(docList);
    SettingsTest.settle();
    assertNull(docList.fragments.host.fragmentManager.findFragmentByTag("HatsLibPromptDialog"));
  }
}
