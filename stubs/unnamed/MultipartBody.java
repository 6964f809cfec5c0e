// Stand-in for the HTTP client library's MultipartContent: a body made of parts, each with its own headers, between boundary lines.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A multipart body (by default {@code multipart/related; boundary=__END_OF_PART__}). Each part is
 * written as {@code --boundary}, its headers, a blank line and its content; the body ends with
 * {@code --boundary--}.
 */
public final class MultipartBody extends ByteSource {
  private static final String NEWLINE = "\r\n";
  private static final String TWO_DASHES = "--";

  /** One part: its headers (may be null) and its content (may be null). */
  public static final class Part {
    public MultipartHeaders headers;
    public ByteSource content;

    public Part(ByteSource content) {
      this(null, content);
    }

    public Part(MultipartHeaders headers, ByteSource content) {
      this.headers = headers;
      this.content = content;
    }
  }

  /** The media type of the whole body; its {@code boundary} parameter separates the parts. */
  public final ContentTypeBuilder contentType;
  public final List<Part> parts = new ArrayList<>();

  public MultipartBody() {
    super("multipart/related; boundary=__END_OF_PART__");
    this.contentType = mediaType;
  }

  @Override
  public String getType() {
    return contentType.build();
  }

  public String getBoundary() {
    return contentType.getParameter("boundary");
  }

  @Override
  public void writeTo(OutputStream out) throws IOException {
    Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
    String boundary = getBoundary();
    for (Part part : parts) {
      writer.write(TWO_DASHES);
      writer.write(boundary);
      writer.write(NEWLINE);
      boolean hasContentType = false;
      if (part.headers != null) {
        for (Map.Entry<String, Object> header : part.headers.map.entrySet()) {
          Object value = header.getValue();
          // A header set to a list writes one line per value; an empty list writes none.
          List<?> values = value instanceof List ? (List<?>) value : java.util.Collections.singletonList(value);
          for (Object each : values) {
            if (each != null) {
              writer.write(header.getKey() + ": " + each + NEWLINE);
              hasContentType |= header.getKey().equals("content-type");
            }
          }
        }
      }
      if (part.content != null) {
        if (!hasContentType && part.content.getType() != null) {
          writer.write("content-type: " + part.content.getType() + NEWLINE);
        }
        long length = part.content.getLength();
        if (length != -1) {
          writer.write("content-length: " + length + NEWLINE);
        }
        writer.write(NEWLINE);
        writer.flush();
        part.content.writeTo(out);
      }
      writer.write(NEWLINE);
    }
    writer.write(TWO_DASHES);
    writer.write(boundary);
    writer.write(TWO_DASHES);
    writer.write(NEWLINE);
    writer.flush();
  }
}
