/*
 * Turns an Enter press on a ListView into an item click. The click fires only when the selected
 * position is the same at key down and key up.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/* Key listener which invokes the selection when enter is pressed. */
public final class EnterKeyListener implements View.OnKeyListener {
    private int downPosition;
    private AdapterView.OnItemClickListener itemClickListener;
    private ListView listView;

    public EnterKeyListener(ListView listView,
            AdapterView.OnItemClickListener itemClickListener) {
        this.listView = listView;
        this.itemClickListener = itemClickListener;
        // -1 means no pending key down; it is reset after every Enter key up.
        this.downPosition = -1;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        boolean retVal = false;
        if (i == 66 /* KeyEvent#KEYCODE_ENTER */) {
            if (keyEvent.getAction() == 0) {
                downPosition = listView.getSelectedItemPosition();
            } else if (keyEvent.getAction() == 1) {
                int position = listView.getSelectedItemPosition();
                if (position == downPosition && downPosition != -1) {
                    // The reported position leaves out header rows: selection 3 with one header
                    // calls onItemClick with 2, passing null views and id -1.
                    itemClickListener.onItemClick(
                            null, null, position - listView.getHeaderViewsCount(), -1);
                }
                downPosition = -1;
                // Only the up event is consumed; returning false for the down event lets other
                // handlers still see it.
                retVal = true;
            }
        }
        return retVal;
    }
}
