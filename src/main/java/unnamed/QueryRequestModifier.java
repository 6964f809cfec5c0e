/*
 * Fills a client event's attachment payload with a structured form of one search query. write
 * expands the query's shortcut terms against the current time and parses the merged text. It then
 * runs every parsed element through a ProtoFilterBuilder and stores the resulting items in a new
 * container.
 */
package unnamed;

import java.util.Date;
import java.util.Iterator;

public final class QueryRequestModifier implements DetailsWriter {
    private SearchTerm query;

    public QueryRequestModifier(SearchTerm query2) {
        this.query = query2;
    }

    @Override
    public final void write(EnvelopeMessage clientEvent) {
        // orDefault supplies an attachments record when none is set, before its payload is
        // replaced below.
        clientEvent.attachments = EventDetailsUtil.orDefault(clientEvent.attachments);
        CacheRecord payload = clientEvent.attachments;
        SearchTerm term = query;
        QueryParser queryParser = new QueryParser();
        Date date = new Date();
        String mergeWith = term.mergeWith(TermsFormatter.formatTerms(term.shortcutTerms, date, false));
        ParseResult parsed = queryParser.parse(mergeWith);
        ProtoFilters.ProtoFilterBuilder protoFilterBuilder = new ProtoFilters.ProtoFilterBuilder();
        Iterator it = parsed.iterator();
        while (it.hasNext()) {
            ((Query) it.next()).apply(protoFilterBuilder);
        }
        CacheRecord.Container container = new CacheRecord.Container();
        container.items = protoFilterBuilder.terms.toArray(new CacheRecord.Item[protoFilterBuilder.terms.size()]);
        // Stores the merged query's character count and the parsed element count alongside the
        // text. codes is always the fixed pair 4, 3.
        container.first = mergeWith.length();
        container.second = parsed.size;
        container.label = mergeWith;
        int[] iArr = new int[2];
        iArr[0] = 4;
        iArr[1] = 3;
        container.codes = iArr;
        payload.payload = container;
    }
}
