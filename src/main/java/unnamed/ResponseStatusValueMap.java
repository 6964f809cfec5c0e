package unnamed;

import com.google.hats.protos.HatsSurveyData;

/**
 * Maps wire numbers to {@link HatsSurveyData.ResponseStatus} values; numbers it does not know give null.
 */
public final class ResponseStatusValueMap {

  public ResponseStatusValueMap() {
  }

  public HatsSurveyData.ResponseStatus findValueByNumber(int number) {
    return HatsSurveyData.ResponseStatus.forNumber(number);
  }
}
