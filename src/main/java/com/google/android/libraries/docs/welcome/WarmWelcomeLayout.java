/*
 * Welcome panel that inflates a fixed layout into itself, fills the title and subtitle from XML
 * attributes and inflates an optional page layout into a container. The title and subtitle are
 * joined into the content description. After every layout pass, it compares each page child's
 * bounds with the title and subtitle bounds and fades the whole container when any of them
 * overlap.
 */
package com.google.android.libraries.docs.welcome;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.StringBuilderPrinter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


public class WarmWelcomeLayout extends LinearLayout {
  /**
   * Holds the inflated feature pages; its direct children are the views checked for overlap in
   * onLayout.
   */
  private FrameLayout pagesContainer;
  private TextView subtitleView;
  private TextView titleView;

  public WarmWelcomeLayout(Context context) {
    super(context);
    applyAttributes(context, null);
  }

  public WarmWelcomeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(context, attrs);
  }

  public WarmWelcomeLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyAttributes(context, attrs);
  }

  private final void applyAttributes(Context context, AttributeSet attrs) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // The base layout is inflated and the child view fields are set in every case, so onLayout
    // can use them even without attrs.
    inflater.inflate(R.layout.wm_warm_welcome_normal, this);
    this.pagesContainer = (FrameLayout) findViewById(R.id.wm_pages_container);
    this.titleView = (TextView) findViewById(R.id.title);
    this.subtitleView = (TextView) findViewById(R.id.subtitle);
    if (attrs != null) {
      // Recycled only at the end of this block, after all three resource ids and both strings are
      // read.
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WarmWelcome);

      int titleId = a.getResourceId(R.styleable.WarmWelcome_title, 0);
      if (titleId != 0) {
        this.titleView.setText(titleId);
      }

      int subtitleId = a.getResourceId(R.styleable.WarmWelcome_subtitle, 0);
      if (subtitleId != 0) {
        this.subtitleView.setText(subtitleId);
      }

      // A missing content attribute gives 0, in which case no pages are inflated.
      int featurePagesId = a.getResourceId(R.styleable.WarmWelcome_content, 0);
      if (featurePagesId != 0) {
        inflater.inflate(featurePagesId, this.pagesContainer);
      }

      // Each println adds the string and a newline, so a title and a subtitle give two lines; with
      // neither, the description is empty.
      StringBuilder contentDescription = new StringBuilder();
      StringBuilderPrinter contentCollector = new StringBuilderPrinter(contentDescription);
      if (titleId != 0) {
        contentCollector.println(getResources().getString(titleId));
      }
      if (subtitleId != 0) {
        contentCollector.println(getResources().getString(subtitleId));
      }

      setContentDescription(contentDescription.toString());
      a.recycle();
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    Rect titleRect = new Rect(
        this.titleView.getLeft(), this.titleView.getTop(),
        this.titleView.getRight(), this.titleView.getBottom());
    Rect subtitleRect = new Rect(
        this.subtitleView.getLeft(), this.subtitleView.getTop(),
        this.subtitleView.getRight(), this.subtitleView.getBottom());

    // Dim the pages when any of them overlaps the title or subtitle.
    boolean collision = false;
    // The loop stops at the first overlapping child. Rect.intersects needs a real overlap, so a
    // page whose bottom equals the title's top does not count, while child (0,0,100,100) and title
    // (50,50,150,80) do.
    int i = 0;
    while (true) {
      if (i < this.pagesContainer.getChildCount()) {
        View child = this.pagesContainer.getChildAt(i);
        Rect childRect = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        if (Rect.intersects(childRect, titleRect) || Rect.intersects(childRect, subtitleRect)) {
          collision = true;
          break;
        }
        i++;
      } else {
        break;
      }
    }
    // Alpha is reset to 1 when nothing collides, so the fade always follows the latest layout.
    this.pagesContainer.setAlpha(collision ? 0.16f : 1.0f);
  }
}
