/*
 * Query term of plain text without a mode, passed to the search builder's addText when applied.
 */
package unnamed;

import java.util.Arrays;

/**
 * A simple query consisting of a single chunk of text.
 */
public final class TextTerm implements Query {
    private String text;

    public TextTerm(String text) {
        // Rejecting null here means the stored text is never null afterwards.
        if (text == null) {
            throw new NullPointerException();
        }
        this.text = text;
    }

    @Override
    public final void apply(SearchBuilder builder) {
        builder.addText(this.text);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextTerm)) {
            return false;
        }
        TextTerm textTerm = (TextTerm) o;
        String ownText = this.text;
        String otherText = textTerm.text;
        // Compares the texts by reference first, then by String.equals.
        if (ownText == otherText || (ownText != null && ownText.equals(otherText))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes only the text, matching what equals compares.
        return Arrays.hashCode(new Object[]{this.text});
    }
}
