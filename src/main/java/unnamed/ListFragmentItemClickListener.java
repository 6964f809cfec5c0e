package unnamed;

import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class ListFragmentItemClickListener implements AdapterView.OnItemClickListener {
  private final ListFragment fragment;

  public ListFragmentItemClickListener(ListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> listView, View view, int position, long itemId) {
    // The click goes to the fragment's onListItemClick (the first commit had only the emptied
    // static ListFragment.a() that it shrank to).
    fragment.onListItemClick((ListView) listView, view, position, itemId);
  }
}
