/*
 * Feeds a list of ListItems to a RecyclerView. View-type numbers are handed out lazily:
 * getItemViewType gives each new ListItem.ViewType the next index, and onCreateViewHolder maps
 * that index back to the type's layout to inflate it. Binding is left to each item.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter {

  private List<ListItem> items;
  /**
   * Keys are ViewType objects compared by identity, which ListItem keeps unique per layout id.
   * Indices run 0, 1, 2 in the order the types are first seen.
   */
  private BiMap<ListItem.ViewType, Integer> viewTypes = new HashBiMap<ListItem.ViewType, Integer>();

  public CardAdapter(List<ListItem> itemList) {
    if (itemList == null) {
      throw new NullPointerException();
    }
    items = itemList;
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final long getItemId(int position) {
    // The ID is the position, so an item's ID changes when items move.
    return position;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // This lookup assumes getItemViewType has already registered the index.
    int layoutId = viewTypes.inverse().get(viewType).layoutId;
    return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    items.get(position).bind((ItemViewHolder) holder);
  }

  @Override
  public final int getItemViewType(int position) {
    ListItem.ViewType type = items.get(position).type;
    Integer index = viewTypes.get(type);
    if (index == null) {
      // The next index is the current count. With two types registered, a third new type gets 2.
      index = viewTypes.size();
      viewTypes.put(type, index);
    }
    return index;
  }
}
