/*
 * Contract for copying a feed entry's fields into a file or folder editor and for parsing feed
 * date text.
 */
package unnamed;

import java.text.ParseException;
import java.util.Date;

public interface DocEntryConverter {
    void convertFile(FeedEntryItem entry, DocumentEditor docEntryEditor);

    void convertFolder(FeedEntryItem entry, CollectionEditor docEntryEditor);

    Date parseDate(String dateString) throws ParseException;
}
