/*
 * Builds strings whose whole text is covered by a tinted icon span, and prepends a list of such
 * badges to a TextView's text and content description. createIconSpannable uses the drawable's
 * intrinsic size, a fixed tint colour and no count. prependIconsToText puts a two-space separator
 * after each badge, drawn at a fixed pixel size.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import java.util.List;

public final class SpannableTextUtil {
    public static SpannableString createIconSpannable(Resources resources, int stringResourceId, int imageResourceId) {
        // mutate gives this drawable its own state, so the bounds and colour filter set below do
        // not change other users of the same resource.
        return createCountedIconSpannable(resources, stringResourceId, resources.getDrawable(imageResourceId).mutate(), resources.getColor(2131493084), -1, -1, null);
    }

    public static SpannableString createCountedIconSpannable(Resources resources, int stringResourceId, Drawable icon, int tint, int width, int height, Integer count) {
        String text;
        // With a count, the resource is a plural chosen by the count and formatted with it;
        // without one, it is a plain string. Example: a count of 3 picks the plural form for 3 and
        // inserts 3.
        if (count != null) {
            text = resources.getQuantityString(stringResourceId, count.intValue(), new Object[]{count});
        } else {
            text = resources.getString(stringResourceId);
        }
        SpannableString spannableString = new SpannableString(text);
        // A negative width or height means the drawable's intrinsic size is used; the -1 values
        // from createIconSpannable take this path.
        if (width < 0) {
            width = icon.getIntrinsicWidth();
        }
        if (height < 0) {
            height = icon.getIntrinsicHeight();
        }
        icon.setBounds(0, 0, width, height);
        icon.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP);
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the image span covers exactly the existing text and
        // does not grow over text inserted at either edge.
        spannableString.setSpan(new DrawableImageSpan(icon), 0, spannableString.length(), 33);
        return spannableString;
    }

    public static void prependIconsToText(Resources resources, TextView textView, List<SpannableString> spannables) {
        SpannableStringBuilder combinedText = new SpannableStringBuilder();
        StringBuilder combinedDescription = new StringBuilder();
        for (SpannableString badge : spannables) {
            combinedText.append(badge);
            SpannableString separator = new SpannableString("  ");
            separator.setSpan(new AbsoluteSizeSpan(resources.getDimensionPixelSize(2131558602)), 0, separator.length(), 33);
            combinedText.append(separator);
            combinedDescription.append(badge).append("  ");
        }
        // The original text and description come after the badges. Example: badges A and B give
        // the description "A  B  " followed by the original description.
        combinedText.append(textView.getText());
        combinedDescription.append(textView.getContentDescription());
        textView.setText(combinedText, TextView.BufferType.SPANNABLE);
        textView.setContentDescription(combinedDescription.toString());
    }
}
