/*
 * Base row holder for the document list. It keeps the entry repository, the bound entry spec, its
 * content state and a cached position. It also wires click listeners that read those fields only
 * when an event arrives, so rebinding or reset changes what a later click reports without
 * rewiring.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.entry.EntrySpec;

public class DocViewHolder extends RecyclerView.ViewHolder {
    public final EntryRepository bindings;
    public int cachedPosition;
    public EntrySpec entrySpec;
    public ItemActionCallbacks contentState;
    public final View moreActionsButton;

    public DocViewHolder(View view, EntryRepository repository) {
        super(view);
        if (repository == null) {
            throw new NullPointerException();
        }
        this.bindings = repository;
        // Null when the layout has no such button; every use below checks for this.
        this.moreActionsButton = view.findViewById(R.id.more_actions_button);
    }

    public final void bindListeners(FeatureChecker checker, ItemActionListener listener) {
        DocItemClickListener docClickHandler = new DocItemClickListener(this, listener);
        this.itemView.setOnClickListener(docClickHandler);
        if (this.moreActionsButton != null) {
            this.moreActionsButton.setOnClickListener(docClickHandler);
        }
        // Long clicks are wired only while the long-click-for-more-actions feature is on.
        if (checker.isEnabled(CommonFeature.LONG_CLICK_FOR_MORE_ACTIONS)) {
            DocItemLongClickListener docLongClickHandler = new DocItemLongClickListener(this, listener);
            this.itemView.setOnLongClickListener(docLongClickHandler);
            if (this.moreActionsButton != null) {
                this.moreActionsButton.setOnLongClickListener(docLongClickHandler);
            }
        }
    }

    /**
     * After reset, clicks report nothing because the listeners find no entry spec; cachedPosition
     * keeps its value.
     */
    public void reset() {
        this.entrySpec = null;
        this.contentState = null;
    }
}
