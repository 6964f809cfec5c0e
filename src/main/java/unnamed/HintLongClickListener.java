package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * Shows what a scanner control does (its hint text) when the control is long-pressed.
 */
public final class HintLongClickListener implements View.OnLongClickListener {
  private final int hintResId;

  public HintLongClickListener(int hintResId) {
    this.hintResId = hintResId;
  }

  @Override
  public boolean onLongClick(View view) {
    Toast.makeText(view.getContext(), hintResId, Toast.LENGTH_SHORT).show();
    return true;
  }
}
