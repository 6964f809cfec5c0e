/*
 * Static view helpers. They find the dialog fragment at the top of a HostActivity's back stack,
 * size a view to an aspect ratio from its measure specs, and select the part of an EditText's text
 * before its extension. SelectOnceClickListener calls the last of these on its first click.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

public final class ViewUtils {
  public static DialogFragment findTopDialogFragment(Activity activity) {
    if (!(activity instanceof HostActivity)) {
      return null;
    }
    // The top back-stack entry's name is used as a fragment tag, so the fragment is found only if
    // it was added with a tag equal to that name.
    FragmentManager2 baseFragmentManager = ((HostActivity) activity).fragments.host.fragmentManager;
    int stackedFragments = baseFragmentManager.getBackStackEntryCount();
    if (stackedFragments == 0) {
      return null;
    }
    Fragment topFragment = baseFragmentManager.findFragmentByTag(
        baseFragmentManager.getBackStackEntryAt(stackedFragments - 1).getName());
    if (topFragment instanceof DialogFragment) {
      return (DialogFragment) topFragment;
    } else {
      return null;
    }
  }

  /**
   * Width and height start unbounded at Integer.MAX_VALUE. Each bounded spec caps its own side and
   * derives the other from the ratio (width / height), rounded half up, and EXACTLY specs then
   * override the derived sizes. Example: ratio 2.0, width AT_MOST 400 and height UNSPECIFIED give
   * 400 by (int) (0.5 + 200) = 200.
   */
  public static Pair<Integer, Integer> computeMeasuredSize(
      float aspectRatio, int widthMeasureSpec, int heightMeasureSpec) {
    int measuredWidth = Integer.MAX_VALUE;
    int measuredHeight = Integer.MAX_VALUE;
    // Default values.
    if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
      // measuredHeight is still MAX_VALUE at this point, so this min simply yields the spec size.
      measuredWidth = Math.min(measuredHeight, View.MeasureSpec.getSize(widthMeasureSpec));
      measuredHeight = Math.min(measuredHeight, (int) (0.5 + (measuredWidth / aspectRatio)));
    }
    if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
      measuredHeight = Math.min(measuredHeight, View.MeasureSpec.getSize(heightMeasureSpec));
      // Because this runs after the width branch, a tighter height can shrink the width again.
      // With ratio 2.0, width AT_MOST 400 and height AT_MOST 100, the result is 200 by 100.
      measuredWidth = Math.min(measuredWidth, (int) (0.5 + (measuredHeight * aspectRatio)));
    }
    // EXACTLY sizes win even if they break the ratio. With both specs UNSPECIFIED, the result
    // stays MAX_VALUE by MAX_VALUE.
    if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
      measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
    }
    if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
      measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
    }
    return Pair.create(measuredWidth, measuredHeight);
  }

  public static void selectBeforeExtension(EditText editText) {
    // Turned off so that a later focus does not replace the partial selection with select-all.
    editText.setSelectAllOnFocus(false);
    String pathname = editText.getText().toString();
    // For example, "report.pdf" gives 6 and selects "report", while ".bashrc" gives 0 and "notes"
    // gives -1, and both of those select everything.
    int index = pathname.lastIndexOf('.');
    if (index <= 0) {
      // If no extension was found (or the only period is the first char), then select it all.
      editText.selectAll();
    } else {
      // Select all characters before the period.
      editText.setSelection(0, index);
    }
  }

}
