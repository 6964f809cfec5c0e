/*
 * Receives filters from Query.apply: the action-item, date, owner and domain terms call
 * addActionItem, addDate, addOwner and reset. Most add methods take a FilterMode. addDate instead
 * takes epoch milliseconds with BEFORE or AFTER, addText takes no mode, and every method returns a
 * SearchBuilder.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.ActionItemType;
import com.google.android.apps.docs.search.parser.DocumentType;
import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

public interface SearchBuilder {
    public SearchBuilder addActionItem(ActionItemType type, FilterMode mode);

    public SearchBuilder addDate(long date, Operator operator);

    public SearchBuilder addDocumentType(DocumentType type, FilterMode mode);

    public SearchBuilder addFilter(FilterMode mode);

    public SearchBuilder addInclusion(FilterMode mode);

    public SearchBuilder addOwner(String owner, FilterMode mode);

    public SearchBuilder addQuotedText(String text, FilterMode mode);

    public SearchBuilder addRecipient(String recipient, FilterMode mode);

    public SearchBuilder addSharing(FilterMode mode);

    public SearchBuilder addText(String text);

    public SearchBuilder addTextWithMode(String text, FilterMode mode);

    public SearchBuilder reset();
}
