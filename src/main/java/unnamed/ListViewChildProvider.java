/*
 * Resolves list positions to the child views a ListView currently has laid out by translating a
 * position over the whole list into an index among the visible children. toString reports the
 * visible window at call time.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

public class ListViewChildProvider implements ChildViewProvider {
   private ListView listView;

   public ListViewChildProvider(ListView listView) {
      // A null ListView is rejected at once, so later calls never dereference null.
      if(listView == null) {
         throw new NullPointerException();
      } else {
         this.listView = listView;
      }
   }

   @Override
   public final View getChildView(int position) {
      // Children exist only for visible rows and are indexed from the first visible position. With
      // first visible 20, position 23 maps to child 3. A position off screen gives a negative or
      // too-large index, for which getChildAt returns null.
      int childIndex = position - this.listView.getFirstVisiblePosition();
      return this.listView.getChildAt(childIndex);
   }

   @Override
   public String toString() {
      String className = ListViewChildProvider.class.getSimpleName();
      MoreObjects.ToStringHelper builder = new MoreObjects.ToStringHelper(className);
      // Both positions are read live from the ListView, so the text reflects the scroll state when
      // toString is called.
      String firstText = String.valueOf(this.listView.getFirstVisiblePosition());
      MoreObjects.ToStringHelper.ValueHolder firstEntry = new MoreObjects.ToStringHelper.ValueHolder();
      builder.holderTail.next = firstEntry;
      builder.holderTail = firstEntry;
      firstEntry.value = firstText;
      firstEntry.name = "firstVisiblePosition";
      String lastText = String.valueOf(this.listView.getLastVisiblePosition());
      MoreObjects.ToStringHelper.ValueHolder lastEntry = new MoreObjects.ToStringHelper.ValueHolder();
      builder.holderTail.next = lastEntry;
      builder.holderTail = lastEntry;
      lastEntry.value = lastText;
      lastEntry.name = "lastVisiblePosition";
      return builder.toString();
   }
}
