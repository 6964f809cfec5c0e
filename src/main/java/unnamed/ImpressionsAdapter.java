/*
 * RecyclerView adapter for rows of titles, subtitles and counts. It keeps the full list and a
 * visible list that ImpressionsSearchListener filters; binding and item counts read only the
 * visible list. It receives a QueueingTracker and a Context through injection.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Inject;

public final class ImpressionsAdapter extends RecyclerView.Adapter {
    /**
     * The full set of rows that the search listener filters from; an empty query makes
     * visibleItems refer to this same list.
     */
    public ImmutableList<ImpressionRow> allItems;
    /**
     * Must be assigned before the RecyclerView asks for a count or binds, because the constructor
     * leaves it unset.
     */
    public ImmutableList<ImpressionRow> visibleItems;
    public QueueingTracker loader;
    public Context context;

    @Inject
    public ImpressionsAdapter(QueueingTracker loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.visibleItems.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder inflates the row layout into the parent without attaching it; RecyclerView
        // adds the view itself.
        return new ImpressionsViewHolder(LayoutInflater.from(parent.getContext()).inflate(2130968830, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImpressionsViewHolder itemViewHolder = (ImpressionsViewHolder) holder;
        ImpressionRow row = this.visibleItems.get(position);
        String title = row.title;
        String subtitle = row.subtitle;
        itemViewHolder.titleView.setText(title);
        itemViewHolder.subtitleView.setText(subtitle);
        // The count is turned into text with String.valueOf, so the number is set as text rather
        // than read as a resource id.
        int count = row.count;
        itemViewHolder.countView.setText(String.valueOf(count));
        // Each bind installs a new click listener that does nothing, replacing any listener left
        // from an earlier row.
        itemViewHolder.itemView.setOnClickListener(new ImpressionRowClickListener());
    }
}
