/*
 * RecyclerView adapter that shows one row per ApplicationBackupInfo: the app label, a detail line
 * joining a formatted size with the backup date and time, and the app icon when one loads. The
 * constructor caches the format string, context and PackageManager. onCreateViewHolder inflates a
 * row layout into an AppViewHolder, and onBindViewHolder fills that holder from the list entry at
 * the same position. BackupAppsListAdapter reuses these methods for every row other than its own
 * extra rows.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.docs.drive.backup.ApplicationBackupInfo;
import com.google.bionics.scanner.docscanner.R;

import java.util.Date;
import java.util.List;

public class BackupAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference, not copied, so its current size is the row count and binding
     * reads its entries directly.
     */
    private List<ApplicationBackupInfo> apps;
    /**
     * Format string with two arguments: the formatted size text first, then the combined date and
     * time text.
     */
    private String formatString;
    private Context context;
    private PackageManager packageManager;

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView detailView;
        public ImageView iconView;

        public AppViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.detailView = (TextView) view.findViewById(R.id.detail);
            this.iconView = (ImageView) view.findViewById(R.id.icon);
        }
    }

    BackupAppsAdapter(Context context2, List<ApplicationBackupInfo> list) {
        this.formatString = context2.getResources().getString(2131886242);
        this.apps = list;
        this.context = context2;
        this.packageManager = context2.getPackageManager();
    }

    @Override // android.support.v7.widget.RecyclerView.a
    public int getItemCount() {
        return this.apps.size();
    }

    @Override // android.support.v7.widget.RecyclerView.a
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so the RecyclerView, not the inflater, attaches the row to its
        // parent.
        return new AppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2130968649, viewGroup, false));
    }

    @Override // android.support.v7.widget.RecyclerView.a
    public void onBindViewHolder(RecyclerView.ViewHolder uVar, int i) {
        ApplicationBackupInfo info = this.apps.get(i);
        String str = info.label;
        AppViewHolder appViewHolder = (AppViewHolder) uVar;
        appViewHolder.nameView.setText(str);
        Long l = info.backupSize;
        // backupSize is used as epoch milliseconds for the date. When it is null the detail text
        // is set to empty, so a recycled row never keeps the previous app's detail line.
        if (l != null) {
            Long size = Long.valueOf(info.appVersion);
            appViewHolder.nameView.getContext();
            String sizeText;
            if (size != null) {
                sizeText = QuotaFormatter.format(size);
            } else {
                sizeText = QuotaFormatter.format(0L);
            }
            Date date = new Date(l.longValue());
            String dateText = DateFormat.getDateFormat(this.context).format(date);
            String timeText = DateFormat.getTimeFormat(this.context).format(date);
            // The date and time parts use the context's locale formats and are joined with a comma
            // and a space before they fill the second placeholder.
            appViewHolder.detailView.setText(String.format(this.formatString, sizeText, dateText + ", " + timeText));
        } else {
            appViewHolder.detailView.setText("");
        }
        // Rows are recycled, so the icon visibility is set on both branches. Without GONE, a row
        // whose app has no icon would show the icon of the app it showed before.
        Bitmap bitmap = info.loadIcon(this.packageManager);
        if (bitmap != null) {
            appViewHolder.iconView.setImageBitmap(bitmap);
            appViewHolder.iconView.setVisibility(View.VISIBLE);
            return;
        }
        appViewHolder.iconView.setVisibility(View.GONE);
    }
}
