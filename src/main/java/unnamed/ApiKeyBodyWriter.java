/*
 * Supplies the body of the client key form part: writeTo emits the key from
 * DocumentConversionTask.getApiKey as ASCII bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

final class ApiKeyBodyWriter extends ByteSource {
  ApiKeyBodyWriter(DocumentConversionTask task) {
    super(null);
  }

  @Override
  public void writeTo(OutputStream output) throws IOException {
    output.write(DocumentConversionTask.getApiKey().getBytes(Charset.forName("ASCII")));
  }
}
