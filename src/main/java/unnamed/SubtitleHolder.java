/*
 * Holds a row's secondary title and subtitle text views plus two visibility flags, and shows each
 * view only when its flag is set and its text is non-empty. Callers set the flags and the text
 * first, then call updateVisibility.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.bionics.scanner.docscanner.R;

public final class SubtitleHolder {
    public final Context context;
    public final TextView subtitleView;
    public boolean subtitleVisible;
    public boolean titleVisible;
    public final TextView titleView;

    public SubtitleHolder(View view) {
        this.context = view.getContext();
        this.titleView = (TextView) view.findViewById(2131690062);
        this.subtitleView = (TextView) view.findViewById(2131690061);
        view.findViewById(R.id.title);
    }

    public final void updateVisibility() {
        boolean shouldShowSubtitle = false;
        // XOR with true negates isEmpty. Example: with titleVisible true, empty text gives GONE
        // (8) and non-empty text gives VISIBLE (0); with titleVisible false, the view is always
        // GONE.
        boolean shouldShowTitle = this.titleVisible && (TextUtils.isEmpty(this.titleView.getText()) ^ true);
        TextView textView = this.titleView;
        int i = shouldShowTitle ? 0 : 8;
        textView.setVisibility(i);
        if (this.subtitleVisible && (TextUtils.isEmpty(this.subtitleView.getText()) ^ true)) {
            shouldShowSubtitle = true;
        }
        textView = this.subtitleView;
        i = shouldShowSubtitle ? 0 : 8;
        textView.setVisibility(i);
    }
}
