package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract {@link RecyclerView.Adapter} for lists of backup data. Handles using
 * {@link HeaderViewHolder} for {@link HeaderItem}s as opposed to the subclass view
 * holders which should be used for {@link DataItem}s.
 */
public abstract class BackupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Headers and data items share this list, so a position indexes both kinds.
   */
  public List<ListItem> items = new ArrayList<>();
  private int layoutResId;

  BackupListAdapter() {
    layoutResId = 2130968644;
  }

  protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent);

  protected abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int index);

  public abstract String getItemTitle(int index);

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View type 1 marks a header and matches getItemViewType; every other type goes to the
    // subclass.
    if (viewType == 1) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Passing false attaches the view through RecyclerView rather than immediately, as
      // RecyclerView requires.
      return new HeaderViewHolder(inflater.inflate(layoutResId, parent, false));
    }
    return createItemViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof HeaderViewHolder) {
      // Fails fast on an out-of-range position, but the item is unused because every header shows
      // the same fixed text.
      items.get(position);
      HeaderViewHolder typedHolder = (HeaderViewHolder) holder;
      typedHolder.title.setText(2131887274);
      typedHolder.title.setVisibility(View.VISIBLE);
    } else {
      // Subclasses receive the raw adapter position, which counts any headers placed before it.
      bindItemViewHolder(holder, position);
    }
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).isHeader() ? 1 : 0;
  }

  /**
   * Holder for data items with a specific value.
   *
   * @param <T> the type of data value
   */
  public static final class DataItem<T> implements ListItem {

    public final T value;

    public DataItem(T value) {
      this.value = value;
    }

    @Override
    public final boolean isHeader() {
      return false;
    }
  }

  /**
   * Item for a static list header.
   */
  public static final class HeaderItem implements ListItem {
    /**
     * This resource id matches the text onBindViewHolder sets, so every header reads the same.
     */
    public final int textResId;

    public HeaderItem() {
      textResId = 2131887274;
    }

    @Override
    public final boolean isHeader() {
      return true;
    }
  }

  public interface ListItem {
    boolean isHeader();
  }

  /** Simple holder for section header view of backup lists. */
  static final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView title;

    HeaderViewHolder(View view) {
      super(view);
      title = (TextView) view.findViewById(2131689846);
    }
  }
}
