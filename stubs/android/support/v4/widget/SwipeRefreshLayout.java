// Stand-in for the support library's SwipeRefreshLayout: the members this app calls; a pull down on the content starts a refresh.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {

  /** Told when the user asks for a refresh by pulling down. */
  public interface OnRefreshListener {
    void onRefresh();
  }

  private OnRefreshListener mListener;
  private boolean mRefreshing;
  private final ProgressBar mSpinner;
  private int[] mColors = new int[0];
  private int mSpinnerStart;
  private int mSpinnerEnd;
  private float mInitialDownY;
  private boolean mBeingDragged;
  private final int mTriggerDistance;

  public SwipeRefreshLayout(Context context) {
    this(context, null);
  }

  public SwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    mSpinner = new ProgressBar(context);
    mSpinner.setIndeterminate(true);
    mSpinner.setVisibility(View.GONE);
    mTriggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    mSpinnerEnd = mTriggerDistance;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    addView(mSpinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.TOP));
  }

  public void setOnRefreshListener(OnRefreshListener listener) {
    mListener = listener;
  }

  public boolean isRefreshing() {
    return mRefreshing;
  }

  public void setRefreshing(boolean refreshing) {
    mRefreshing = refreshing;
    mSpinner.setTranslationY(mSpinnerEnd);
    mSpinner.setVisibility(refreshing ? View.VISIBLE : View.GONE);
  }

  public void setColorSchemeResources(int... colorResIds) {
    int[] colors = new int[colorResIds.length];
    for (int i = 0; i < colorResIds.length; i++) {
      colors[i] = getContext().getColor(colorResIds[i]);
    }
    setColorSchemeColors(colors);
  }

  public void setColorSchemeColors(int... colors) {
    mColors = colors;
    if (colors.length > 0) {
      // Only the first color tints the spinner here. The library cycles through all the given
      // colors.
      mSpinner.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(colors[0]));
    }
  }

  /**
   * The scale flag is ignored here. In the library, a true flag makes the spinner grow as it is
   * pulled.
   */
  public void setProgressViewOffset(boolean scale, int start, int end) {
    mSpinnerStart = start;
    mSpinnerEnd = end;
  }

  /** Whether the content can still scroll up, in which case a pull scrolls it instead. */
  public boolean canChildScrollUp() {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child != mSpinner && child.canScrollVertically(-1)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (!isEnabled() || mRefreshing || canChildScrollUp()) {
      return false;
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        mInitialDownY = ev.getY();
        mBeingDragged = false;
        break;
      case MotionEvent.ACTION_MOVE:
        if (ev.getY() - mInitialDownY > 8 * getResources().getDisplayMetrics().density) {
          mBeingDragged = true;
        }
        break;
      default:
        mBeingDragged = false;
        break;
    }
    return mBeingDragged;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (!isEnabled() || mRefreshing) {
      return false;
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        mInitialDownY = ev.getY();
        return true;
      case MotionEvent.ACTION_MOVE:
        float pulled = ev.getY() - mInitialDownY;
        mSpinner.setVisibility(pulled > 0 ? View.VISIBLE : View.GONE);
        mSpinner.setTranslationY(mSpinnerStart + Math.min(pulled, mSpinnerEnd - mSpinnerStart));
        return true;
      case MotionEvent.ACTION_UP:
        mBeingDragged = false;
        if (ev.getY() - mInitialDownY > mTriggerDistance) {
          setRefreshing(true);
          if (mListener != null) {
            mListener.onRefresh();
          }
        } else {
          mSpinner.setVisibility(View.GONE);
        }
        return true;
      case MotionEvent.ACTION_CANCEL:
        mBeingDragged = false;
        mSpinner.setVisibility(View.GONE);
        return true;
      default:
        return true;
    }
  }
}
