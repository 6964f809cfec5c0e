/*
 * Handles the team-drive-id operator: a non-null value, with one pair of surrounding double quotes
 * removed, becomes a plain TextTerm, while a null value gives no term.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

public final class TeamDriveIdFilterFactory extends OperatorParser {
    public TeamDriveIdFilterFactory() {
        super(Operator.TEAM_DRIVE_ID);
    }

    @Override
    protected final Query createTerm(FilterMode mode, String value) {
        if (value == null) {
            return null;
        }
        return new TextTerm(QuoteUtils.stripQuotes(value, "\""));
    }
}
