/*
 * Feeds a RecyclerView of backup entities, with an optional help card at position 0 that shifts
 * every other adapter position by one. setEntries rebuilds the item list (an optional pinned
 * entity, a header, then one data item per entity) and sets the help-card flag. getItemCount,
 * getItemViewType and onBindViewHolder translate positions against that flag before delegating to
 * the base adapter. bindItemViewHolder fills each entity row and attaches its click listeners. The
 * popupWindow field is shared with PopupMenuClickListener and PopupDismissListener, so that at
 * most one menu stays open. MenuAdapter supplies the one or two rows of that menu.
 */
package unnamed;

import android.widget.ListPopupWindow;
import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.apps.docs.common.layout.LeftRightIconLayout;
import com.google.android.apps.docs.drive.carbon.BackupEntityInfo;
import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;
import com.google.bionics.scanner.docscanner.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class BackupEntityListAdapter extends BackupListAdapter {
    // View type of the help card shown above the entities
    private static int helpCardViewType = 2131689502;
    /**
     * Format string read from resources; bindItemViewHolder fills its single argument with the
     * relative last-modified date.
     */
    private String dateFormat;
    private RelativeDateFormatter dateFormatter;
    public final AccountId accountKey;
    private CarbonBackupHelpCard.HelpCardBuilderHolder cardFactory;
    public final BackupEntityListActivity activity;
    public FlagStore flagStore;
    private boolean showHelpCard;
    public ListPopupWindow popupWindow;
    public AccountId selectedAccount;

    public BackupEntityListAdapter(BackupEntityListActivity backupEntityListActivity, AccountId accountId, CarbonBackupHelpCard.HelpCardBuilderHolder helpCardBuilderHolder, Clock clock, FlagStore flagStore) {
        this.dateFormat = ((Activity) backupEntityListActivity).getResources().getString(2131886248);
        this.cardFactory = helpCardBuilderHolder;
        this.activity = backupEntityListActivity;
        this.accountKey = accountId;
        this.flagStore = flagStore;
        // The formatter is anchored to the clock time at construction. Relative dates are
        // therefore computed against that moment and are not refreshed while this adapter lives.
        Time time = new Time();
        time.set(clock.read());
        this.dateFormatter = new RelativeDateFormatter(backupEntityListActivity, time);
    }

    @Override
    public final int getItemCount() {
        int size = this.items.size();
        // With 3 list items and the card shown, the count is 4; the extra row is the card at
        // position 0.
        return this.showHelpCard ? size + 1 : size;
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup) {
        return new BackupEntityViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2130968645, viewGroup, false));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A new CarbonBackupHelpCard is built for each card holder, using selectedAccount as it
        // stands at creation time. Changing selectedAccount later does not alter a card that
        // already exists.
        if (viewType == helpCardViewType) {
            CarbonBackupHelpCard.HelpCardBuilderHolder helpCardBuilderHolder = this.cardFactory;
            BackupEntityListActivity backupEntityListActivity = this.activity;
            AccountId accountId = this.accountKey;
            AccountId accountId2 = this.selectedAccount;
            UiEventTracker activityTracker = this.activity.activityTracker;
            return new RecyclerView.ViewHolder(new CarbonBackupHelpCard(helpCardBuilderHolder.builder, backupEntityListActivity, accountId, accountId2, activityTracker).createView(this.activity, viewGroup)) {
            };
        }
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is left unbound while the card shows, because the card view is fully built in
        // onCreateViewHolder. Other positions are shifted by one to index into items: with the
        // card shown, adapter position 3 binds items[2].
        boolean isHelpCard = position == 0 && this.showHelpCard;
        if (!isHelpCard) {
            if (this.showHelpCard) {
                position--;
            }
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Rebuilds items from the entity list and decides whether the help card shows. If the first
     * entity is selectedForTurnOff, it is pinned as a data item before the header. Every remaining
     * entity follows a single header. For [A selected, B], the items are Data(A), Header, Data(B),
     * and the card is hidden. For [A, B] with neither selected, the items are Header, A, B; the
     * final step then turns the card on even when suppressHelpCard is true.
     */
    public final void setEntries(List<BackupEntityInfo> list, boolean suppressHelpCard) {
        boolean pinnedFirst;
        boolean showCard;
        boolean showForUnselected = true;
        // The capacity of size + 1 holds one header plus every entity.
        ArrayList arrayList = new ArrayList(list.size() + 1);
        boolean sameAccount = false;
        // An empty list never shows the card from this branch. A non-empty list shows it only when
        // suppressHelpCard is false and selectedAccount is null or differs from accountKey.
        if (list.isEmpty() || !list.get(0).selectedForTurnOff) {
            if (list.isEmpty()) {
                showCard = false;
            } else {
                if (suppressHelpCard) {
                    sameAccount = true;
                } else if (this.selectedAccount != null) {
                    // The reference comparison short-circuits before equals. A null
                    // selectedAccount leaves sameAccount false, so the card is shown.
                    if (this.selectedAccount == this.accountKey || this.selectedAccount.equals(this.accountKey)) {
                        sameAccount = true;
                    }
                }
                showCard = !sameAccount;
            }
            this.showHelpCard = showCard;
            pinnedFirst = false;
        } else {
            // A first entity selected for turn-off is pinned on top without the help card
            arrayList.add(new DataItem(list.get(0)));
            this.showHelpCard = false;
            pinnedFirst = true;
        }
        int index = pinnedFirst ? 1 : 0;
        boolean headerAdded = false;
        boolean hasSelected = pinnedFirst;
        while (index < list.size()) {
            // The header is added once, just before the first entity that is not pinned. If the
            // pinned entity is the only one, no header is added.
            if (!headerAdded) {
                arrayList.add(new HeaderItem());
                headerAdded = true;
            }
            BackupEntityInfo backupEntityInfo = list.get(index);
            arrayList.add(new DataItem(backupEntityInfo));
            // The non-short-circuit OR accumulates whether any entity after the pinned one is
            // selectedForTurnOff. hasSelected starts true when an entity was pinned.
            boolean updated = hasSelected | backupEntityInfo.selectedForTurnOff;
            index++;
            hasSelected = updated;
        }
        boolean current = this.showHelpCard;
        // The card is forced on when the list is non-empty and no entity is selectedForTurnOff.
        // Otherwise the earlier decision stands.
        if (hasSelected || list.size() <= 0) {
            showForUnselected = false;
        }
        this.showHelpCard = current | showForUnselected;
        this.items = arrayList;
        // Signals a full data change to every registered observer, so all rows are rebound.
        mObservable.notifyChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        // Non-card positions are shifted down by one before the base adapter resolves their type,
        // mirroring onBindViewHolder.
        return (position == 0 && this.showHelpCard) ? helpCardViewType : super.getItemViewType(position - (this.showHelpCard ? 1 : 0));
    }

    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is already an index into items. A DataItem is expected here: any other item
        // leaves backupEntityInfo null, and the next line would then throw.
        ListItem listItem = this.items.get(position);
        BackupEntityInfo backupEntityInfo = listItem instanceof DataItem ? (BackupEntityInfo) ((DataItem) listItem).value : null;
        String title = backupEntityInfo.accountId;
        BackupEntityViewHolder backupEntityViewHolder = (BackupEntityViewHolder) holder;
        backupEntityViewHolder.title.setText(title);
        Resources resources = holder.itemView.getResources();
        long lastModified = backupEntityInfo.lastModifiedTime;
        long expiry = backupEntityInfo.expiryTime;
        // Age is measured in milliseconds from the entity's last modification to the current
        // system time.
        long age = System.currentTimeMillis() - lastModified;
        Duration expiryThreshold = this.flagStore.getFlagValue(BackupEntityInfo.expiryThresholdFlag, this.accountKey);
        // The flag duration is converted to milliseconds; for example, 30 days becomes
        // 2,592,000,000.
        long threshold = TimeUnit.MILLISECONDS.convert(expiryThreshold.amount, expiryThreshold.unit);
        // The last-modified date is shown when the entity is within the threshold or has no expiry
        // (expiryTime of -1). Otherwise a countdown is shown. For example, an expiry 3.5 days away
        // converts to 3, because DAYS.convert truncates. That 3 selects the plural form and also
        // fills the string.
        if (age <= threshold || expiry == -1) {
            Date date = new Date(lastModified);
            TextView textView = backupEntityViewHolder.subtitle;
            String format = this.dateFormat;
            Object[] objArr = new Object[1];
            objArr[0] = this.dateFormatter.format(date.getTime());
            textView.setText(String.format(format, objArr));
            backupEntityViewHolder.subtitle.setTextColor(resources.getColor(R.color.material_grey_600));
        } else {
            long remaining = expiry - System.currentTimeMillis();
            long days = TimeUnit.DAYS.convert(remaining, TimeUnit.MILLISECONDS);
            // The int cast is needed only for plural selection; the long value is still passed as
            // the format argument.
            backupEntityViewHolder.subtitle.setText(resources.getQuantityString(2131820554, (int) days, days));
            backupEntityViewHolder.subtitle.setTextColor(resources.getColor(2131493330));
        }
        backupEntityViewHolder.icon.setVisibility(View.VISIBLE);
        backupEntityViewHolder.thumbnail.setVisibility(View.VISIBLE);
        // Tapping the thumbnail opens the per-entity popup menu, while tapping anywhere else on
        // the row runs EntityItemClickListener.
        backupEntityViewHolder.thumbnail.setOnClickListener(new PopupMenuClickListener(this, backupEntityInfo));
        holder.itemView.setOnClickListener(new EntityItemClickListener(this, backupEntityInfo));
    }

    @Override
    public final String getItemTitle(int position) {
        int resId;
        // An out-of-range position falls back to the same string used for a selected entity.
        // Headers and unselected entities get the other string.
        if (position < 0 || position >= this.items.size()) {
            resId = 2131886379;
        } else {
            ListItem listItem = this.items.get(position);
            // Headers are checked first, so the DataItem cast only runs on non-header items.
            resId = listItem.isHeader() || !((listItem instanceof DataItem ? (BackupEntityInfo) ((DataItem) listItem).value : null).selectedForTurnOff) ? 2131887274 : 2131886379;
        }
        return ((Activity) activity).getResources().getString(resId);
    }

    /**
     * Lists one or two label resources. getCount returns 2 only when showSecondItem is true, so
     * position never goes past the two-entry labels array.
     */
    static final class MenuAdapter extends BaseAdapter {
        private static int[] labels = {2131886388, 2131887732};
        private boolean showSecondItem;

        MenuAdapter(boolean showSecondItem) {
            this.showSecondItem = showSecondItem;
        }

        @Override
        public final int getCount() {
            int extra = this.showSecondItem ? 1 : 0;
            return extra + 1;
        }

        @Override
        public final Object getItem(int position) {
            return labels[position];
        }

        @Override
        public final long getItemId(int position) {
            // Every row reports id 0, so the ids cannot tell rows apart.
            return 0L;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View itemView;
            // A recycled convertView is reused, and only its text and icon visibility are reset
            // below.
            if (convertView == null) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(2130968898, parent, false);
            } else {
                itemView = convertView;
            }
            // The inflated layout must be a LeftRightIconLayout. Both icons are hidden, so each
            // row shows its label text only.
            LeftRightIconLayout layout = (LeftRightIconLayout) itemView;
            layout.setShowIcon(false);
            layout.setShowSecondaryIcon(false);
            layout.setText(parent.getResources().getString(labels[position]));
            return itemView;
        }
    }
}
