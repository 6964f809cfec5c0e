// Stand-in for the support library's ButtonBarLayout: a dialog's button row that stacks its buttons when they do not fit side by side.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ButtonBarLayout extends LinearLayout {
  private boolean mAllowStacking;

  public ButtonBarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAllowStacking(boolean allowStacking) {
    if (mAllowStacking != allowStacking) {
      mAllowStacking = allowStacking;
      if (!allowStacking && getOrientation() == VERTICAL) {
        setOrientation(HORIZONTAL);
      }
      requestLayout();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (mAllowStacking && getOrientation() == HORIZONTAL
        && (getMeasuredWidthAndState() & View.MEASURED_STATE_TOO_SMALL) != 0) {
      setOrientation(VERTICAL);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
}
