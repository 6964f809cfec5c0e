/*
 * Base compound view whose subclass inflates a layout with views having ids text and icon; every
 * setter then forwards to those two views. Construction inflates through inflateLayout and looks
 * up both children. It then applies the android ellipsize, minLines, maxLines and textAppearance
 * attributes from XML. Resource-based text setters first resolve a plain or plural string, then
 * delegate to the CharSequence versions.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.bionics.scanner.docscanner.R;

/**
 * Abstract base class for a View that can have both an icon and text within
 * the view. It does not handle secondary icons.
 */
public abstract class IconTextView
    extends android.support.v7.widget.LinearLayoutCompat
    implements HasIconAndText {
  private TextView textView;
  private ImageView iconView;

  public IconTextView(Context context) {
    super(context);
    // inflateLayout runs from this constructor, before any subclass field initializers, so a
    // subclass implementation cannot rely on its own fields.
    initView(context, null);
  }

  public IconTextView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    initView(context, attributeSet);
  }

  /**
   * A null pluralCount reads a plain string. Otherwise the count both selects the plural form and
   * fills the format argument, so count 3 picks the form for 3 and substitutes 3.
   */
  private String getTextOrPlural(int resId, Integer pluralCount) {
    Resources res = ((ViewGroup) this).getResources();
    if (pluralCount == null) {
      return res.getString(resId);
    } else {
      return res.getQuantityString(resId, pluralCount, new Object[] { pluralCount });
    }
  }

  private void initView(Context context, AttributeSet attributeSet) {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflateLayout(inflater);

    TextView text = (TextView) ((ViewGroup) this).findViewById(R.id.text);
    // Both children must exist after inflation; a layout lacking either id fails construction with
    // NullPointerException.
    if (text == null) {
      throw new NullPointerException();
    }
    this.textView = text;

    ImageView icon = (ImageView) ((ViewGroup) this).findViewById(R.id.icon);
    if (icon == null) {
      throw new NullPointerException();
    }
    this.iconView = icon;

    if (attributeSet != null) {
      applyAttributes(context, attributeSet);
    }
  }

  private void applyAttributes(Context context, AttributeSet attributeSet) {
    TypedArray attributes =
        context.obtainStyledAttributes(attributeSet, R.styleable.IconTextView);
    // 0 means no ellipsize attribute seen; any value outside 1 to 4 leaves the TextView's
    // ellipsize unchanged.
    int ellipsizeAt = 0;
    try {
      for (int i = 0; i < attributes.getIndexCount(); i++) {
        int index = attributes.getIndex(i);
        if (index == R.styleable.IconTextView_android_ellipsize) {
          ellipsizeAt = attributes.getInt(index, -1);
        } else if (index == R.styleable.IconTextView_android_minLines) {
          this.textView.setMinLines(attributes.getInt(index, -1));
        } else if (index == R.styleable.IconTextView_android_maxLines) {
          this.textView.setMaxLines(attributes.getInt(index, -1));
        } else if (index == R.styleable.IconTextView_android_textAppearance) {
          this.textView.setTextAppearance(context, attributes.getResourceId(index, 0));
        }
        // Runs on every loop pass with the latest value, so the mapping 1 START, 2 MIDDLE, 3 END,
        // 4 MARQUEE takes effect once the attribute has been read.
        switch (ellipsizeAt) {
          case 1:
            this.textView.setEllipsize(TextUtils.TruncateAt.START);
            break;
          case 2:
            this.textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            break;
          case 3:
            this.textView.setEllipsize(TextUtils.TruncateAt.END);
            break;
          case 4:
            this.textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
      }
    } finally {
      // Recycled in finally so the TypedArray is returned even if a setter throws.
      attributes.recycle();
    }
  }

  /**
   * Abstract method for subclasses to inflate their desired layout.
   *
   * @param inflater A LayoutInflater that can be used to create the layout.
   */
  protected abstract void inflateLayout(LayoutInflater inflater);

  public void setIcon(int resId) {
    setIcon(((ViewGroup) this).getResources().getDrawable(resId));
  }

  @Override
  public void setIcon(Drawable icon) {
    this.iconView.setImageDrawable(icon);
  }

  public void setIconContentDescription(CharSequence contentDescription) {
    this.iconView.setContentDescription(contentDescription);
  }

  public void setIconTint(int tint) {
    this.iconView.setColorFilter(tint);
  }

  public void setIconTint(ColorFilter filter) {
    this.iconView.setColorFilter(filter);
  }

  @Override
  public void setIconTintColorResource(int resId) {
    // -1 clears the tint through the ColorFilter overload instead of looking up a color.
    if (resId != -1) {
      setIconTint(this.iconView.getResources().getColor(resId));
    } else {
      setIconTint(null);
    }
  }

  @Override
  public void setShowIcon(boolean visible) {
    // GONE rather than INVISIBLE, so a hidden icon takes no space in the layout.
    this.iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setText(int resId, Integer pluralCount) {
    setText(getTextOrPlural(resId, pluralCount));
  }

  @Override
  public void setText(CharSequence text) {
    this.textView.setText(text);
  }

  @Override
  public void setTextAppearance(int resId) {
    this.textView.setTextAppearance(((ViewGroup) this).getContext(), resId);
  }

  @Override
  public void setTextContentDescription(int resId, Integer pluralCount) {
    setTextContentDescription(getTextOrPlural(resId, pluralCount));
  }

  @Override
  public void setTextContentDescription(CharSequence contentDescription) {
    this.textView.setContentDescription(contentDescription);
  }
}
