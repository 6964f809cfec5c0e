package com.google.android.libraries.hats20.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.hats.protos.HatsSurveyData;

import java.io.Serializable;

/**
 * Base of the survey's question pages: the question shown (argument "Question"), its place in the
 * survey ("QuestionIndex") and the logo drawn next to it ("LogoResId", 0 for none).
 */
public abstract class BaseFragment extends Fragment {
  public Question question;
  public int questionIndex;
  public int iconResourceId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      question = (Question) arguments.getSerializable("Question");
      questionIndex = arguments.getInt("QuestionIndex");
      iconResourceId = arguments.getInt("LogoResId", 0);
    }
  }

  /** The page became the one on screen. */
  public abstract void markShown();

  /** The answer given on this page, for the survey's response. */
  public abstract HatsSurveyData.Answer buildAnswer();

  /** Fills the title's placeholders from the answers given so far. */
  public abstract void refreshTitle();

  /** One question of a survey: its text, and for open text whether the answer may span lines. */
  public static final class Question implements Serializable {
    public final String questionText;
    public final boolean multiline;

    public Question(String questionText, boolean multiline) {
      this.questionText = questionText;
      this.multiline = multiline;
    }
  }
}
