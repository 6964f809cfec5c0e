/*
 * Shows a survey question whose answer is free text typed into an EditText, and turns that text
 * and the time spent on it into an Answer message. onCreate creates or restores a QuestionMetrics,
 * and onSaveInstanceState stores it under the same key. markShown records when the question
 * appeared, and buildAnswer records the answer time and writes the difference into the message.
 * onCreateView hooks a LayoutListener to the view tree with the host activity as its callback, and
 * onDetach unhooks it. buildAnswer reads the editText field, which only getAnswerView assigns.
 */
package com.google.android.libraries.hats20.view;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.libraries.hats20.R;
import com.google.hats.protos.HatsSurveyData;

import unnamed.AnswerListener;
import unnamed.GeneratedMessageLite;
import unnamed.HostActivity;
import unnamed.LayoutListener;
import unnamed.MessageNotInitializedException;

public class OpenTextFragment extends ScrollableAnswerFragment {
  /**
   * Stays null until getAnswerView has inflated the input layout.
   */
  public EditText editText;
  private LayoutListener layoutListener = new LayoutListener();
  /**
   * Set in onCreate, either fresh or restored from the saved bundle, and shared by markShown and
   * buildAnswer.
   */
  private QuestionMetrics questionMetrics;

  // NOTE: Required public empty constructor for fragment.
  public OpenTextFragment() {}

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle onSaveInstanceState) {
    View view = super.onCreateView(inflater, container, onSaveInstanceState);

    // Update content description of view for screen reader
    view.setContentDescription(question.questionText);

    // The layout listener is attached only when the fragment is not detached; onDetach() detaches it either way, since it
    // checks for a null view first.
    if (!isDetached()) {
      LayoutListener layoutlistener = layoutListener;
      HostActivity hostactivity1;
      if (mHost == null) {
        hostactivity1 = null;
      } else {
        hostactivity1 = getActivity();
      }
      // The host activity is cast to the listener's callback type; with no host attached, the
      // callback stays null.
      layoutlistener.host = (LayoutListener.Callback) hostactivity1;
      layoutlistener.view = view;
      view.getViewTreeObserver().addOnGlobalLayoutListener(layoutlistener);
    }
    return view;
  }

  @Override
  public final void markShown() {
    // Only the first call stores a time, so later calls keep the earliest display time and
    // durations are measured from it.
    if (questionMetrics.shownTime < 0L) {
      questionMetrics.shownTime = SystemClock.elapsedRealtime();
    }
    HostActivity hostactivity;
    if (mHost == null) {
      hostactivity = null;
    } else {
      hostactivity = getActivity();
    }
    ((AnswerListener) hostactivity).onAnswerChanged(true, this);
  }

  @Override
  public final void onDetach()
  {
    // Clears both the view and the host so the listener keeps no references once the fragment
    // leaves its activity.
    LayoutListener layoutlistener = layoutListener;
    if (layoutlistener.view != null)
    {
      layoutlistener.view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutlistener);
    }
    layoutlistener.view = null;
    layoutlistener.host = null;
    super.onDetach();
  }

  @Override
  public final void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    // A null bundle means first creation, so both times start at -1; otherwise the metrics come
    // back under the key that onSaveInstanceState writes.
    if (bundle == null) {
      questionMetrics = new QuestionMetrics();
    } else {
      questionMetrics = ((QuestionMetrics)bundle.getParcelable("QuestionMetrics"));
    }
  }

  @Override
  public final void onActivityCreated(Bundle onSaveInstanceState)
  {
    super.onActivityCreated(onSaveInstanceState);
    HostActivity hostactivity;
    if (mHost == null) {
      hostactivity = null;
    } else {
      hostactivity = getActivity();
    }
    ((AnswerListener) hostactivity).onAnswerChanged(true, this);
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle)
  {
    super.onSaveInstanceState(bundle);
    // Saving the metrics keeps the shown time across recreation, so the measured duration includes
    // time before a configuration change.
    bundle.putParcelable("QuestionMetrics", questionMetrics);
  }

    @Override
    public final HatsSurveyData.Answer buildAnswer() {
        // Builder for a new Answer, merged from the default instance.
        GeneratedMessageLite defaultInstance = HatsSurveyData.Answer.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder newBuilder =
                (GeneratedMessageLite.Builder) defaultInstance.dynamicMethod(6, null, null);
        newBuilder.copyOnWrite();
        GeneratedMessageLite builderInstance = newBuilder.instance;
        GeneratedMessageLite.Visitor visitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
        builderInstance.dynamicMethod(2, visitor, defaultInstance);
        builderInstance.unknownFields =
                visitor.visitUnknownFields(builderInstance.unknownFields, defaultInstance.unknownFields);
        HatsSurveyData.Answer.Builder builder = newBuilder;

        boolean flag;
        // Timing and text are written only if the question was marked shown; otherwise the default
        // Answer is returned unchanged.
        if (questionMetrics.shownTime >= 0L) {
            flag = true;
        } else {
            flag = false;
        }
        if (flag) {
            QuestionMetrics questionmetrics = questionMetrics;
            if (questionmetrics.shownTime < 0L) {
                Log.e("HatsLibQuestionMetrics", "Question was marked as answered but was never marked as shown.");
            } else if (questionmetrics.answerTime < 0L) {
                questionmetrics.answerTime = SystemClock.elapsedRealtime();
            }
            // Example: shown at 10000 ms and answered at 13500 ms gives 3500. If no answer time
            // was recorded, the value stays -1.
            long l = -1;
            if (questionMetrics.answerTime >= 0L)
                l = questionMetrics.answerTime - questionMetrics.shownTime;

            // The Answer message of this tree holds the duration in timestamp_ (field 3), whether
            // it was answered in selected_ (field 1) and the text in text_ (field 6).
            builder.copyOnWrite();
            HatsSurveyData.Answer answerInstance = (HatsSurveyData.Answer) builder.instance;
            answerInstance.bitField0_ |= 0x00000002;
            answerInstance.timestamp_ = l;
            answerInstance.bitField0_ |= 0x00000001;
            answerInstance.selected_ = true;

            String str4 = editText.getText().toString();
            answerInstance.bitField0_ |= 0x00000010;
            // Empty or whitespace-only input is stored as "skipped" instead of the raw text; for
            // example, "   " becomes "skipped".
            if (str4.trim().isEmpty()) {
                answerInstance.text_ = "skipped";
            } else {
                answerInstance.text_ = str4;
            }
        }
        GeneratedMessageLite answer;
        // A builder that was already built returns its existing instance rather than finishing it
        // a second time.
        if (builder.isBuilt) {
            answer = builder.instance;
        } else {
            // Build: make the message immutable and mark the builder as built.
            GeneratedMessageLite built = builder.instance;
            built.dynamicMethod(4, null, null);
            built.unknownFields.isMutable = false;
            builder.isBuilt = true;
            answer = builder.instance;
        }
        if (answer.dynamicMethod(1, Boolean.TRUE, null) == null) {
            throw new MessageNotInitializedException();
        }
        return (HatsSurveyData.Answer) answer;
    }

  @Override
  final String getTitle()
  {
    // The same question text also serves as the view's content description in onCreateView.
    return question.questionText;
  }

  @Override
  final View getAnswerView() {
    Context activity;
    if (mHost == null) {
        activity = null;
    } else {
        activity = mHost.context;
    }

    LayoutInflater layoutinflater = LayoutInflater.from(activity);
    View view = layoutinflater.inflate(2130968815, null);

    view.setMinimumHeight(getResources().getDimensionPixelSize(2131558665));

    // The input layout is inflated into text_container, and this container, not the outer view, is
    // what the method returns.
    LinearLayout linearlayout = (LinearLayout) view.findViewById(R.id.text_container);

    layoutinflater.inflate(2130968811, linearlayout, true);
    editText = ((EditText) linearlayout.findViewById(R.id.edit_text));

    // Multiline questions get a wrapping field; all other questions get a single-line one.
    editText.setSingleLine(!question.multiline);
    editText.setHint(getResources().getString(2131886939));

    return linearlayout;
  }
}
