package unnamed;

import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.AdapterView;

public final class ListFragmentItemClickListener implements AdapterView.OnItemClickListener {
  @Override
  public final void onItemClick(AdapterView<?> listView, View view, int position, long itemId) {
    // Ignores the clicked view, position and id and only calls the static ListFragment.a.
    ListFragment.a();
  }
}
