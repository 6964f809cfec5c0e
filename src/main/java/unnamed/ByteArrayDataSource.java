/*
 * Upload source backed by a string's UTF-8 bytes. Every openStream call starts a fresh stream at
 * byte zero, getSize is the byte count, and getSource returns null, so ItemToUpload.prepare copies
 * the stream instead of pointing at a file.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

final class ByteArrayDataSource implements ItemToUpload.ItemToUploadDataSource {
    private byte[] bytes;

    public ByteArrayDataSource(String str) {
        try {
            this.bytes = str.getBytes(Charsets.UTF8.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError("UTF-8 not supported");
        }
    }

    @Override
    public final Object getSource() {
        return null;
    }

    @Override
    public final InputStream openStream() {
        return new ByteArrayInputStream(this.bytes);
    }

    @Override
    public final long getSize() {
        return (long) this.bytes.length;
    }
}
