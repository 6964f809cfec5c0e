/*
 * Collects settings for a feature highlight and turns them into a FeatureHighlightFragment shown
 * under a host fragment. Builder holds a few public fields; build() passes them with its fixed
 * defaults to the constructor, then copies the colours. buildFragment() hands the stored values to
 * FeatureHighlightFragment.newInstance. showOn() builds a new fragment on each call and shows it
 * with the host's activity and child fragment manager, but only while the host is attached.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.libraries.material.featurehighlight.FeatureHighlightFragment;
import com.google.android.libraries.material.featurehighlight.ViewFinder;

public final class FeatureHighlightConfig
{
    public static final class Builder
    {
        /**
         * These private fields, such as targetViewId, dismissOnTouchOutside and viewFinder, are
         * set only in the constructor, so build() passes those values.
         */
        private long autoDismissDelay;
        private boolean appearAnimated;
        public String tag;
        private boolean dismissOnTouchOutside;
        private int targetViewId;
        public int innerRadius;
        public int outerRadius;
        public CharSequence headerText;
        public CharSequence bodyText;
        /** The colours of the highlight's outer and inner circles; 0 for the defaults. */
        public int outerColor;
        public int innerColor;
        private ViewFinder viewFinder;

        public Builder(ViewFinder viewFinder)
        {
            targetViewId = 0x1020002;
            headerText = null;
            bodyText = null;
            outerRadius = 0;
            innerRadius = 0;
            tag = null;
            dismissOnTouchOutside = true;
            // -1 is the auto-dismiss default; it is passed through to newInstance unchanged.
            autoDismissDelay = -1L;
            appearAnimated = true;
            this.viewFinder = viewFinder;
        }

        public final FeatureHighlightConfig build()
        {
            FeatureHighlightConfig config = new FeatureHighlightConfig(viewFinder, targetViewId, headerText, bodyText, outerRadius, innerRadius, tag, dismissOnTouchOutside, autoDismissDelay, appearAnimated);
            // Copied after construction because the constructor sets both colours to 0.
            config.outerColor = outerColor;
            config.innerColor = innerColor;
            return config;
        }
    }

    private long autoDismissDelay;
    private int bodyTextAlignment;
    private int innerColor;
    private int bodyTextAppearance;
    private CharSequence bodyText;
    private int bodyTextSize;
    private boolean dismissOnTargetTouch;
    private boolean appearAnimated;
    private int gravity;
    private String parentTag;
    private int headerTextAlignment;
    private CharSequence headerText;
    private int headerTextAppearance;
    private int headerTextSize;
    private int innerRadius;
    private int outerColor;
    private int textOffsetX;
    private int textOffsetY;
    private int textAlignment;
    private String tag;
    private boolean dismissOnTouchOutside;
    private int outerRadius;
    private int targetViewId;
    private ViewFinder viewFinder;

    /**
     * Fields with no constructor parameter start at 0, null or false; only outerColor and
     * innerColor are changed afterwards, by build().
     */
    FeatureHighlightConfig(ViewFinder viewFinder, int targetViewId, CharSequence headerText, CharSequence bodyText, int outerRadius, int innerRadius, String tag, boolean dismissOnTouchOutside, long autoDismissDelay, boolean appearAnimated)
    {
        this.viewFinder = viewFinder;
        this.targetViewId = targetViewId;
        this.headerText = headerText;
        headerTextAppearance = 0;
        headerTextAlignment = 0;
        headerTextSize = 0;
        this.bodyText = bodyText;
        bodyTextAppearance = 0;
        bodyTextAlignment = 0;
        bodyTextSize = 0;
        this.outerRadius = outerRadius;
        this.innerRadius = innerRadius;
        outerColor = 0;
        innerColor = 0;
        this.tag = tag;
        parentTag = null;
        textOffsetX = 0;
        textOffsetY = 0;
        textAlignment = 0;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.autoDismissDelay = autoDismissDelay;
        dismissOnTargetTouch = false;
        this.appearAnimated = appearAnimated;
        gravity = 0;
    }

    public final FeatureHighlightFragment buildFragment()
    {
        // The text appearance, alignment and size arguments, the parent tag, the text offsets, the
        // text alignment, the target-touch flag and the gravity are literal 0, null or false.
        // These match what the constructor stores in those fields.
        return FeatureHighlightFragment.newInstance(
         this.viewFinder,
         this.targetViewId,
         this.headerText,
         0,
         0,
         0,
         this.bodyText,
         0,
         0,
         0,
         this.outerRadius,
         this.innerRadius,
         this.outerColor,
         this.innerColor,
         this.tag,
         null,
         0,
         0,
         0,
         this.dismissOnTouchOutside,
         this.autoDismissDelay,
         false,
         this.appearAnimated,
         0);
    }

    public final void showOn(Fragment fragment)
    {
        // A null host fails at once with NullPointerException.
        if(fragment == null) throw new NullPointerException();
        boolean attached = false;
        // Shows nothing, without error, unless the host has a FragmentHost and is added, and is
        // not being removed.
        if((fragment.mHost != null) && ((fragment.mAdded))) attached = true;
        if((!attached) || ((fragment.mRemoving))) return;

        FeatureHighlightFragment feature = buildFragment();
        // The host activity is cast to HostActivity, so an activity of another type throws
        // ClassCastException.
        HostActivity activity =
                (fragment.mHost == null) ? null : (HostActivity)fragment.mHost.activity;
        feature.show(activity, fragment.getChildFragmentManager());
    }
}
