/*
 * Turns a tap on a discussion list row into a selection: the adapter item at the tapped position
 * is wrapped in a DiscussionSelection and handed to the fragment.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.docs.discussion.ui.all.AllDiscussionsHandler;

public final class DiscussionItemClickListener implements AdapterView.OnItemClickListener {
  private AllDiscussionsHandler.AllDiscussionsUi handler;

  public DiscussionItemClickListener(AllDiscussionsHandler.AllDiscussionsUi allDiscussionsUi) {
    this.handler = allDiscussionsUi;
  }

  @Override // android.widget.AdapterView.OnItemClickListener
  public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
    // Positions at or beyond the adapter count are ignored, so getItem is never called out of
    // range.
    if (i < this.handler.adapter.getCount()) {
      this.handler.fragment.setDiscussionListener(new DiscussionSelection(this.handler.adapter.getItem(i)));
    }
  }
}
