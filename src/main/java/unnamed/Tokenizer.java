/*
 * Holds the scanning state that QueryParser's loop reads and advances directly: the full query,
 * its length, the current position, the unread suffix and the operator keywords.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.Operator;

import java.util.logging.Logger;

/**
 * Scanning state used while splitting a query string into tokens.
 */
final class Tokenizer {
    public String query;
    public int length;
    public int position;
    public String remaining;
    public ParseResult operators;
    public Tokenizer(String rawQuery) {
        String nonNullQuery;
        this.position = 0;
        // Null and empty input both become the empty string, so length is 0 and scanning stops at
        // once.
        if (Strings.isNullOrEmpty(rawQuery)) {
            nonNullQuery = "";
        } else {
            nonNullQuery = rawQuery;
        }
        this.query = nonNullQuery;
        this.length = this.query.length();
        this.remaining = this.query;
        this.operators = Operator.getKeywords();
        Logger.getLogger("drive.search.Tokenizer");
    }


}
