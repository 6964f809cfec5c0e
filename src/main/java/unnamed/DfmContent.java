/*
 * Presents a stored content row as a content record. The serial is the non-negative length given
 * at construction, and the entry id comes from the row's SQL id. getMimeType returns the absolute
 * path of the row's file, or null when the row has no file.
 */
package unnamed;

public final class DfmContent implements ContentRecord {
    private DocumentContent dfmFile;
    private long size;

    /**
     * The size is checked before the row, so a negative size with a null row throws
     * IllegalArgumentException rather than NullPointerException.
     */
    DfmContent(long size, DocumentContent documentContent) {
        if (!(size >= 0)) {
            throw new IllegalArgumentException();
        }
        this.size = size;
        if (documentContent != null) {
            this.dfmFile = documentContent;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public final long getSerial() {
        return this.size;
    }

    @Override
    public final ContentId getEntry() {
        return ContentId.forNumericId(this.dfmFile.sqlId);
    }

    @Override
    public final String getMimeType() {
        DocumentContent documentContent = this.dfmFile;
        if (documentContent.file == null) {
            return null;
        }
        return documentContent.file.getAbsolutePath();
    }

    @Override // java.lang.Object
    public final String toString() {
        String valueOf = String.valueOf(this.dfmFile);
        return new StringBuilder(valueOf.length() + 12).append("DfmContent: ").append(valueOf).toString();
    }
}
