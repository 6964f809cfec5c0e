package unnamed;

import com.google.hats.protos.HatsSurveyData;

/**
 * Maps wire numbers to {@link HatsSurveyData.QuestionType} values; numbers it does not know give null.
 */
public final class QuestionTypeValueMap {

  public QuestionTypeValueMap() {
  }

  public HatsSurveyData.QuestionType findValueByNumber(int number) {
    return HatsSurveyData.QuestionType.forNumber(number);
  }
}
