package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Base of the comment editor's suggestion adapters: the suggestions for what is typed are looked up
 * on the filter's worker thread and shown one line each. When a lookup finds nothing, the popup
 * handler's {@code dismissCallback} is told, so a drop-down left open from earlier text closes.
 */
public abstract class BaseAutocompleteAdapter extends BaseAdapter implements Filterable {

  /** Closes the suggestion popup through its callback, when one is set. */
  public static final class PopupHandler {
    public DropDownDismissCallback dismissCallback;

    final void dismiss() {
      if (dismissCallback != null) {
        dismissCallback.onDismiss();
      }
    }
  }

  public final PopupHandler popupHandler = new PopupHandler();
  protected final Context context;
  private List<String> suggestions = Collections.emptyList();
  private Filter filter;

  protected BaseAutocompleteAdapter(Context context) {
    this.context = context;
  }

  /** The suggestions for the typed text; runs on the filter's worker thread. */
  protected abstract List<String> loadSuggestions(CharSequence constraint);

  @Override
  public int getCount() {
    return suggestions.size();
  }

  @Override
  public String getItem(int position) {
    return suggestions.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView view = (TextView) (convertView != null ? convertView
        : LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false));
    view.setText(getItem(position));
    return view;
  }

  @Override
  public Filter getFilter() {
    if (filter == null) {
      filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
          FilterResults results = new FilterResults();
          List<String> found = constraint == null || constraint.length() == 0
              ? Collections.<String>emptyList() : loadSuggestions(constraint);
          results.values = found;
          results.count = found.size();
          return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
          suggestions = results.values == null ? Collections.<String>emptyList() : (List<String>) results.values;
          if (suggestions.isEmpty()) {
            notifyDataSetInvalidated();
            popupHandler.dismiss();
          } else {
            notifyDataSetChanged();
          }
        }
      };
    }
    return filter;
  }
}
