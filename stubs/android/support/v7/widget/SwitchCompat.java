// Stand-in for the support library's SwitchCompat: the framework's Switch under the support name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchCompat extends Switch {
  public SwitchCompat(Context context) {
    super(context);
  }

  public SwitchCompat(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
