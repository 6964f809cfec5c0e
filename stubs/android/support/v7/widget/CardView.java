// Stand-in for the support library's CardView: a FrameLayout on a rounded background raised by an elevation.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
  private final GradientDrawable mBackground = new GradientDrawable();
  private float mMaxElevation;

  public CardView(Context context) {
    this(context, null);
  }

  public CardView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float density = context.getResources().getDisplayMetrics().density;
    // The card attributes in attrs are not read here, unlike the library; each card starts white,
    // with 2 dp corners and elevation.
    mBackground.setColor(0xFFFFFFFF);
    mBackground.setCornerRadius(2 * density);
    setBackground(mBackground);
    setClipToOutline(true);
    setOutlineProvider(ViewOutlineProvider.BACKGROUND);
    setCardElevation(2 * density);
  }

  public void setCardElevation(float elevation) {
    setElevation(elevation);
    if (elevation > mMaxElevation) {
      mMaxElevation = elevation;
    }
  }

  public float getCardElevation() {
    return getElevation();
  }

  public void setMaxCardElevation(float maxElevation) {
    mMaxElevation = maxElevation;
  }

  /** The largest elevation the card takes; the room its shadow needs. */
  public float getMaxCardElevation() {
    return mMaxElevation;
  }

  public void setRadius(float radius) {
    mBackground.setCornerRadius(radius);
  }

  public float getRadius() {
    return mBackground.getCornerRadius();
  }

  public void setCardBackgroundColor(int color) {
    mBackground.setColor(color);
  }
}
