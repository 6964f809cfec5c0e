/*
 * Owns the help card currently shown and tells registered listeners when it changes. refresh
 * submits a load to the supplier's executor, and the result reaches setCurrentHelpCard through
 * HelpCardLoadCallback. A card's state change clears the card and triggers another refresh. The
 * current card's title is mirrored into the shared TitleHolder and passed along with each load
 * request.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class HelpCardManager {
    /**
     * This is a HashSet, so a listener added twice is notified once, and in no fixed order.
     */
    public final Set<HelpCardListener> listeners;
    public EntriesFilter sessionProvider;
    public DocListViewModeQuerier viewModeQuerier;
    public HelpCard currentHelpCard;
    private TitleHolder titleHolder;
    /**
     * Callback for the most recent load; it is replaced on each refresh.
     */
    private PendingTask.CancellableCallback<HelpCard> helpCardFuture;
    private CommonFlowSupplier supplier;
    private HelpCard.StateListener stateListener;

    public interface HelpCardListener {
        void onCurrentChanged(HelpCard helpCard);
    }

    @Singleton
    public static final class TitleHolder {
        public String title;

        @Inject
        TitleHolder() {
        }
    }

    @Inject
    public HelpCardManager(TitleHolder titleHolder2, CommonFlowSupplier commonFlowSupplier) {
        this.stateListener = new HelpCardStateCallback(this);
        this.listeners = new HashSet<>();
        this.helpCardFuture = new PendingTask.CancellableCallback<>(new NoOpFutureCallback());
        this.supplier = commonFlowSupplier;
        this.titleHolder = titleHolder2;
        new PresentOptional<>(this);
    }

    public final void refresh() {
        // In file-picker mode no load is made and the card is cleared; a null querier counts as
        // not being in file-picker mode.
        if (this.viewModeQuerier == null || !DocListViewModeQuerier.ViewMode.FILE_PICKER.equals(this.viewModeQuerier.getViewMode())) {
            // The previous callback is flagged cancelled before a new one replaces it, so only the
            // latest request keeps an uncancelled callback.
            this.helpCardFuture.cancelled = true;
            this.helpCardFuture = new PendingTask.CancellableCallback<>(new HelpCardLoadCallback(this));
            CommonFlowSupplier commonFlowSupplier = this.supplier;
            EntriesFilter entriesFilter = this.sessionProvider;
            String str = this.titleHolder.title;
            MainThreadUtils.execute(commonFlowSupplier.executor.submit(new FlowHelpCardCallable(commonFlowSupplier, entriesFilter, str)), this.helpCardFuture);
            return;
        }
        setCurrentHelpCard(null);
    }

    final void setCurrentHelpCard(HelpCard helpCard) {
        String str;
        boolean z;
        boolean z2 = true;
        TitleHolder titleHolder2 = this.titleHolder;
        if (helpCard == null) {
            str = null;
        } else {
            str = helpCard.getTitle();
        }
        titleHolder2.title = str;
        // Cards that match by identity or by equals count as no change: the old instance stays and
        // listeners are not told. The title above is still updated.
        if (helpCard == this.currentHelpCard || (helpCard != null && helpCard.equals(this.currentHelpCard))) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            z2 = false;
        }
        if (z2) {
            this.currentHelpCard = helpCard;
            if (helpCard != null) {
                helpCard.addListener(this.stateListener);
            }
            for (HelpCardListener onCurrentChanged : this.listeners) {
                onCurrentChanged.onCurrentChanged(this.currentHelpCard);
            }
        }
    }
}
