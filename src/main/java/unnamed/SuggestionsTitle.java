/*
 * Group header whose title is a localized string, optionally followed by a clickable suggestions
 * link in parentheses. getTitle returns the plain title on older platforms or right-to-left
 * layouts. Otherwise it builds a spannable with the link span over the link text only.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;

import dagger.Lazy;

import javax.inject.Inject;

public final class SuggestionsTitle implements GroupItem {
    public final Lazy<FeedbackReporter> suggestionsLauncher;
    private boolean showSuggestionsLink;
    private String title;

    @Inject
    public SuggestionsTitle(Context context, Boolean showSuggestionsLink, Lazy<FeedbackReporter> suggestionsLauncher) {
        this.showSuggestionsLink = showSuggestionsLink.booleanValue();
        this.title = context.getString(2131886227);
        this.suggestionsLauncher = suggestionsLauncher;
    }

    @Override // unnamed.GroupItem
    public final CharSequence getTitle(Context context) {
        // Layout direction 0 is left-to-right, and before API 17 no layout direction exists, so
        // the plain title is returned in both of those cases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || context.getResources().getConfiguration().getLayoutDirection() != 0) {
            return this.title;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(this.title);
        if (this.showSuggestionsLink) {
            spannableStringBuilder.append("  (");
            // linkStart and linkEnd bracket only the link text, so the parentheses are not
            // clickable. For example, the title "Suggested" gives linkStart 12.
            int linkStart = spannableStringBuilder.length();
            spannableStringBuilder.append(context.getString(2131886262));
            int linkEnd = spannableStringBuilder.length();
            spannableStringBuilder.append(")");
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the start joins the span
            // and text inserted at the end does not.
            spannableStringBuilder.setSpan(new SuggestionsLinkSpan(this, context), linkStart, linkEnd, 17);
        }
        return spannableStringBuilder;
    }

    @Override
    public final String toString() {
        // Returns the plain title, without the link text.
        return this.title;
    }
}
