/*
 * Parses an action-items operator clause into an ActionItemTerm by matching its text against the
 * keywords of ActionItemType. An unmatched keyword gives no term, so the clause does not parse.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.ActionItemType;
import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

public final class ActionItemParser
extends OperatorParser {
    public ActionItemParser() {
        super(Operator.ACTION_ITEMS);
    }

    @Override
    protected final Query createTerm(FilterMode filterMode, String text) {
        // Quotes are stripped and then the text is lowercased, so input case never matters. Type
        // keywords are compared exactly as stored, so only lowercase keywords can match.
        String keyword = QuoteUtils.stripQuotes(text, "\"").toLowerCase();
        ActionItemType[] types = ActionItemType.values();
        int n = types.length;
        int n2 = 0;
        ActionItemType type;
        while (true) {
            if (n2 >= n) {
                // "actionitems" is accepted as a generic alias for to-dos
                if (keyword.equals("actionitems")) {
                    type = ActionItemType.TODOS;
                } else {
                    type = null;
                }
                break;
            }
            type = types[n2];
            if (type.keyword.equals(keyword)) {
                break;
            }
            ++n2;
        }
        // A null type returns null, and OperatorParser.parse reports that as a failed parse rather
        // than as a term.
        if (type != null) {
            return new ActionItemTerm(filterMode, type, keyword);
        }
        return null;
    }
}
