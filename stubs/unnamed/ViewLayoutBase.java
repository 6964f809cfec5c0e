// Stand-in for the support library's transition ViewUtilsApi21 (relocated): transition alpha on the framework's own View.setTransitionAlpha/getTransitionAlpha.
package unnamed;

import android.view.View;

public class ViewLayoutBase extends ViewCompatImplApi18 {
  @Override
  public void setTransitionAlpha(View view, float alpha) {
    view.setTransitionAlpha(alpha);
  }

  @Override
  public float getTransitionAlpha(View view) {
    return view.getTransitionAlpha();
  }

  @Override
  public void saveNonTransitionAlpha(View view) {
  }

  @Override
  public void clearNonTransitionAlpha(View view) {
  }
}
