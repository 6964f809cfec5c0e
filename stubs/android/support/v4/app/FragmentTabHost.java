// Stand-in for the support library's FragmentTabHost: a TabHost that keeps the current tab across state saves.
package android.support.v4.app;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

/**
 * Unlike the support class, this stub attaches, creates and swaps no fragments when tabs change;
 * it only saves and restores the current tab's tag.
 */
public class FragmentTabHost extends TabHost {
  public FragmentTabHost(Context context) {
    super(context, null);
  }

  public FragmentTabHost(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    SavedState ss = new SavedState(super.onSaveInstanceState());
    ss.curTab = getCurrentTabTag();
    return ss;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    if (!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }
    SavedState ss = (SavedState) state;
    super.onRestoreInstanceState(ss.getSuperState());
    setCurrentTabByTag(ss.curTab);
  }

  /** The host's saved state: the current tab's tag. */
  public static class SavedState extends View.BaseSavedState {
    public String curTab;

    SavedState(Parcelable superState) {
      super(superState);
    }

    public SavedState(Parcel in) {
      super(in);
      curTab = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeString(curTab);
    }
  }
}
