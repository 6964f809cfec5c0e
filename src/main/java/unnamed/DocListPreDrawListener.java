package unnamed;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.apps.docs.doclist.view.legacy.DocListView;
import com.google.android.apps.docs.fragment.DocListFragment;

/**
 * A {@link android.view.ViewTreeObserver.OnPreDrawListener} that removes itself on the first
 * pre-draw of the {@link DocListView} and posts a {@link DocListLoadRunnable}.
 */
public final class DocListPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  public final DocListFragment fragment;

  private DocListView view;

  public DocListPreDrawListener(DocListFragment fragment, DocListView view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public final boolean onPreDraw() {
    ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
    // Removed first so the load runnable is posted only once, on the first pre-draw.
    viewTreeObserver.removeOnPreDrawListener(this);
    ((FrameLayout) view).post(new DocListLoadRunnable(this));
    // Returning false cancels this frame's draw; the next pass draws normally because the listener
    // is gone.
    return false;
  }
}
