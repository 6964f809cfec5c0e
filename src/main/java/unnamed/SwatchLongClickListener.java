package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * Long press on a color swatch: shows the swatch's color name (its content description) as a
 * short toast, the way a tooltip names an icon-only control.
 */
public final class SwatchLongClickListener implements View.OnLongClickListener {

  @Override
  public boolean onLongClick(View view) {
    CharSequence description = view.getContentDescription();
    if (description == null || description.length() == 0) {
      return false;
    }
    Toast.makeText(view.getContext(), description, Toast.LENGTH_SHORT).show();
    return true;
  }
}
