/*
 * Tokenizer for a MultiAutoCompleteTextView in which tokens are separated by spaces. findTokenEnd
 * stops only at the space character, while findTokenStart stops at any whitespace. For example, in
 * "hi bob" with the cursor at 6 the token starts at 3, and searching for its end from 3 returns 6.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.MultiAutoCompleteTextView;

public final class SpaceTokenizer implements MultiAutoCompleteTextView.Tokenizer {
    @Override
    public final int findTokenEnd(CharSequence charSequence, int i) {
        int length = charSequence.length();
        for (int i2 = i; i2 < length; i2++) {
            if (charSequence.charAt(i2) == ' ') {
                return i2;
            }
        }
        // With no space after i, the token runs to the end of the text.
        return length;
    }

    @Override
    public final CharSequence terminateToken(CharSequence charSequence) {
        int length = charSequence.length();
        // Text that already ends with a space is returned unchanged. Empty text fails the length
        // check and becomes a single space.
        if (length <= 0 || charSequence.charAt(length - 1) != ' ') {
            if (charSequence instanceof Spanned) {
                String text = String.valueOf(charSequence);
                SpannableString spannableString = new SpannableString(new StringBuilder(String.valueOf(text).length() + 1).append(text).append(" ").toString());
                // Spans from the original text are copied onto the same positions of the new
                // string, so formatting on the chosen suggestion survives the appended space.
                TextUtils.copySpansFrom((Spanned) charSequence, 0, charSequence.length(), Object.class, spannableString, 0);
                return spannableString;
            }
            String text = String.valueOf(charSequence);
            return new StringBuilder(String.valueOf(text).length() + 1).append(text).append(" ").toString();
        }
        return charSequence;
    }

    @Override
    public final int findTokenStart(CharSequence text, int cursor) {
        // Walks left from the cursor until a whitespace character or the start. A cursor right
        // after a space returns itself, giving an empty token.
        for (; cursor > 0 && !Character.isWhitespace(text.charAt(cursor - 1)); cursor--) ;
        return cursor;
    }
}
