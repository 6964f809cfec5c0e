/*
 * Upload source holding shared plain text, named by the given subject or, without one, by a short
 * snippet of the text followed by .txt.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

final class TextDataSource implements UploadDataSource {
    private String name;
    private String text;

    public TextDataSource(String name, CharSequence text, Context context) {
        this.text = text.toString();
        if (name == null) {
            // Without a subject, the name is taken from the start of the text.
            String sourceText = this.text;
            CharMatcher skippedChars =
                    CharMatcher.Whitespace.INSTANCE.or(CharMatcher.Invisible.INSTANCE);
            // start is the index of the first character not matched by skippedChars; a negative
            // value means the text is empty or made only of such characters, and the string
            // resource is used instead.
            int start = skippedChars.negate().indexIn(sourceText);
            String displayText;
            if (start < 0) {
                displayText = context.getString(2131887785);
            } else {
                // At most 15 characters are taken. Example: for a 40-character text that starts
                // with two spaces, start is 2 and end is 17; because 17 is less than 40, the
                // snippet is cut at its last skipped character, if it has one.
                int end = Math.min(start + 15, sourceText.length());
                String snippet = skippedChars.collapseFrom(sourceText.substring(start, end), ' ');
                if (end < sourceText.length()) {
                    int lastBreak = skippedChars.lastIndexIn(snippet);
                    if (lastBreak >= 0) {
                        snippet = snippet.substring(0, lastBreak);
                    }
                }
                displayText = skippedChars.trimFrom(snippet);
            }
            this.name = String.valueOf(displayText).concat(".txt");
        } else {
            this.name = name;
        }
    }

    @Override
    public final Bitmap getThumbnail(int orientation) {
        return null;
    }

    @Override
    public final ItemToUpload populateItem(ItemToUpload.ItemToUploadBuilder itemToUploadBuilder) {
        // The text itself is handed to the builder; no uri is involved.
        itemToUploadBuilder.setText(this.text);
        return itemToUploadBuilder.build();
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
