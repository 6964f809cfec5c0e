/*
 * Alert dialog that shows a progress bar, a message, an optional title and an optional icon, and
 * takes progress updates through updateProgress. That method stores progress, max and message in
 * shared fields and posts an empty message to a ProgressHandler. The handler copies those fields
 * onto the views and then starts a rate-limited executor that runs a ProgressAnnouncer to read the
 * message aloud for accessibility. Title and icon are cached, so values set before onCreate are
 * applied once the layout is inflated.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.libraries.docs.concurrent.RateLimitedExecutorImpl;
import com.google.bionics.scanner.docscanner.R;

public class CustomProgressDialog extends AlertDialog {
    /**
     * Layout choice: only 0 and 1 pass the constructor check, and 1 selects a different layout in
     * onCreate.
     */
    private int style = 0;
    /**
     * -1 means no icon has been set, and onCreate then leaves the icon view alone.
     */
    private int iconResId = -1;
    public ProgressBar progressBar;
    public TextView messageView;
    public Handler handler;
    public String message;
    public int progress = 0;
    /**
     * A value of 0 or less makes ProgressHandler show the bar as indeterminate; after an update
     * with a known total it is 65536.
     */
    public int max = 100;
    public final Lifecycle executor;
    private TextView titleView;
    private ImageView iconView;
    private CharSequence title;

    /**
     * Throws IllegalArgumentException for any style other than 0 or 1. The handler binds to the
     * constructing thread's looper, and the announcer runs through a rate-limited executor with
     * interval 10000 that dispatches on that handler.
     */
    public CustomProgressDialog(Context context, int style) {
        super(new ContextThemeWrapper(context, 2131951818));
        boolean valid;
        if (style != 1) {
            valid = style == 0;
        } else {
            valid = true;
        }
        if (!valid) {
            throw new IllegalArgumentException();
        }
        this.style = style;
        this.handler = new ProgressHandler(this);
        this.executor = new RateLimitedExecutorImpl(new ProgressAnnouncer(this), 10000, new HandlerExecutor(this.handler), "CustomProgressDialog");
    }

    /**
     * While a determinate max is set, progress only moves forward. With total 200, current 50
     * gives (50 << 16) / 200 = 16384, and a later call that yields 16384 or less returns early
     * without storing its message or posting. After an indeterminate update (max 0), any value is
     * accepted.
     */
    public final void updateProgress(long current, long total, String message) {
        if (total <= 0) {
            // Unknown total: a max of 0 marks the bar as indeterminate.
            this.progress = (int) current;
            this.max = 0;
        } else {
            // Progress is scaled to a fixed range of 65536.
            int i = (int) ((current << 16) / total);
            if (i <= this.progress && this.max != 0) {
                return;
            }
            this.progress = i;
            this.max = 65536;
        }
        this.message = message;
        // Message 0 makes ProgressHandler apply the values just stored.
        if (this.handler != null) {
            this.handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        int i;
        LayoutInflater from = LayoutInflater.from(getContext());
        if (this.style == 1) {
            i = 2130968891;
        } else {
            i = 2130968892;
        }
        // The view is inflated without a parent, and setView runs before super.onCreate so the
        // alert dialog installs it when it builds its content.
        View inflate = from.inflate(i, null);
        this.progressBar = (ProgressBar) inflate.findViewById(2131689794);
        this.messageView = (TextView) inflate.findViewById(R.id.message);
        this.titleView = (TextView) inflate.findViewById(R.id.title);
        this.iconView = (ImageView) inflate.findViewById(2131690360);
        setView(inflate);
        // Replays values that were set before the views existed; each view lookup may return null,
        // so each is checked.
        if (this.progressBar != null) {
            this.progressBar.setMax(this.max);
            this.progressBar.setProgress(this.progress);
        }
        if (!(this.messageView == null || this.message == null)) {
            this.messageView.setText(this.message);
        }
        if (!(this.titleView == null || this.title == null)) {
            this.titleView.setText(this.title);
        }
        if (!(this.iconView == null || this.iconResId == -1)) {
            this.iconView.setImageResource(this.iconResId);
        }
        super.onCreate(bundle);
    }

    /**
     * Caches the title for onCreate and updates the view at once if it already exists; the
     * superclass setTitle is not called.
     */
    public void setTitle(CharSequence charSequence) {
        this.title = charSequence;
        if (this.titleView != null) {
            this.titleView.setText(charSequence);
        }
    }

    @Override
    public void setIcon(int i) {
        this.iconResId = i;
        if (this.iconView != null) {
            this.iconView.setImageResource(i);
        }
    }

    @Override
    public void setTitle(int i) {
        setTitle(getContext().getString(i));
    }
}
