package unnamed;

/**
 * What the viewer logs about one file it showed: where it came from, its type and size, and for
 * documents the page count and how it opened. Every value may be null (not known). Made through a
 * {@link PageMetricsBuilder}, which the viewer fills in as it learns each value.
 */
public abstract class FileInfo {

  public abstract Integer getFileSourceScheme();

  public abstract String getFileSourceProperty();

  public abstract String getMimeType();

  public abstract String getExtension();

  public abstract Long getBytesSize();

  public abstract Integer getNumPages();

  public abstract Integer getPdfStatus();

  public abstract Boolean getHasAnnotation();

  public abstract Boolean getHasComment();

  public abstract Boolean getHasForm();

  public abstract Boolean getHasLink();

  public abstract Boolean getIsPasswordProtected();

  public abstract Boolean getIsLinearized();

  public abstract Integer getPreviewThumbWidth();

  public abstract Integer getPreviewThumbHeight();

  public abstract Long getPreviewThumbBytesSize();

  /** Collects the values of one file as they become known; null means not known. */
  public static final class PageMetricsBuilder {
    /** The code of the URI scheme the file came from, and the URI's authority. */
    public Integer schemeCode;
    public String authority;
    /** The file's type, its name's extension and its size in bytes. */
    public String path;
    public String extension;
    public Long size;
    /** For documents: the page count, the load status (a PdfStatus ordinal), linearization. */
    public Integer pageCount;
    public Integer state;
    public Boolean linearized;
    /** For documents: whether some page holds annotations, comments, form fields, links. */
    public Boolean hasAnnotation;
    public Boolean hasComment;
    public Boolean hasForm;
    public Boolean hasLink;
    /** The document asked for a password, and one was given. */
    public Boolean passwordRequired;
    public Boolean passwordProvided;
    /** The preview thumbnail's size and bytes. */
    public Integer previewWidth;
    public Integer previewHeight;
    public Integer previewByteCount;

    public PageMetricsBuilder() {}

    /** The tag only marks the generated no-argument form that callers use. */
    public PageMetricsBuilder(byte unused) {
      this();
    }

    public FileInfo build() {
      Boolean passwordProtected =
          passwordRequired == null && passwordProvided == null
              ? null
              : Boolean.valueOf(Boolean.TRUE.equals(passwordRequired)
                  || Boolean.TRUE.equals(passwordProvided));
      return new FileInfoRecord(schemeCode, authority, path, extension, size, pageCount, state,
          hasAnnotation, hasComment, hasForm, hasLink, passwordProtected, linearized, previewWidth, previewHeight,
          previewByteCount == null ? null : Long.valueOf(previewByteCount.longValue()));
    }
  }
}
