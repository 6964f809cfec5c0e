// Stand-in for Gson's JsonReader: reads one JSON value (object, array, string, number, literal) from a Reader.
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonReader {
  /** When set, a bare word is read as a string instead of failing. */
  public boolean lenient;
  private final Reader in;
  private String text;
  private int pos;

  public JsonReader(Reader in) {
    if (in == null) {
      throw new NullPointerException("in == null");
    }
    this.in = in;
  }

  private void load() throws IOException {
    if (text == null) {
      StringBuilder sb = new StringBuilder();
      char[] buf = new char[4096];
      int n;
      while ((n = in.read(buf)) != -1) {
        sb.append(buf, 0, n);
      }
      text = sb.toString();
    }
  }

  /**
   * Reads the next value: a Map for an object (keys in order), a List for an array, a String, a
   * Double or Long for a number, a Boolean, or null.
   */
  public Object readValue() throws IOException {
    load();
    skipWhitespace();
    if (pos >= text.length()) {
      throw new IOException("End of input at " + pos);
    }
    char c = text.charAt(pos);
    switch (c) {
      case '{': {
        pos++;
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        skipWhitespace();
        if (peek() == '}') {
          pos++;
          return map;
        }
        while (true) {
          skipWhitespace();
          if (peek() != '"') {
            throw syntax("Expected name");
          }
          String name = readString();
          skipWhitespace();
          expect(':');
          map.put(name, readValue());
          skipWhitespace();
          char next = next();
          if (next == '}') {
            return map;
          }
          if (next != ',') {
            throw syntax("Unterminated object");
          }
        }
      }
      case '[': {
        pos++;
        List<Object> list = new ArrayList<Object>();
        skipWhitespace();
        if (peek() == ']') {
          pos++;
          return list;
        }
        while (true) {
          list.add(readValue());
          skipWhitespace();
          char next = next();
          if (next == ']') {
            return list;
          }
          if (next != ',') {
            throw syntax("Unterminated array");
          }
        }
      }
      case '"':
        return readString();
      default:
        return readLiteral();
    }
  }

  /** Whether anything other than whitespace is left after the values read so far. */
  public boolean hasRemaining() throws IOException {
    load();
    skipWhitespace();
    return pos < text.length();
  }

  private Object readLiteral() throws IOException {
    int start = pos;
    while (pos < text.length() && ",:]} \t\r\n".indexOf(text.charAt(pos)) < 0) {
      pos++;
    }
    String word = text.substring(start, pos);
    if (word.equals("null")) {
      return null;
    }
    if (word.equals("true")) {
      return Boolean.TRUE;
    }
    if (word.equals("false")) {
      return Boolean.FALSE;
    }
    try {
      if (word.indexOf('.') < 0 && word.indexOf('e') < 0 && word.indexOf('E') < 0) {
        return Long.valueOf(word);
      }
      return Double.valueOf(word);
    } catch (NumberFormatException e) {
      if (lenient && !word.isEmpty()) {
        return word;
      }
      pos = start;
      throw syntax("Expected value");
    }
  }

  private String readString() throws IOException {
    pos++; // opening quote
    StringBuilder sb = new StringBuilder();
    while (true) {
      if (pos >= text.length()) {
        throw syntax("Unterminated string");
      }
      char c = text.charAt(pos++);
      if (c == '"') {
        return sb.toString();
      }
      if (c != '\\') {
        sb.append(c);
        continue;
      }
      if (pos >= text.length()) {
        throw syntax("Unterminated escape sequence");
      }
      char e = text.charAt(pos++);
      switch (e) {
        case 'u':
          if (pos + 4 > text.length()) {
            throw syntax("Unterminated escape sequence");
          }
          sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
          pos += 4;
          break;
        case 't': sb.append('\t'); break;
        case 'b': sb.append('\b'); break;
        case 'n': sb.append('\n'); break;
        case 'r': sb.append('\r'); break;
        case 'f': sb.append('\f'); break;
        default: sb.append(e); break;
      }
    }
  }

  private void skipWhitespace() {
    while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
      pos++;
    }
  }

  private char peek() throws IOException {
    if (pos >= text.length()) {
      throw syntax("End of input");
    }
    return text.charAt(pos);
  }

  private char next() throws IOException {
    char c = peek();
    pos++;
    return c;
  }

  private void expect(char c) throws IOException {
    if (next() != c) {
      throw syntax("Expected '" + c + "'");
    }
  }

  private IOException syntax(String message) {
    return new IOException(message + " at character " + pos);
  }
}
