/*
 * RecyclerView adapter that shows one row per backed-up app in the list passed in. Each row's
 * title is the package name, and its subtitle is a formatted size plus a relative backup time. The
 * clock supplies the reference time for the relative date, and the image loader replaces a
 * placeholder icon when the app has an icon URL.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.apps.docs.drive.carbon.BackupAppInfo;

import java.util.List;

public final class BackupAppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Clock clock;
    private List<BackupAppInfo> backupApps;
    private ImageLoader imageLoader;
    private FifeUrlConverter thumbnailLoader;

    public BackupAppListAdapter(Context context, Clock clock, List<BackupAppInfo> backupApps, ImageLoader imageLoader, FifeUrlConverter thumbnailLoader) {
        this.context = context;
        this.clock = clock;
        this.backupApps = backupApps;
        this.imageLoader = imageLoader;
        this.thumbnailLoader = thumbnailLoader;
    }

    @Override
    public final int getItemCount() {
        return this.backupApps.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout, so the view type argument is ignored.
        return new BackupEntityViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2130968645, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String sizeText;
        BackupAppInfo backupAppInfo = this.backupApps.get(i);
        String appName = backupAppInfo.packageName;
        BackupEntityViewHolder backupEntityViewHolder = (BackupEntityViewHolder) viewHolder;
        backupEntityViewHolder.title.setText(appName);
        // The relative date is computed against the clock's current reading, which is taken again
        // for each bound row.
        Time time = new Time();
        time.set(this.clock.read());
        RelativeDateFormatter relativeDateFormatter = new RelativeDateFormatter(this.context, time);
        Resources resources = this.context.getResources();
        Object[] formatArgs = new Object[2];
        // A missing size is shown as zero bytes rather than passing a null format argument.
        Long l = backupAppInfo.sizeBytes;
        if (l != null) {
            sizeText = QuotaFormatter.format(l);
        } else {
            sizeText = QuotaFormatter.format(0L);
        }
        formatArgs[0] = sizeText;
        formatArgs[1] = relativeDateFormatter.format(backupAppInfo.timestamp);
        String string = resources.getString(2131886245, formatArgs);
        backupEntityViewHolder.subtitle.setText(string);
        // The placeholder is set on every bind, so a recycled holder does not keep the previous
        // row's icon when this app has no icon URL.
        backupEntityViewHolder.icon.setImageResource(2130838056);
        if (!TextUtils.isEmpty(backupAppInfo.iconUrl)) {
            this.imageLoader.loadBitmap(this.context, new ImageUrlProvider(backupAppInfo.iconUrl, this.thumbnailLoader), new ImageViewTarget(backupEntityViewHolder.icon, (byte) 0), null);
        }
    }
}
