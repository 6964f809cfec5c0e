// Stand-in for the support library's ContentLoadingProgressBar: a ProgressBar shown and hidden on request.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class ContentLoadingProgressBar extends ProgressBar {

  public ContentLoadingProgressBar(Context context) {
    this(context, null);
  }

  public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  public void show() {
    setVisibility(View.VISIBLE);
  }

  public void hide() {
    setVisibility(View.GONE);
  }
}
