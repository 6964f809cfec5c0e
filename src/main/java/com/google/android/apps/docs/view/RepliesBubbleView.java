package com.google.android.apps.docs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.apps.docs.R;

/**
 * A small view that shows a bubble and a number. Used to show the replies for a commented
 * section.
 */
public class RepliesBubbleView extends RelativeLayout {
  private TextView countView;

  public RepliesBubbleView(Context context, AttributeSet attrs) {
    super(context, attrs);

    inflate(context, R.layout.replies_bubble_view, this);
    countView = (TextView) findViewById(R.id.replies_count);
    // Starts empty until setCount is called.
    countView.setText("");
  }

  public void setCount(int count) {
    // Counts above 99 show as 99 to fit the bubble; negative counts show as given.
    if (count > 99) {
      countView.setText(Integer.toString(99));
    } else {
      countView.setText(Integer.toString(count));
    }
  }
}
