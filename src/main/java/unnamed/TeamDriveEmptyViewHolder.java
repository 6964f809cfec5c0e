/*
 * Builds one empty-state view in the constructor. It inflates td_empty_view, fills the title, the
 * description and an SVG image from the resources chosen by the EmptyViewKind, and shows a help
 * link only when a permission context string is present. The holder keeps the activity, the
 * reporter and the account provider so that the link's EmptyViewLinkClickListener can read them
 * when clicked.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.google.android.apps.docs.doclist.teamdrive.emptyview.EmptyViewKind;
import com.google.android.apps.docs.doclist.teamdrive.emptyview.impl.EmptyViewImpl;

import java.util.Locale;

/**
 * An empty view box that displays a message when there are no team drive files to display.
 */
public final class TeamDriveEmptyViewHolder {

    /**
     * View root.
     */
    public final View view;

    public final HostActivity activity;
    public final FeedbackReporter dialogHelper;
    public final Provider<AccountId> accountIdProvider;
    private TextView titleText;
    private TextView descriptionText;
    private TextView actionView;

    public TeamDriveEmptyViewHolder(HostActivity hostActivity, FeedbackReporter dialogHelper,
                                    Provider<AccountId> accountIdProvider, LayoutInflater inflater,
                                    String permissionContext, String url, ViewGroup container, EmptyViewKind kind,
                                    String currentTeamDriveName) {
        this.activity = hostActivity;
        this.dialogHelper = dialogHelper;
        this.accountIdProvider = accountIdProvider;
        // Inflated against container for its layout parameters but not attached to it; attachment
        // is not done here.
        view = inflater.inflate(R.layout.td_empty_view, container, false /* attachToRoot */);
        // Tags the root with this holder under accessibility_tag_td_empty, so the holder can be
        // reached from the view.
        view.setTag(R.id.accessibility_tag_td_empty, this);

        titleText = (TextView) Views.findView(view, R.id.td_empty_title_text);
        descriptionText = (TextView) Views.findView(view, R.id.td_empty_description_text);
        actionView = (TextView) Views.findView(view, R.id.td_empty_link_view);

        // Pick the UI strings based on the empty state.
        EmptyViewImpl.EmptyViewKindImpl kindModel = EmptyViewImpl.EmptyViewKindImpl.fromKind(kind);
        SVGImageView backgroundImageView = (SVGImageView) Views.findView(view, R.id.td_empty_image);
        // A missing or unparsable SVG resource is caught and at most logged; the rest of the view
        // is still filled.
        try {
            backgroundImageView.setSVG(
                    SVG.getFromResource(((ImageView) backgroundImageView).getContext(), kindModel.iconResId));
        } catch (IllegalArgumentException | SVGParseException e) {
            if (Log.ERROR >= LogConfig.level) {
                Log.e("EmptyViewImpl",
                        String.format(Locale.US, "Background image failed to load."), e);
            }
        }

        // With a name, titleResId is used as a format string, so a name such as "Design" fills its
        // placeholder; with null, the plain string is used.
        if (currentTeamDriveName != null) {
            titleText.setText(
                    view.getContext().getString(kindModel.titleResId, currentTeamDriveName));
        } else {
            titleText.setText(view.getContext().getString(kindModel.titleResId));
        }

        descriptionText.setText(kindModel.messageResId);

        // An empty or null context leaves the link view as inflated, with no click listener.
        if (!TextUtils.isEmpty(permissionContext)) {
            actionView.setOnClickListener(new EmptyViewLinkClickListener(this, url, permissionContext));
            actionView.setVisibility(View.VISIBLE);
        }

    }

}
