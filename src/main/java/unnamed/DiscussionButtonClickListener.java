/*
 * Closes the discussion list: a click on the close button releases the handler's fragment, and
 * clicks on any other view are ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.discussion.ui.all.AllDiscussionsHandler;

public final class DiscussionButtonClickListener implements View.OnClickListener {
  private AllDiscussionsHandler.AllDiscussionsUi handler;

  public DiscussionButtonClickListener(AllDiscussionsHandler.AllDiscussionsUi allDiscussionsUi) {
    this.handler = allDiscussionsUi;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    if (view.getId() == R.id.close_discussion_list_button) {
      this.handler.fragment.release();
    }
  }
}
