package unnamed;

import android.support.v4.app.Fragment;

/** The survey's host, told whether the page on screen has an answer that lets the survey go on. */
public interface AnswerListener {
  void onAnswerChanged(boolean answered, Fragment page);
}
