package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.libraries.docs.ripplehighlight.RippleHighlightFragment;
import com.google.android.libraries.material.featurehighlight.ViewFinder;

/**
 * Shows a {@link RippleHighlightFragment} for a given fragment.
 */
public final class RippleHighlightShower {
    /**
     * {@link ViewFinder} that finds the view to be ripple highlighted
     */
    private ViewFinder viewFinder;

    private int flags;

    /**
     * Identifier passed to the created {@link RippleHighlightFragment}
     */
    private String fragmentTag;

    /**
     * Settings for showing a Ripple Highlight.
     */
    public static final class ShowConfig {
        /**
         * Provides the view that is ripple highlighted.
         */
        public final ViewFinder viewFinder;

        public String label = null;

        public ShowConfig(ViewFinder viewFinder) {
            this.viewFinder = viewFinder;
        }
    }

    /**
     * Initializes a new RippleHighlightShower for showing {@link RippleHighlightFragment}'s
     * @param viewFinder {@link ViewFinder} determines the view to highlight
     * @param fragmentTag Identifier passed to the created {@link RippleHighlightFragment}
     */
    public RippleHighlightShower(ViewFinder viewFinder, String fragmentTag) {
        this.viewFinder = viewFinder;
        this.flags = 0;
        this.fragmentTag = fragmentTag;
    }

    /**
     * Show a RippleHighlightFragment inside the given Fragment
     * @param fragment {@link Fragment} to add the RippleHighlightFragment to
     */
    public void show(Fragment fragment) {
        if (fragment == null) {
            throw new NullPointerException();
        }

        // Only shows when the host fragment is attached and added; the p_2 check also gates it.
        boolean isFragmentAdded = fragment.mHost != null && fragment.mAdded;

        if (isFragmentAdded && !fragment.mRemoving) {
            RippleHighlightFragment highlightFragment = RippleHighlightFragment.newInstance(
                    this.viewFinder, 0, this.fragmentTag);
            // The activity is used to find a highlight already shown anywhere in it, so at most
            // one highlight exists per activity.
            HostActivity activity = (HostActivity) (fragment.mHost == null ? null : fragment.mHost.activity);
            FragmentManager2 fragmentManager = fragment.getChildFragmentManager();
            boolean isHighlightAdded =
                    ((Fragment) highlightFragment).mHost != null && ((Fragment) highlightFragment).mAdded;
            if (!isHighlightAdded) {
                // showState 1 marks the new highlight as showing; click, dismiss and start code
                // act only in that state.
                highlightFragment.showState = 1;
                FragmentTransactionBase transaction = fragmentManager.beginTransaction();
                // Remove a highlight that is already shown in the same activity
                Fragment existingFragment = RippleHighlightFragment.findFragment(activity);
                if (existingFragment != null) {
                    FragmentManager2 existingManager = existingFragment.mFragmentManager;
                    // On the same manager, the removal joins the add transaction. A different
                    // manager commits and runs its removal right away so the old highlight is gone
                    // before the new one is added.
                    if (existingManager == fragmentManager) {
                        transaction.remove(existingFragment);
                    } else {
                        existingManager.beginTransaction().remove(existingFragment).commitAllowingStateLoss();
                        existingManager.executePendingTransactions();
                    }
                }
                // The fixed tag is the one an existing highlight is looked up by; state loss is
                // allowed so showing after state save does not throw.
                transaction.add(highlightFragment,
                        "com.google.android.libraries.docs.ripplehighlight.RippleHighlightFragment")
                        .commitAllowingStateLoss();
            }
        }
    }
}
