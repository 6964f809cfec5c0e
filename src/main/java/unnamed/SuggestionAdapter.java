/*
 * Shows search suggestions from activities' suggestion providers in a list. The constructor maps
 * each ActivityArgs through SuggestionMapper into a SuggestionLoader, and each loader starts a
 * SuggestionLoadTask at once. The task queries the provider off the main thread. When it finishes,
 * it rebuilds this adapter's contents from every loader's current list and runs onDataChanged.
 * getView binds each item's text and tinted icon.
 */
package unnamed;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.bionics.scanner.docscanner.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class SuggestionAdapter extends ArrayAdapter<SuggestionAdapter.SuggestionItem> {
    /**
     * Run after each successful load, once the items have been rebuilt.
     */
    public final Runnable onDataChanged;
    /**
     * One loader per source; the load task concatenates their lists in this order.
     */
    public final List<SuggestionLoader> suggestions;

    public static final class AdapterArgs {
        public final Context context;
        public final List<SuggestionLoader.ActivityArgs> sources;

        @Inject
        AdapterArgs(Context context2, SuggestionLoader.ActivityArgs args) {
            this.context = context2;
            this.sources = Lists.newArrayList(args);
        }
    }

    public static final class Suggestion {
        public final int colorResId;
        public final int iconResId;
        public final String text;

        /**
         * Every suggestion gets the same fixed icon and color resources; only the text varies.
         */
        public Suggestion(String suggestion) {
            this.text = suggestion;
            this.iconResId = 2130837852;
            this.colorResId = 2131493104;
        }
    }

    public static final class SuggestionItem {
        public final Suggestion suggestion;

        public SuggestionItem(Suggestion suggestion2) {
            this.suggestion = suggestion2;
        }

        @Override
        public final String toString() {
            return this.suggestion.text;
        }
    }

    public static final class SuggestionLoader {
        public final MapperRef adapterItem;
        private Activity activity;
        private SearchableInfo searchableInfo;
        /**
         * Starts empty and is replaced by the load task, so an unfinished loader contributes
         * nothing when the adapter is rebuilt.
         */
        public ImmutableList<Suggestion> suggestionList = ImmutableList.of();

        public static final class ActivityArgs {
            public final Activity activity;

            @Inject
            public ActivityArgs(Activity activity2) {
                this.activity = activity2;
            }
        }

        public static final class MapperRef {
            public final SuggestionMapper mapper;

            MapperRef(SuggestionMapper mapper2) {
                this.mapper = mapper2;
            }
        }

        public SuggestionLoader(Activity activity, MapperRef mapperRef) {
            this.activity = activity;
            this.adapterItem = mapperRef;
            // Null when the activity has no searchable configuration. In that case
            // fetchSuggestions returns null and the task leaves the adapter untouched.
            this.searchableInfo = ((SearchManager) activity.getSystemService("search")).getSearchableInfo(activity.getComponentName());
            // adapterItem must already be set here, since the task reads it when it finishes.
            new SuggestionLoadTask(this).execute();
        }

        // Reads up to five suggestion texts from the activity's search suggestion provider.
        final ImmutableList<String> fetchSuggestions() {
            String suggestAuthority;
            if (this.searchableInfo == null) {
                suggestAuthority = null;
            } else {
                suggestAuthority = this.searchableInfo.getSuggestAuthority();
            }
            // With no authority there is no provider to query, so null is returned rather than an
            // empty list.
            if (suggestAuthority != null) {
                Uri.Builder queryParameter = new Uri.Builder().scheme("content").authority(suggestAuthority).query("").fragment("");
                String suggestPath = this.searchableInfo.getSuggestPath();
                if (suggestPath != null) {
                    queryParameter.appendEncodedPath(suggestPath);
                }
                queryParameter.appendPath("search_suggest_query");
                queryParameter.appendQueryParameter("limit", Integer.toString(5));
                Uri uri = queryParameter.build();
                ImmutableList.Builder<String> immutableListBuilder = new ImmutableList.Builder<>();
                Activity activity2 = this.activity;
                Cursor query = activity2.getContentResolver().query(uri, null, "?", new String[]{""}, null);
                ImmutableList<String> build;
                try {
                    if (query != null) {
                        // A null cursor or a missing column gives an empty list, not null.
                        int columnIndex = query.getColumnIndex("suggest_text_1");
                        if (columnIndex >= 0) {
                            int count = 0;
                            // Null cells are skipped without counting, so the limit of five
                            // applies to texts actually added. For example, rows a, null, b give
                            // [a, b].
                            while (query.moveToNext() && count < 5) {
                                if (!query.isNull(columnIndex)) {
                                    immutableListBuilder.add(query.getString(columnIndex));
                                    count++;
                                }
                            }
                        }
                    }
                    build = immutableListBuilder.build();
                } finally {
                    if (query != null) {
                        query.close();
                    }
                }
                return build;
            }
            return null;
        }
    }

    public SuggestionAdapter(Context context, List<SuggestionLoader.ActivityArgs> list, Runnable onDataChanged2) {
        // The base adapter starts empty; items appear only when a load task rebuilds them.
        super(context, 2130968901, new ArrayList());
        this.suggestions = Lists.newArrayList(Lists.transform(list, new SuggestionMapper(this)));
        this.onDataChanged = onDataChanged2;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        if (viewGroup == null) {
            throw new NullPointerException();
        }
        View view2 = view;
        if (view2 == null) {
            view2 = LayoutInflater.from(viewGroup.getContext()).inflate(2130968901, null);
        }
        Suggestion suggestion = getItem(position).suggestion;
        // setOnClickListener marks a view clickable even for a null listener. Clickability is
        // therefore turned off afterwards; swapping these lines would leave recycled rows
        // clickable.
        view2.setOnClickListener(null);
        view2.setClickable(false);
        ((TextView) view2.findViewById(R.id.text)).setText(suggestion.text);
        ImageView imageView = (ImageView) view2.findViewById(2131690367);
        // SRC_ATOP tints the icon with the color resource while keeping the icon's shape.
        imageView.setColorFilter(getContext().getResources().getColor(suggestion.colorResId), PorterDuff.Mode.SRC_ATOP);
        imageView.setImageResource(suggestion.iconResId);
        imageView.setVisibility(View.VISIBLE);
        return view2;
    }
}
