// Stand-in for the support library's transition ViewUtilsBase (relocated): a view's transition alpha and bounds, on the framework's public View methods.
package unnamed;

import android.view.View;
import java.util.WeakHashMap;

public class ViewCompatImpl {
  /** A view's own alpha, kept while a transition fades it, so the fade multiplies it. */
  private final WeakHashMap<View, Float> nonTransitionAlpha = new WeakHashMap<>();

  public void setTransitionAlpha(View view, float alpha) {
    Float saved = nonTransitionAlpha.get(view);
    if (saved != null) {
      view.setAlpha(saved * alpha);
    } else {
      view.setAlpha(alpha);
    }
  }

  public float getTransitionAlpha(View view) {
    Float saved = nonTransitionAlpha.get(view);
    if (saved != null) {
      return view.getAlpha() / saved;
    }
    return view.getAlpha();
  }

  public void saveNonTransitionAlpha(View view) {
    if (!nonTransitionAlpha.containsKey(view)) {
      nonTransitionAlpha.put(view, view.getAlpha());
    }
  }

  public void clearNonTransitionAlpha(View view) {
    if (view.getVisibility() == View.VISIBLE) {
      nonTransitionAlpha.remove(view);
    }
  }

  public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    view.setLeft(left);
    view.setTop(top);
    view.setRight(right);
    view.setBottom(bottom);
  }
}
