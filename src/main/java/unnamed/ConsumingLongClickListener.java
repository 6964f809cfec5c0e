package unnamed;

import android.view.View;
import android.view.View.OnLongClickListener;

/**
 * An {@code OnLongClickListener} that makes a view stop reacting to long
 * clicks.
 */
public final class ConsumingLongClickListener
		implements OnLongClickListener {

  @Override
  public final boolean onLongClick(View v) {
    // Doing nothing pretends this view is disabled.
    return true;
  }

}
