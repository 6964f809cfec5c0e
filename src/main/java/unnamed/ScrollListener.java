package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.apps.docs.sharing.DocumentAclListDialogFragment;

/**
 * Shows the team drive note of the ACL list dialog only while the list is scrolled to its top (or
 * has no rows), so the note does not cover members once the user scrolls down.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
  private DocumentAclListDialogFragment fragment;
  private RecyclerView listView;
  private ActivityAdapter adapter;

  public ScrollListener(DocumentAclListDialogFragment fragment, RecyclerView listView,
      ActivityAdapter adapter) {
    this.fragment = fragment;
    this.listView = listView;
    this.adapter = adapter;
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    if (fragment.dialog == null) {
      return;
    }
    View note = fragment.dialog.findViewById(2131689736);
    if (note == null) {
      return;
    }
    boolean atTop = adapter.getItemCount() == 0 || !listView.canScrollVertically(-1);
    note.setVisibility(atTop ? View.VISIBLE : View.GONE);
  }
}
