/*
 * Read-only view of a stored content record: its entry, MIME type and serial number.
 */
package unnamed;

public interface ContentRecord {
    ContentId getEntry();

    String getMimeType();

    long getSerial();
}
