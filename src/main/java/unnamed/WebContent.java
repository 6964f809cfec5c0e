/*
 * Holds web content as a map from normalized entry path to raw bytes. The map is built either from
 * a single HTML stream stored as index.html or by unpacking a ZIP stream. Names are normalized
 * when stored and when looked up, so other code checking entries must pass names through
 * normalizeEntryName to match.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Contains loaded HTML content, i.e. a map of file paths to their contents, and whether
 * it was read from a ZIP archive.
 */
public final class WebContent {
    public final Map<String, byte[]> entries;
    public final boolean isZipped;

    private WebContent(Map<String, byte[]> map, boolean isZipped) {
        this.entries = map;
        this.isZipped = isZipped;
    }

    public static WebContent fromHtml(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        IOUtils.copyAll(inputStream, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        Map hashMap = new HashMap();
        hashMap.put("index.html", bytes);
        return new WebContent(hashMap, false);
    }

    public static WebContent fromZip(InputStream inputStream) throws IOException {
        int totalSize = 0;
        ZipEntry nextEntry;
        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
        Map hashMap = new HashMap();
        int entryCount = 0;
        while (true) {
            nextEntry = zipInputStream.getNextEntry();
            // Stop after 100 entries or 100 MiB of content.
            if (nextEntry == null || entryCount >= 100 || totalSize >= 104857600) {
                break;
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Passes the budget still left as the limit; for example, after 99 MiB has been read,
            // this entry may add at most 1 MiB.
            IOUtils.copyUpTo(zipInputStream, byteArrayOutputStream, 104857600 - totalSize);
            byte[] bytes = byteArrayOutputStream.toByteArray();
            // Names that are the same after normalization overwrite the earlier bytes, but both
            // still count toward the entry and size limits.
            hashMap.put(normalizeEntryName(nextEntry.getName()), bytes);
            entryCount++;
            totalSize += bytes.length;
        }
        if (!hashMap.isEmpty()) {
            return new WebContent(hashMap, true);
        }
        // An archive with no readable entries is an error rather than empty content.
        throw new IOException("Failed to read a single entry from ZIP file");
    }

    public static String normalizeEntryName(String name) {
        try {
            // URL-decodes the name and drops one leading slash, so /a%20b.html becomes "a b.html".
            // A name that is not valid percent-encoding, such as 100%.html, keeps its raw text
            // with only the slash removed.
            String decoded = URLDecoder.decode(name, "UTF-8");
            return decoded.startsWith("/") ? decoded.substring(1) : decoded;
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedCharsetException("Never happens - UTF-8 not supported");
        } catch (IllegalArgumentException e) {
            return name.startsWith("/") ? name.substring(1) : name;
        }
    }

    public final String getText(String name) {
        byte[] bytes = this.entries.get(normalizeEntryName(name));
        // Returns null for a missing entry, and always decodes the bytes as UTF-8.
        return bytes != null ? new String(bytes, Charset.forName("UTF-8")) : null;
    }
}
