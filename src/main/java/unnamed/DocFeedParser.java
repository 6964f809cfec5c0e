/*
 * Parses one JSON array page of a Drive feed into FeedEntry objects, branching on feed type. A
 * files page becomes one FileEntry per element, and a changes page sends each element through
 * parseEntry. parseEntry fills a FileEntry and a ChangeFeedEntry side by side from tagged keys. It
 * then returns one of them, or null, which parseItems drops.
 */
package unnamed;

import android.util.Log;
import android.util.JsonReader;

import com.google.android.apps.docs.sync.genoa.feed.processor.genoa.DocEntryParserHelper;
import com.google.android.apps.docs.sync.genoa.feed.processor.genoa.PagedFeedParser;
import com.google.android.apps.docs.sync.genoa.feed.processor.genoa.TeamDriveFeedParser;
import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * DocFeedParser overrides parseItems() from PagedFeedParser in order to parse pages of changes and
 * files.
 */
public final class DocFeedParser extends PagedFeedParser {
  /**
   * Chooses the branch in parseItems by ordinal; it is set once in the constructor.
   */
  private ImmutableSyncUriString.FeedType feedType;

  /**
   * Creates DocFeedParser instances.
   */
  public static final class DocFeedParserFactory implements FeedParserFactory {
    public DocFeedParserFactory() { }

    @Override
    public FeedResult createParser(JsonReader reader, Closeable stream,
        ImmutableSyncUriString.FeedType feedType) {
      return new DocFeedParser(reader, stream, feedType);
    }
  }

  public DocFeedParser(JsonReader reader, Closeable stream,
      ImmutableSyncUriString.FeedType feedType) {
    super(reader, stream);
    this.feedType = feedType;
  }

  @Override
  public List<FeedEntry> parseItems() throws IOException {
    List<FeedEntry> list = new ArrayList<FeedEntry>();

    reader.beginArray();
    // Branches on the enum ordinal, so reordering the FeedType constants changes which branch
    // runs.
    switch (feedType.ordinal()) {
      case 1:
        // A page of files.
        while (reader.hasNext()) {
          FileEntry fileEntry = new FileEntry();
          reader.beginObject();
          DocEntryParserHelper.parseFile(reader, fileEntry);
          reader.endObject();
          list.add(fileEntry);
        }
        break;
      case 2:
        // A page of changes.
        while (reader.hasNext()) {
          FeedEntry entry = parseEntry();
          // Null results, meaning team drive changes without team drive data or unknown types, are
          // left out of the page.
          if (entry != null) {
            list.add(entry);
          }
        }
        break;
    }
    reader.endArray();
    return list;
  }

  private FeedEntry parseEntry() throws IOException {
    String type = null;
    boolean removed = false;
    boolean isTeamDrive = false;
    FileEntry fileEntry = new FileEntry();
    ChangeFeedEntry changeEntry = new ChangeFeedEntry();

    reader.beginObject();
    while (reader.hasNext()) {
      String key = reader.nextName();
      DocEntryParserHelper.Tag tag = DocEntryParserHelper.TAGS.get(key);
      if (tag != null) {
        // Case numbers follow DocEntryParserHelper.Tag declaration order. Keys absent from TAGS,
        // and tags without a case, are skipped with skipValue so the reader stays aligned on the
        // next key.
        switch (tag.ordinal()) {
          case 52:
            // Team drive id.
            changeEntry.id = reader.nextString();
            // Either a team drive id key or a nested team drive object marks the change as a team
            // drive change.
            isTeamDrive = true;
            break;
          case 24:
            removed = reader.nextBoolean();
            break;
          case 53:
            type = reader.nextString();
            break;
          case 5:
            changeEntry.changeTime = reader.nextLong();
            // The change time is copied to both entries, so whichever one is returned carries it.
            fileEntry.changeTime = changeEntry.changeTime;
            break;
          case 26:
            // Nested file.
            reader.beginObject();
            DocEntryParserHelper.parseFile(reader, fileEntry);
            reader.endObject();
            break;
          case 51:
            // Nested team drive.
            reader.beginObject();
            TeamDriveFeedParser.parseTeamDrive(reader, changeEntry);
            reader.endObject();
            isTeamDrive = true;
            break;
          case 25:
            fileEntry.fileId = reader.nextString();
            break;
          default:
            // Just skip the field.
            reader.skipValue();
            break;
        }
      } else {
        // Just skip the field.
        reader.skipValue();
      }
    }
    reader.endObject();

    // Example: type "teamDrive" with no team drive id or object returns null. Type "file", or no
    // type key at all, returns the file entry. Any other type is logged and dropped.
    if ("teamDrive".equals(type)) {
      if (isTeamDrive) {
        changeEntry.removed = removed;
        return changeEntry;
      } else {
        return null;
      }
    } else if (type != null && !"file".equals(type)) {
        // There was a type and it's not recognized.
      Log.e("GenoaFeedParser", String.format("Ignored unknown type: %s", type));
      return null;
    }

    fileEntry.removed = removed;
    return fileEntry;
  }
}
