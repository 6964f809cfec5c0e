package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Every method takes a key that identifies one file.
 */
public interface FileContentSource {

    /**
     * Provides the file name for a file of a specific key.
     */
    public String getFileName(String key);

    /**
     * Writes the content of the file with the given key to the supplied stream.
     */
    public void writeContent(String key, OutputStream out) throws IOException;

    /**
     * The mime type of the file.
     */
    public String getMimeType(String key) throws FileNotFoundException;

    /**
     * The size of the file in bytes.
     */
    public long getContentLength(String key) throws FileNotFoundException;

}
