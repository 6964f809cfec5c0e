// Stand-in for the survey library's survey screen: shows the downloaded survey's questions one page at a time and sends the answers to the survey service.
package com.google.android.libraries.hats20;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.libraries.hats20.view.BaseFragment;
import com.google.android.libraries.hats20.view.OpenTextFragment;
import com.google.hats.protos.HatsSurveyData;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnswerListener;
import unnamed.HostActivity;
import unnamed.LayoutListener;
import unnamed.OutputWriter;
import com.google.protobuf.Parser;
import unnamed.ResponseProvider;
import unnamed.SurveyEnvironment;

/**
 * The survey of a site, downloaded before (extra "SiteId"): one page per question that the
 * library's question pages show (open text), a button that moves to the next page and, on the
 * last, sends the response (a HatsSurveyData.Response with the survey and each page's answer) and
 * thanks the user.
 */
public class SurveyPromptActivity extends HostActivity
    implements AnswerListener, ResponseProvider, LayoutListener.Callback {

  private String siteId;
  private HatsSurveyData.Survey survey;
  private final List<HatsSurveyData.Question> questions = new ArrayList<>();
  private final List<HatsSurveyData.Answer> answers = new ArrayList<>();
  private BaseFragment page;
  private int containerId;
  public Button nextButton;

  public static Intent createIntent(Context context, String siteId) {
    return new Intent(context, SurveyPromptActivity.class).putExtra("SiteId", siteId);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    siteId = getIntent().getStringExtra("SiteId");
    byte[] encoded = SurveyEnvironment.getInstance().getClient().getSurvey(siteId);
    if (encoded == null) {
      finish();
      return;
    }
    survey = ((Parser<HatsSurveyData.Survey>) HatsSurveyData.Survey.DEFAULT_INSTANCE.dynamicMethod(8, null, null))
        .parseFrom(encoded);
    // Only open-text questions get a page in this stub, so a survey's questions of any other type
    // are never shown or answered; the survey library's own survey screen also shows other
    // question types, such as rating and multiple-choice questions.
    for (HatsSurveyData.Question question : survey.questions_) {
      if (question.type_ == HatsSurveyData.QuestionType.OPEN_TEXT.value) {
        questions.add(question);
      }
    }
    if (!survey.title_.isEmpty()) {
      setTitle(survey.title_);
    }
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    FrameLayout container = new FrameLayout(this);
    containerId = View.generateViewId();
    container.setId(containerId);
    layout.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
    View bottomShadow = new View(this);
    bottomShadow.setId(unnamed.R.id.hats_bottom_shadow);
    layout.addView(bottomShadow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
    nextButton = new Button(this);
    nextButton.setOnClickListener(view -> next());
    layout.addView(nextButton);
    setContentView(layout);
    showPage(0);
  }

  /** Shows the question of that index on its page. */
  private void showPage(int index) {
    HatsSurveyData.Question question = questions.get(index);
    Bundle arguments = new Bundle();
    arguments.putSerializable("Question", new BaseFragment.Question(question.text_, true));
    arguments.putInt("QuestionIndex", index);
    page = new OpenTextFragment();
    page.setArguments(arguments);
    fragments.host.fragmentManager.beginTransaction().replace(containerId, page).commit();
    fragments.host.fragmentManager.executePendingTransactions();
    page.markShown();
    nextButton.setText(index == questions.size() - 1 ? unnamed.R.string.hats_survey_send : unnamed.R.string.hats_survey_next);
  }

  /** Keeps the page's answer, then shows the next page or sends the response. */
  private void next() {
    answers.add(page.buildAnswer());
    if (answers.size() < questions.size()) {
      showPage(answers.size());
      return;
    }
    HatsSurveyData.Response response =
        (HatsSurveyData.Response) HatsSurveyData.Response.DEFAULT_INSTANCE.dynamicMethod(5, null, null);
    response.status_ = HatsSurveyData.ResponseStatus.COMPLETE_ANSWER.value;
    response.survey_ = survey;
    response.bitField0_ |= 0x3;
    response.answers_ = response.answers_.mutableCopyWithCapacity(answers.size());
    response.answers_.addAll(answers);
    byte[] encoded = new byte[response.getSerializedSize()];
    try {
      response.writeTo(new OutputWriter(encoded));
    } catch (OutputWriter.BufferOverflowException e) {
      throw new IllegalStateException(e);
    }
    SurveyEnvironment.getInstance().getClient().sendResponse(siteId, encoded);
    SurveyEnvironment.getInstance().getClient().onPromptDismissed();
    if (!survey.thanks_.isEmpty()) {
      Toast.makeText(this, survey.thanks_, Toast.LENGTH_LONG).show();
    }
    finish();
  }

  @Override
  public void onAnswerChanged(boolean answered, Fragment changed) {
    nextButton.setEnabled(answered);
  }

  @Override
  public List<String> getResponses() {
    List<String> texts = new ArrayList<>();
    for (HatsSurveyData.Answer answer : answers) {
      texts.add(answer.text_);
    }
    return texts;
  }

  @Override
  public void onAnswerLaidOut(View view) {
  }
}
