// Stand-in for the support library's Toolbar: the framework's Toolbar under the support name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
  public Toolbar(Context context) {
    super(context);
  }

  public Toolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
