// Stand-in for the support library's SearchView: the framework's SearchView under the support name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
  public SearchView(Context context) {
    super(context);
  }

  public SearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
