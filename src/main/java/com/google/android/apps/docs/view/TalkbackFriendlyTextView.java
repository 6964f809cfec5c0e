package com.google.android.apps.docs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import java.util.List;

/**
 * Subclass of {@link TextView} that works well with accessibility enabled.
 * <p>
 * The content description of this {@link TextView} is used as the text of this
 * view for the purpose of accessibility.
 */
public class TalkbackFriendlyTextView extends TextView {

  public TalkbackFriendlyTextView(Context context) {
    super(context);
  }

  public TalkbackFriendlyTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
    // Only the content description is added; the parent is not called, so the visible text is not
    // spoken. A null description is still added.
    List<CharSequence> eventText = event.getText();
    eventText.add(getContentDescription());
  }
}
