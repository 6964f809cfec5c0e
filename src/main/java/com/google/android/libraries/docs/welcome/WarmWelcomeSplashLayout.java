/*
 * Splash panel that inflates a fixed layout into itself. When it is built from XML, it sets its
 * title, subtitle and logo from resource attributes and joins the title and subtitle into the
 * content description.
 */
package com.google.android.libraries.docs.welcome;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.StringBuilderPrinter;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


public class WarmWelcomeSplashLayout extends LinearLayout {

  public WarmWelcomeSplashLayout(Context context) {
    super(context);
    applyAttributes(context, null);
  }

  public WarmWelcomeSplashLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(context, attrs);
  }

  public WarmWelcomeSplashLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyAttributes(context, attrs);
  }

  private final void applyAttributes(Context context, AttributeSet attrs) {
    LayoutInflater.from(context).inflate(R.layout.wm_warm_welcome_splash, this);
    // Views are looked up only when attrs exist, so instances built in code keep the inflated
    // defaults.
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WarmWelcome);
      ImageView logo = (ImageView) findViewById(R.id.logo);
      TextView title = (TextView) findViewById(2131690497);
      TextView subtitle = (TextView) findViewById(2131690498);

      int titleId = a.getResourceId(R.styleable.WarmWelcome_title, 0);
      if (titleId != 0) {
        title.setText(titleId);
      }

      int subtitleId = a.getResourceId(R.styleable.WarmWelcome_subtitle, 0);
      if (subtitleId != 0) {
        subtitle.setText(subtitleId);
      }

      // Each attribute is optional; a 0 id leaves the matching view as it was inflated.
      int logoId = a.getResourceId(R.styleable.WarmWelcome_logo, 0);
      if (logoId != 0) {
        logo.setImageResource(logoId);
      }

      // The logo adds nothing here; only the title and subtitle lines are added, each ending in a
      // newline.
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
}
