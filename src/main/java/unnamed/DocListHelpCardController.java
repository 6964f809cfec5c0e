/*
 * Exposes the current help card as a one-entry section of the doc list, acting as a cursor over at
 * most one entry. Its position is -1 before that entry and 0 on it. The manager calls
 * onCurrentChanged when the card changes, and the controller swaps in the new card. When a
 * RecyclerView adapter and layout are attached through adapterHolder, it then rebuilds the section
 * index and sends the matching change notice. close unregisters the controller and marks it
 * dismissed.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.widget.SectionIndexer;

import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;

import javax.inject.Inject;

public final class DocListHelpCardController implements SectionedAccessor, HelpCardManager.HelpCardListener {
    public AdapterHolder adapterHolder;
    public final HelpCardManager manager;
    public HelpCard helpCard;
    public boolean dismissed;
    /**
     * An empty sort key with no directions, returned as this section's key.
     */
    private SortKey state = new SortKey(ImmutableList.copyOf(new Object[0]), SortKey.NO_DIRECTIONS);
    /**
     * Cursor position, which starts at -1 (before the entry); 0 means on the entry.
     */
    private int position = -1;

    public static final class AdapterHolder {
        public final RecyclerView.Adapter<?> adapter;
        public final DocListRecyclerLayout layout;

        public AdapterHolder(DocListRecyclerLayout docListRecyclerLayout, RecyclerView.Adapter<?> aVar) {
            this.layout = docListRecyclerLayout;
            this.adapter = aVar;
        }
    }

    /**
     * Indexer over at most one section, the card itself; every position and every section index
     * maps to 0.
     */
    final class SectionIndexerImpl implements SectionIndexer {
        private DocListHelpCardController controller;

        SectionIndexerImpl() {
            this.controller = DocListHelpCardController.this;
        }

        @Override
        public final Object[] getSections() {
            return this.controller.helpCard != null ? new Object[]{this.controller.helpCard} : new Object[0];
        }

        @Override
        public final int getPositionForSection(int i) {
            return 0;
        }

        @Override
        public final int getSectionForPosition(int i) {
            return 0;
        }
    }

    @Inject
    public DocListHelpCardController(HelpCardManager helpCardManager) {
        this.manager = helpCardManager;
    }

    @Override
    public final Object getAccessor() {
        return this.helpCard;
    }

    @Override
    public final int getCount() {
        // One row while a card is set, none otherwise.
        return this.helpCard != null ? 1 : 0;
    }

    @Override
    public final boolean isClosed() {
        return this.dismissed;
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final boolean isFirst() {
        return this.position == 0;
    }

    @Override
    public final boolean isLast() {
        // From -1 it moves to 0 and reports true; from any other position it reports false without
        // moving.
        int i = this.position;
        if (i == -1) {
            this.position = 0;
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasEntry() {
        // Moves onto the single entry and always reports that one exists.
        this.position = 0;
        return true;
    }

    @Override
    public final boolean isAfterLast() {
        // Only positions past 0 count as after last, and moveToPosition never sets such a
        // position.
        return this.position > 0;
    }

    @Override
    public final void moveToPosition(int i) {
        try {
            // Only -1 and 0 exist. Any other index, e.g. 1, throws EntryUnavailableException and
            // leaves the position unchanged.
            if (i != -1 && i != 0) {
                throw new EntryAccessor.EntryUnavailableException(i);
            }
            this.position = i;
        } catch (Throwable thrown) {
            // Rethrows the same throwable unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final SortKey getSectionKey() {
        return this.state;
    }

    @Override
    public final SectionIndexer getSectionIndexer() {
        return new SectionIndexerImpl();
    }

    @Override
    public final void onCurrentChanged(HelpCard helpCard2) {
        AdapterHolder adapterHolder2;
        HelpCard helpCard3 = this.helpCard;
        int i;
        // Change codes: 0 when the card is removed, 1 when a card is added where none was, 2 when
        // it is replaced by an unequal card, and 3 when the card is the same or equal, or absent
        // both before and after. For example, old card A and new null gives 0.
        if (helpCard3 != null) {
            if (helpCard2 != null && !helpCard3.equals(helpCard2)) {
                i = 2;
            } else if (helpCard2 == null) {
                i = 0;
            } else {
                i = 3;
            }
        } else if (helpCard2 != null) {
            i = 1;
        } else {
            i = 3;
        }
        // The outgoing card is marked inactive and the incoming one active before the swap.
        if (this.helpCard != null) {
            this.helpCard.setActive(false);
        }
        if (helpCard2 != null) {
            helpCard2.setActive(true);
        }
        this.helpCard = helpCard2;
        // Notices are sent only when a holder is attached, the adapter has at least one item and
        // the layout has a sectioned cursor. The index is rebuilt first so the new row count is
        // seen.
        if (!(this.adapterHolder == null || (adapterHolder2 = this.adapterHolder) == null || adapterHolder2.adapter.getItemCount() == 0 || adapterHolder2.layout.sectionedCursor == null)) {
            adapterHolder2.layout.sectionedCursor.sectionIndexer.rebuildIndex();
            switch (i) {
                case 0:
                    adapterHolder2.adapter.mObservable.notifyItemRangeRemoved(0, 1);
                    return;
                case 1:
                    // An added card shifts every row, so the whole data set is marked changed.
                    adapterHolder2.adapter.mObservable.notifyChanged();
                    return;
                case 2:
                    adapterHolder2.adapter.mObservable.notifyItemRangeChanged(0, 1, null);
                    return;
                // Code 3 needs no notice.
                default:
                    return;
            }
        }
    }

    @Override
    public final void close() {
        // After close the manager no longer calls this controller, and isClosed reports true.
        this.manager.listeners.remove(this);
        this.adapterHolder = null;
        this.dismissed = true;
    }

    /**
     * The generic cast lets any throwable, checked or not, escape without wrapping or a throws
     * clause. The RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
