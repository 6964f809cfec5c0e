/*
 * Joins the expressions of a term collection into one space-separated string, using each term's
 * short or full form for the given date.
 */
package unnamed;

import java.util.Date;
import java.util.Iterator;

public final class TermsFormatter {
    public static String formatTerms(ImmutableCollection<Term> terms, Date date, boolean shortForm) {
        if (terms != null) {
            if (!terms.isEmpty()) {
                String separator;
                Iterator<Term> iterator = terms.iterator();
                StringBuilder stringBuilder = new StringBuilder();
                // The prefix starts empty and becomes a space after the first term, so terms A and
                // B give "A B" with no leading or trailing space. Null or empty input gives the
                // empty string.
                String prefix = "";
                while (iterator.hasNext()) {
                    stringBuilder.append(prefix);
                    separator = " ";
                    stringBuilder.append(shortForm ? iterator.next().getShortExpression(date) : iterator.next().getExpression(date));
                    prefix = separator;
                }
                return stringBuilder.toString();
            }
        }
        return "";
    }
}
