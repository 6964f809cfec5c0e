/*
 * Supplies a blank View, full parent width (-1 is MATCH_PARENT) and height from a dimension
 * resource, built once in the constructor; each created view holder wraps that same View instance,
 * and the adapter always reports header content.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import javax.inject.Inject;

public final class SpacerAdapter extends SectionAdapterBase {
  private View spacerView;

  @Inject
  public SpacerAdapter(Context context) {
    int spacerHeight =
        context.getResources().getDimensionPixelSize(2131558809);
    this.spacerView = new View(context);
    AbsListView.LayoutParams spacerLayoutParams = new AbsListView.LayoutParams(-1, spacerHeight);
    this.spacerView.setLayoutParams(spacerLayoutParams);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RecyclerView.ViewHolder(this.spacerView) {};
  }

  @Override
  public final boolean hasHeaderContent() {
    return true;
  }
}
