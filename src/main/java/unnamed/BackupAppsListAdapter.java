/*
 * Extends the app list adapter with a leading help card row and a second extra row, both present
 * while helpCardShown is false. While they are present, the item count is two larger, positions 0
 * and 1 get view types 1 and 2, and app positions are shifted down by two before the parent binds
 * them. Once the flag is true, every row maps straight to the parent. The flag is read from shared
 * preferences in the constructor and set by HelpCardCallback when the card changes state.
 * updateButtons turns the first fully visible position into visibility flags on the activity.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.drive.backup.ApplicationBackupInfo;
import com.google.android.apps.docs.drive.backup.ManageBackupActivity;

import java.util.List;

public final class BackupAppsListAdapter extends BackupAppsAdapter {
    public final ManageBackupActivity activity;
    /**
     * When true, the two extra rows are dropped and positions map one-to-one to the app list.
     */
    public boolean helpCardShown;
    private HelpCard helpCard;

    public BackupAppsListAdapter(ManageBackupActivity manageBackupActivity, List<ApplicationBackupInfo> list, BackupHelpCard.BackupHelpCardArgs backupHelpCardArgs) {
        super(manageBackupActivity, list);
        boolean z = true;
        this.activity = manageBackupActivity;
        if (this.helpCardShown) {
            z = false;
        }
        // helpCardShown still has its default false here, so the card is built from the injected
        // builder and from the URL read through the flag store.
        this.helpCard = z ? new BackupHelpCard(backupHelpCardArgs.cardBuilder, BackupHelpCard.INFO_URL.read(backupHelpCardArgs.logger)) : null;
        if (this.helpCard != null) {
            this.helpCard.addListener(new HelpCardCallback(this));
        }
        // The stored flag is read only after the card and its listener exist, so a card already
        // marked shown is still created but adds no rows.
        this.helpCardShown = manageBackupActivity.getSharedPreferences("HelpCard", 0).getBoolean("BackupHelpCard", false);
        if (this.helpCardShown) {
            manageBackupActivity.spinnerView.setVisibility(View.VISIBLE);
        }
    }

    @Override // unnamed.BackupAppsAdapter
    public final int getItemCount() {
        boolean z = true;
        int itemCount = super.getItemCount();
        if (this.helpCardShown) {
            z = false;
        }
        // Example: 5 apps and no stored flag give 7 rows; with the flag set they give 5.
        return z ? itemCount + 2 : itemCount;
    }

    @Override // unnamed.BackupAppsAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case 1:
                return new RecyclerView.ViewHolder(this.helpCard.createView(viewGroup.getContext(), viewGroup)) {
                };
            case 2:
                return new RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2130968652, viewGroup, false)) {
                };
            default:
                return super.onCreateViewHolder(viewGroup, i);
        }
    }

    @Override // unnamed.BackupAppsAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder uVar, int i) {
        boolean z = true;
        if (this.helpCardShown) {
            z = false;
        }
        // While the extra rows are present, positions 0 and 1 need no binding, and position 4
        // binds app index 2.
        if (i > 1 || !z) {
            if (z) {
                i -= 2;
            }
            super.onBindViewHolder(uVar, i);
        }
    }

    @Override
    public final int getItemViewType(int i) {
        boolean z;
        if (this.helpCardShown) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return 0;
        }
        // While the help card is pending, the first two rows are the card and an extra layout
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }

    public final void updateButtons(int i) {
        boolean z = true;
        if (this.helpCardShown) {
            z = false;
        }
        // With the extra rows present, a first visible position below 2 means one of those rows is
        // at the top.
        if (z) {
            if (i < 2) {
                this.activity.setViewVisibility(false, false);
                return;
            }
            this.activity.setViewVisibility(true, true);
        }
        if (i != 0) {
            this.activity.setViewVisibility(true, true);
        } else {
            this.activity.setViewVisibility(true, false);
        }
    }
}
