package unnamed;

import com.google.hats.protos.HatsSurveyData;

/**
 * Maps wire numbers to {@link HatsSurveyData.Sprite} values; numbers it does not know give null.
 */
public final class SpriteValueMap {

  public SpriteValueMap() {
  }

  public HatsSurveyData.Sprite findValueByNumber(int number) {
    return HatsSurveyData.Sprite.forNumber(number);
  }
}
