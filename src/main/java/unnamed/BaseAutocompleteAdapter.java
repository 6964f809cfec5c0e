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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of the comment editor's mention suggestions: for a word typed with a leading {@code @} or
 * {@code +}, the suggestions for the rest of it are looked up on the filter's worker thread and
 * shown one line each. A picked suggestion replaces the word with the same mark and the address,
 * as {@link MentionParser} reads mentions, and joins {@code mentions}. When a lookup finds nothing,
 * the popup handler's {@code dismissCallback} is told, so a drop-down left open from earlier text
 * closes.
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
  /** The addresses picked from the suggestions, in the order picked. */
  public final Set<String> mentions = new LinkedHashSet<>();
  /** The mark ({@code @} or {@code +}) of the word last looked up. */
  private volatile char mark = '+';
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
          List<String> found;
          if (constraint == null || constraint.length() < 2
              || (constraint.charAt(0) != '@' && constraint.charAt(0) != '+')) {
            found = Collections.<String>emptyList();
          } else {
            mark = constraint.charAt(0);
            found = loadSuggestions(constraint.subSequence(1, constraint.length()));
          }
          results.values = found;
          results.count = found.size();
          return results;
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
          String address = (String) resultValue;
          mentions.add(address);
          return mark + address;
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
