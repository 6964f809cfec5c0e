// Stand-in for the support library's ListFragment: a fragment showing a ListView of an adapter's items.
package android.support.v4.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListFragment extends Fragment {
  /** The list this fragment shows, once its view exists. */
  public ListView mList;
  private ListAdapter mAdapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Unlike the support class, which wraps the list in a layout with a progress indicator and an
    // empty-text view, this returns a bare ListView.
    ListView list = new ListView(inflater.getContext());
    list.setId(android.R.id.list);
    return list;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mList = view instanceof ListView ? (ListView) view : (ListView) view.findViewById(android.R.id.list);
    mList.setOnItemClickListener((parent, v, position, id) -> onListItemClick(mList, v, position, id));
    if (mAdapter != null) {
      mList.setAdapter(mAdapter);
    }
    mList.post(() -> {
      if (mList != null) {
        mList.focusableViewAvailable(mList);
      }
    });
  }

  @Override
  public void onDestroyView() {
    mList = null;
    super.onDestroyView();
  }

  public void onListItemClick(ListView l, View v, int position, long id) {}

  public void setListAdapter(ListAdapter adapter) {
    mAdapter = adapter;
    if (mList != null) {
      mList.setAdapter(adapter);
    }
  }

  public ListAdapter getListAdapter() {
    return mAdapter;
  }

  public ListView getListView() {
    return mList;
  }
}
