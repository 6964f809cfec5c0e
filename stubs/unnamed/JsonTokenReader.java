// Stand-in for Gson's JsonReader (relocated): the members this app calls.
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads JSON text into plain values: objects as {@code Map<String, Object>} (in document order),
 * arrays as {@code List<Object>}, strings, numbers (as {@link Number}), booleans and null.
 */
public class JsonTokenReader {
  private final Reader in;
  private int peeked = -2; // -2: nothing peeked yet; -1: end of input
  /** When set, also takes single-quoted strings and unquoted names. */
  public boolean lenient;

  public JsonTokenReader(Reader in) {
    if (in == null) {
      throw new NullPointerException("in == null");
    }
    this.in = in;
  }

  private int peek() throws IOException {
    if (peeked == -2) {
      peeked = in.read();
    }
    return peeked;
  }

  private int next() throws IOException {
    int c = peek();
    peeked = -2;
    return c;
  }

  private int peekNonSpace() throws IOException {
    int c = peek();
    while (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
      // Only whitespace is skipped, so comments are never passed over, even in lenient mode,
      // unlike Gson's lenient reader.
      next();
      c = peek();
    }
    return c;
  }

  private JsonParseException syntax(String message) {
    return new JsonParseException(message);
  }

  /** Reads the next whole value. */
  public Object readValue() throws IOException {
    int c = peekNonSpace();
    switch (c) {
      case -1:
        throw syntax("End of input");
      case '{':
        return readObject();
      case '[':
        return readArray();
      case '"':
        next();
        return readString('"');
      case '\'':
        if (!lenient) {
          throw syntax("Single-quoted string in strict mode");
        }
        next();
        return readString('\'');
      default:
        return readLiteral();
    }
  }

  private Map<String, Object> readObject() throws IOException {
    next(); // '{'
    Map<String, Object> object = new LinkedHashMap<>();
    if (peekNonSpace() == '}') {
      next();
      return object;
    }
    while (true) {
      int c = peekNonSpace();
      String name;
      if (c == '"') {
        next();
        name = readString('"');
      } else if (lenient && c == '\'') {
        next();
        name = readString('\'');
      } else if (lenient && c != -1) {
        name = String.valueOf(readLiteral());
      } else {
        throw syntax("Expected a name");
      }
      if (peekNonSpace() != ':') {
        throw syntax("Expected ':' after " + name);
      }
      next();
      object.put(name, readValue());
      int sep = peekNonSpace();
      next();
      if (sep == '}') {
        return object;
      }
      if (sep != ',') {
        throw syntax("Unterminated object");
      }
    }
  }

  private List<Object> readArray() throws IOException {
    next(); // '['
    List<Object> array = new ArrayList<>();
    if (peekNonSpace() == ']') {
      next();
      return array;
    }
    while (true) {
      // In lenient mode, "[1,]" still throws here, because an empty literal is rejected; Gson's
      // lenient reader reads it as [1, null].
      array.add(readValue());
      int sep = peekNonSpace();
      next();
      if (sep == ']') {
        return array;
      }
      if (sep != ',') {
        throw syntax("Unterminated array");
      }
    }
  }

  private String readString(char quote) throws IOException {
    StringBuilder sb = new StringBuilder();
    while (true) {
      int c = next();
      if (c == -1) {
        throw syntax("Unterminated string");
      }
      if (c == quote) {
        return sb.toString();
      }
      if (c != '\\') {
        sb.append((char) c);
        continue;
      }
      int e = next();
      switch (e) {
        case 'n': sb.append('\n'); break;
        case 't': sb.append('\t'); break;
        case 'r': sb.append('\r'); break;
        case 'b': sb.append('\b'); break;
        case 'f': sb.append('\f'); break;
        case 'u':
          int code = 0;
          for (int i = 0; i < 4; i++) {
            int digit = Character.digit(next(), 16);
            if (digit < 0) {
              throw syntax("Bad \\u escape");
            }
            code = code * 16 + digit;
          }
          sb.append((char) code);
          break;
        case -1:
          throw syntax("Unterminated escape");
        default:
          sb.append((char) e);
      }
    }
  }

  private Object readLiteral() throws IOException {
    StringBuilder sb = new StringBuilder();
    while (true) {
      int c = peek();
      if (c == -1 || c == ',' || c == ':' || c == '}' || c == ']' || c == ' ' || c == '\t'
          || c == '\n' || c == '\r') {
        break;
      }
      sb.append((char) next());
    }
    String text = sb.toString();
    switch (text) {
      case "true":
        return Boolean.TRUE;
      case "false":
        return Boolean.FALSE;
      case "null":
        return null;
      default:
        try {
          if (text.indexOf('.') < 0 && text.indexOf('e') < 0 && text.indexOf('E') < 0) {
            return Long.valueOf(text);
          }
          // Double.valueOf also takes NaN, Infinity and a trailing f or d, so strict mode accepts
          // them here, while Gson's strict reader rejects them.
          return Double.valueOf(text);
        } catch (NumberFormatException e) {
          if (lenient && !text.isEmpty()) {
            return text;
          }
          throw syntax("Unexpected value: " + text);
        }
    }
  }

  /** Whether only whitespace is left. */
  public boolean isFullyConsumed() throws IOException {
    return peekNonSpace() == -1;
  }
}
