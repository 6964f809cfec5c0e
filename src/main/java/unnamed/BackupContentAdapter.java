/*
 * RecyclerView adapter for the content categories of one backup entity, optionally preceded by a
 * help card warning that the backup will expire. The constructor decides once whether the card is
 * shown, by comparing the time left before expiry with a per-account flag threshold. When the card
 * is shown, content positions shift by one. Clicks are delegated to ContentItemClickListener and
 * MoreInfoClickListener, which read the activity, app list and link exposed here as public fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.docs.drive.carbon.BackupAppInfo;
import com.google.android.apps.docs.drive.carbon.BackupContentInfo;
import com.google.android.apps.docs.drive.carbon.BackupContentListActivity;
import com.google.android.apps.docs.drive.carbon.BackupContentType;
import com.google.android.apps.docs.drive.carbon.BackupEntityInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class BackupContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Per-account string flag holding the optional link for the expiry card's action. With no
     * value, the action is hidden.
     */
    private static Flags.ValueFlag<String> MORE_INFO_LINK_FLAG = Flags.stringFlag("carbon.expiry.moreInfoLink", (String) null).asValueFlag();
    public final List<BackupAppInfo> appInfos;
    public final BackupContentListActivity activity;
    public final String moreInfoLink;
    private BackupEntityInfo entityInfo;
    private List<BackupContentInfo> contents;
    private Clock clock;
    private boolean showExpiryCard;

    public BackupContentAdapter(BackupContentListActivity backupContentListActivity, Clock clock, AccountId accountId, FlagStore flagStore, BackupEntityInfo backupEntityInfo, List<BackupContentInfo> list, List<BackupAppInfo> list2) {
        this.entityInfo = backupEntityInfo;
        this.contents = list;
        this.appInfos = list2;
        this.activity = backupContentListActivity;
        this.clock = clock;
        Duration duration = flagStore.getFlagValue(BackupEntityInfo.expiryThresholdFlag, accountId);
        long threshold = TimeUnit.MILLISECONDS.convert(duration.amount, duration.unit);
        // The threshold flag is a duration converted to milliseconds. For example, a 7-day
        // threshold is 604800000 ms, so an entity expiring in 3 days, or one already past expiry,
        // shows the card. The decision is fixed here and is not re-evaluated as time passes.
        this.showExpiryCard = backupEntityInfo.expiryTime - clock.read() <= threshold;
        this.moreInfoLink = flagStore.getFlagValue(MORE_INFO_LINK_FLAG, accountId);
    }

    @Override
    public final int getItemCount() {
        // The help card adds one row in front of the contents. For example, 4 content items give 5
        // rows with the card and 4 without it.
        int i = 1;
        int size = this.contents.size();
        if (!this.showExpiryCard) {
            i = 0;
        }
        return i + size;
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 1 is the help card and only ever occupies position 0; every other position is a
        // content item of type 0.
        return (this.showExpiryCard && i == 0) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        boolean hasTitle;
        int dataStateResId;
        if (this.showExpiryCard && i == 0) {
            View view = viewHolder.itemView;
            Resources resources = view.getResources();
            long millisUntilExpiry = this.entityInfo.expiryTime - this.clock.read();
            // Days remaining are truncated toward zero. So 36 hours left becomes 1 day, while 20
            // hours left becomes 0, which selects the dedicated string instead of the plural form.
            long convert = TimeUnit.DAYS.convert(millisUntilExpiry, TimeUnit.MILLISECONDS);
            HelpCardViewHolder helpCardViewHolder = (HelpCardViewHolder) viewHolder;
            helpCardViewHolder.title.setText(2131886484);
            if (convert == 0) {
                helpCardViewHolder.detail.setText(2131886261);
            } else {
                helpCardViewHolder.detail.setText(resources.getQuantityString(2131820555, (int) convert, new Object[]{Long.valueOf(convert)}));
            }
            // The action needs a non-empty link from the flag. Otherwise it is hidden, but it
            // still takes its space in the layout because INVISIBLE is used rather than GONE.
            if (!TextUtils.isEmpty(this.moreInfoLink)) {
                helpCardViewHolder.action.setText(2131887069);
                helpCardViewHolder.action.setOnClickListener(new MoreInfoClickListener(this));
            } else {
                helpCardViewHolder.action.setVisibility(View.INVISIBLE);
            }
        } else {
            // Undo the card offset so that position 1 maps to the first content item when the card
            // is shown.
            if (this.showExpiryCard) {
                i--;
            }
            BackupContentInfo backupContentInfo = this.contents.get(i);
            Context context = this.activity;
            BackupContentType backupContentType = backupContentInfo.type;
            // A zero title resource means the type has no title, and the row's title text is then
            // set to null.
            if (backupContentType.titleResId != 0) {
                hasTitle = true;
            } else {
                hasTitle = false;
            }
            String string = !hasTitle ? null : context.getResources().getString(backupContentType.titleResId);
            BackupEntityViewHolder backupEntityViewHolder = (BackupEntityViewHolder) viewHolder;
            backupEntityViewHolder.title.setText(string);
            TextView textView = backupEntityViewHolder.subtitle;
            Context context2 = this.activity;
            Clock clock = this.clock;
            Resources resources2 = context2.getResources();
            // Apps rows format the subtitle with the number of backed-up items.
            if (backupContentInfo.type == BackupContentType.APPS) {
                int subtitleResId = backupContentInfo.type.subtitleResId;
                Object[] formatArgs = new Object[1];
                formatArgs[0] = backupContentInfo.itemCount;
                string = resources2.getString(subtitleResId, formatArgs);
            } else if (backupContentInfo.type == BackupContentType.CALENDAR || backupContentInfo.type == BackupContentType.CONTACTS || backupContentInfo.type == BackupContentType.PHOTOS_AND_VIDEOS) {
                if (backupContentInfo.selected) {
                    dataStateResId = 2131887697;
                } else {
                    dataStateResId = 2131887696;
                }
                string = resources2.getString(backupContentInfo.type.subtitleResId, new Object[]{resources2.getString(dataStateResId)});
            } else if (backupContentInfo.type.subtitleResId != 0) {
                string = resources2.getString(backupContentInfo.type.subtitleResId);
            } else {
                Time time = new Time();
                time.set(clock.read());
                RelativeDateFormatter relativeDateFormatter = new RelativeDateFormatter(context2, time);
                Object[] formatArgs2 = new Object[2];
                Long l = backupContentInfo.sizeBytes;
                if (l != null) {
                    string = QuotaFormatter.format(l);
                } else {
                    string = QuotaFormatter.format(0L);
                }
                formatArgs2[0] = string;
                formatArgs2[1] = relativeDateFormatter.format(backupContentInfo.lastBackupTime);
                string = resources2.getString(2131886245, formatArgs2);
            }
            // Every subtitle form is parsed as HTML, so the resource strings may carry markup.
            textView.setText(Html.fromHtml(string));
            // A new listener is attached on each bind, so a recycled row acts on the item it
            // currently shows.
            backupEntityViewHolder.itemView.setOnClickListener(new ContentItemClickListener(this, backupContentInfo));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only the two view types produced by getItemViewType are accepted. Because of this check,
        // the switch below always assigns a holder.
        if (i != 0 && i != 1) {
            throw new IllegalArgumentException(String.valueOf("viewType must be one of VIEW_TYPE_ITEM or VIEW_TYPE_HELP_CARD."));
        }
        RecyclerView.ViewHolder viewHolder = null;
        switch (i) {
            case 0:
                viewHolder = new BackupEntityViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2130968645, viewGroup, false));
                break;
            case 1:
                viewHolder = HelpCardViewHolder.create(viewGroup);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    /**
     * Holder for the expiry help card. It looks up its title, detail and action views once, when
     * it is constructed.
     */
    static final class HelpCardViewHolder extends RecyclerView.ViewHolder {
        public final TextView action;
        public final TextView detail;
        public final TextView title;

        private HelpCardViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.title);
            this.detail = (TextView) view.findViewById(R.id.detail);
            this.action = (TextView) view.findViewById(R.id.action);
        }

        /**
         * Inflates the help card layout without attaching it, since RecyclerView attaches holder
         * views itself.
         */
        static HelpCardViewHolder create(ViewGroup viewGroup) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2130968658, viewGroup, false);
            return new HelpCardViewHolder(inflate);
        }
    }
}
