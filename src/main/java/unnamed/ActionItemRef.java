/*
 * Converts action item references between Drive API model objects, a JSON array string, and small
 * id-plus-type-index values. parseJson wraps parseList and falls back to an empty list on null
 * input or an IOException. fromActionItems maps API objects with the same filter that parseList
 * uses. toJson writes the same {"id","type"} object shape back. All of them share the static
 * typeNames list to turn type strings into indexes and back.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;

import com.google.api.services.drive.model.ActionItem;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Lightweight reference to an action item: its id and the index of its type. This does not encode
 * everything that an {@link com.google.api.services.drive.model.ActionItem} contains. Only the
 * types listed in {@code typeNames} are supported.
 */
public final class ActionItemRef {

  /**
   * A type's position in this list is the typeIndex stored in each ref, so "SUGGESTION" maps to 1
   * and "ASSIGNMENT" to 2; toJson writes names, not indexes.
   */
  private static ArrayList<String> typeNames = new ArrayList<String>(3);
  static {
    typeNames.add("MENTION");
    typeNames.add("SUGGESTION");
    typeNames.add("ASSIGNMENT");
  }

  public final String itemId;
  public final int typeIndex;

  /**
   * Private, so refs come only from parseList and fromActionItems. The null check lets equals and
   * hashCode dereference itemId without guarding.
   */
  private ActionItemRef(String itemId, int typeIndex) {
    if (itemId == null) {
      throw new NullPointerException();
    }
    this.itemId = itemId;
    this.typeIndex = typeIndex;
  }

  /**
   * Reads one array of objects. For each object the last "id" and "type" seen win, and other keys
   * are skipped. Example: {"id":"a","type":"ASSIGNMENT","x":1} yields ref("a", 2).
   */
  public static List<ActionItemRef> parseList(JsonReader reader) throws IOException {
    List<ActionItemRef> actionItems = new LinkedList<ActionItemRef>();
    reader.beginArray();
    while (reader.hasNext()) {
      reader.beginObject();
      String id = null;
      int typeIndex = -1;
      while (reader.hasNext()) {
        String n = reader.nextName();
        if ("id".equals(n)) {
          id = reader.nextString();
        } else if ("type".equals(n)) {
          String type = reader.nextString();
          typeIndex = typeNames.indexOf(type);
        } else {
          reader.skipValue();
        }
      }
      reader.endObject();
      // An item is dropped when its id is missing, its type is unknown (-1), or its type is
      // "MENTION" (index 0). For example {"id":"b","type":"MENTION"} adds nothing.
      if (id != null && typeIndex != -1 && typeIndex != 0) {
        actionItems.add(new ActionItemRef(id, typeIndex));
      }
    }
    reader.endArray();
    return actionItems;
  }

  public static List<ActionItemRef> parseJson(String json) {
    // Deserialize action items from the JSON string
    List<ActionItemRef> actionItems;
    if (json == null) {
      // Collections.emptyList is immutable, unlike the LinkedList returned on success, so callers
      // must not add to the result.
      actionItems = Collections.emptyList();
    } else {
      try {
        JsonReader reader = new JsonReader(new StringReader(json));
        actionItems = parseList(reader);
        reader.close();
      } catch (IOException e) {
        // Logs only when the configured level is at or below 6, Android's Log.ERROR value.
        if (6 >= LogConfig.level) {
          Log.e("ActionItem", "Error deserializing action items", e);
        }
        actionItems = Collections.emptyList();
      }
    }
    return actionItems;
  }

  /**
   * The list must be non-null. The id and type filter matches parseList, so both sources yield the
   * same refs for the same items.
   */
  public static List<ActionItemRef> fromActionItems(List<ActionItem> actionItems) {
    List<ActionItemRef> refs = new LinkedList<ActionItemRef>();
    for (ActionItem actionItem : actionItems) {
      String id = actionItem.id;
      String type = actionItem.type;
      int typeIndex = typeNames.indexOf(type);
      if (id != null && typeIndex != -1 && typeIndex != 0) {
        refs.add(new ActionItemRef(id, typeIndex));
      }
    }
    return refs;
  }

  public static String toJson(List<ActionItemRef> refs) throws IOException {
    String json;
    // Returns null rather than "[]" for a null or empty list. parseJson turns null back into an
    // empty list.
    if (refs == null || refs.isEmpty()) {
      json = null;
    } else {
      StringWriter sw = new StringWriter();
      JsonWriter writer = new JsonWriter(sw);
      writer.beginArray();
      for (ActionItemRef item : refs) {
        writer.beginObject();
        writer.name("id").value(item.itemId);
        if (item.typeIndex != -1) {
          writer.name("type").value(typeNames.get(item.typeIndex));
        }
        writer.endObject();
      }
      writer.endArray();
      writer.close();
      json = sw.toString();
    }
    return json;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ActionItemRef)) {
      return false;
    }
    ActionItemRef actionItem = (ActionItemRef) obj;
    return itemId.equals(actionItem.itemId)
        && typeIndex == actionItem.typeIndex;
  }

  @Override
  public final int hashCode() {
    // Combines id and type with the usual 17/31 scheme, so equal refs hash alike.
    int result = 17;
    result = 31 * result + itemId.hashCode();
    result = 31 * result + typeIndex;
    return result;
  }
}
