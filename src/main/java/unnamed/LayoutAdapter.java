/*
 * Inflates one fixed layout resource for every view holder it creates, always reports header
 * content and turns on stable IDs at construction; the nested holder only carries a Context filled
 * in by injection.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

public class LayoutAdapter extends SectionAdapterBase {
  private int layoutId;
  private LayoutInflater inflater;

  public LayoutAdapter(int layoutId, Context context) {
    this.layoutId = layoutId;
    this.inflater = LayoutInflater.from(context);

    // Stable IDs may only be switched on while no observers are registered, so this has to run
    // before the adapter is attached.
    if (mObservable.hasObservers()) {
      throw new IllegalStateException(
          "Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
    }
    mHasStableIds = true;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false so the parent only supplies layout params, and RecyclerView attaches
    // the view itself.
    return new RecyclerView.ViewHolder(inflater.inflate(layoutId, parent, false)) {};
  }

  @Override
  public final boolean hasHeaderContent() {
    return true;
  }

  public static final class LayoutContextHolder {
    @Inject
    public Context context;

    @Inject
    LayoutContextHolder() {
    }
  }
}
