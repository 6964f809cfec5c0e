package unnamed;

import android.util.Property;
import android.view.View;

/**
 * Animatable transition alpha of a View, read and written through TransitionViewUtils.impl.
 */
final class TranslationAlphaProperty extends Property<View, Float> {
  TranslationAlphaProperty(Class<Float> type, String name) {
    super(type, name);
  }

  @Override
  public final Float get(View view) {
    return TransitionViewUtils.impl.getTransitionAlpha(view);
  }

  @Override
  public final void set(View view, Float alpha) {
    TransitionViewUtils.impl.setTransitionAlpha(view, alpha);
  }
}
