/*
 * Reports the window of positions a ListView currently shows as a ListRange: the first visible
 * position plus the count of visible rows.
 */
package unnamed;

import android.widget.ListAdapter;
import android.widget.ListView;

public final class ListViewRangeProvider implements RangeProvider {
   private ListView listView;

   public ListViewRangeProvider(ListView listView) {
      if(listView == null) {
         throw new NullPointerException();
      } else {
         this.listView = listView;
      }
   }

   @Override
   public final ListRange getRange() {
      ListAdapter adapter = this.listView.getAdapter();
      ListRange range;
      // No adapter or an adapter with no items yields the empty range (0, 0) without reading
      // visible positions.
      if(adapter != null && adapter.getCount() != 0) {
         int first = this.listView.getFirstVisiblePosition();
         // The last visible position is inclusive, so one is added to make an exclusive end. First
         // 4 and last 9 give start 4, size 6.
         int end = this.listView.getLastVisiblePosition() + 1;
         boolean valid;
         if(first <= end) {
            valid = true;
         } else {
            valid = false;
         }

         // Fails if the last visible position is more than one below the first, which would make
         // the size negative.
         Preconditions.checkArgument(valid, "min %s > max %s", first, end);
         range = new ListRange(first, end - first);
      } else {
         range = new ListRange(0, 0);
      }

      return range;
   }
}
