package unnamed;

import android.content.Context;

/**
 * A group of rows in a list, which has a title shown in its header.
 */
public interface GroupItem {
  CharSequence getTitle(Context context);
}
