/*
 * Lays out an icon-and-text row with a secondary icon on the far side, using the IconTextView
 * inflation hook. Inflation looks up the secondary icon and its spacer, keeps both, and starts
 * with no secondary icon showing. After that, each setter works on the stored icon view. Setting a
 * drawable also sets visibility: a non-null drawable shows the icon and hides the spacer, and null
 * does the reverse.
 */
package com.google.android.apps.docs.common.layout;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.google.android.apps.docs.R;

import unnamed.HasSecondaryIcon;
import unnamed.IconTextView;

/**
 * The left and right icon layout. The secondary icon and its spacer are shown alternately.
 */
public class LeftRightIconLayout extends IconTextView
    implements HasSecondaryIcon {

  private ImageView secondaryIcon;
  private View secondaryIconSpacer;

  public LeftRightIconLayout(Context context) {
    super(context);
  }

  public LeftRightIconLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final void inflateLayout(LayoutInflater inflater) {
    setOrientation(LinearLayoutCompat.HORIZONTAL);
    View view = inflater.inflate(R.layout.rounded_image_view_with_text_on_right_and_left, this,
        true);
    // Each lookup throws NullPointerException at once if the inflated layout lacks that view,
    // instead of leaving a null field for the setters to hit.
    ImageView icon = (ImageView) view.findViewById(R.id.secondary_icon);
    if (icon == null) {
      throw new NullPointerException();
    }
    this.secondaryIcon = icon;
    View spacer = view.findViewById(R.id.secondary_icon_spacer);
    if (spacer == null) {
      throw new NullPointerException();
    }
    this.secondaryIconSpacer = spacer;
    // Passing a null drawable hides the icon and shows the spacer in its place.
    setSecondaryIcon(null);
  }

  /**
   * Sets the secondary icon to a drawable with the given resource ID.
   */
  public void setSecondaryIcon(int drawableResId) {
    setSecondaryIcon(getResources().getDrawable(drawableResId));
  }

  @Override
  public void setSecondaryIcon(Drawable drawable) {
    setShowSecondaryIcon(drawable != null);
    secondaryIcon.setImageDrawable(drawable);
  }

  public void setSecondaryIconBackground(Drawable background) {
    secondaryIcon.setBackground(background);
  }

  public void setSecondaryIconClickListener(OnClickListener listener) {
    secondaryIcon.setOnClickListener(listener);
  }

  public void setSecondaryIconContentDescription(CharSequence contentDescription) {
    secondaryIcon.setContentDescription(contentDescription);
  }

  public void setSecondaryIconTint(int color) {
    secondaryIcon.setColorFilter(color);
  }

  public void setSecondaryIconTint(ColorFilter colorFilter) {
    secondaryIcon.setColorFilter(colorFilter);
  }

  @Override
  public void setShowSecondaryIcon(boolean showSecondaryIcon) {
    // The two views always get opposite visibility, so only one takes up room. GONE drops the icon
    // from layout rather than leaving a blank gap.
    secondaryIcon.setVisibility(showSecondaryIcon ? View.VISIBLE : View.GONE);
    secondaryIconSpacer.setVisibility(showSecondaryIcon ? View.GONE : View.VISIBLE);
  }

}
