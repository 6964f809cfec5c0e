package unnamed;

import android.util.JsonReader;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Copies the next value of a JSON reader (an object or array with everything in it, or a single
 * value) as compact JSON text, for values that are kept as text rather than read into fields.
 */
public final class JsonValueCollector {
  private final JsonReader reader;

  public JsonValueCollector(JsonReader reader) {
    if (reader == null) {
      throw new NullPointerException();
    }
    this.reader = reader;
  }

  /** Reads the reader's next value and appends it to the builder as JSON text. */
  public void writeTo(StringBuilder out) throws IOException {
    StringWriter text = new StringWriter();
    JsonWriter writer = new JsonWriter(text);
    copyValue(writer);
    writer.flush();
    out.append(text.toString());
  }

  private void copyValue(JsonWriter writer) throws IOException {
    switch (reader.peek()) {
      case BEGIN_OBJECT:
        reader.beginObject();
        writer.beginObject();
        while (reader.hasNext()) {
          writer.name(reader.nextName());
          copyValue(writer);
        }
        reader.endObject();
        writer.endObject();
        break;
      case BEGIN_ARRAY:
        reader.beginArray();
        writer.beginArray();
        while (reader.hasNext()) {
          copyValue(writer);
        }
        reader.endArray();
        writer.endArray();
        break;
      case STRING:
        writer.value(reader.nextString());
        break;
      case NUMBER:
        // The number's own text is kept, so no precision is lost.
        writer.value(new java.math.BigDecimal(reader.nextString()));
        break;
      case BOOLEAN:
        writer.value(reader.nextBoolean());
        break;
      case NULL:
        reader.nextNull();
        writer.nullValue();
        break;
      default:
        throw new IllegalStateException("Not at a JSON value: " + reader.peek());
    }
  }
}
