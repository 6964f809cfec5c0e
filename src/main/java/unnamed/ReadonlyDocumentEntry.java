/*
 * Exposes the document-table columns of a DocumentEditor through further getters on top of the
 * shared entry ones. Every getter casts the inherited editor to DocumentEditor, which holds
 * because the only constructor takes one. Content ids of -1 mean none, and getCurrentContentId
 * turns that into null.
 */
package unnamed;

import com.google.android.apps.docs.database.data.SyncReason;
import com.google.android.apps.docs.entry.ContentKind;

import java.util.List;
import java.util.Locale;

/**
 * An unmodifiable document entry.
 *
 */
public final class ReadonlyDocumentEntry extends AbstractEntry implements LegacyEntry {

  public ReadonlyDocumentEntry(DocumentEditor ded) {
    super(ded);
  }

  @Override
  public long getKindValue(ContentKind kind) {
    DocumentEditor ded = (DocumentEditor) this.editor;
    // Any kind other than DEFAULT returns the PDF content id, -1 when none is stored.
    return kind == ContentKind.DEFAULT ? ded.contentId : ded.pdfContentId;
  }

  @Deprecated
  @Override
  public ContentKind fromKindValue(long contentId) {
    DocumentEditor ded = (DocumentEditor) this.editor;
    // DEFAULT is checked first, so when both ids are equal, for instance both -1, the result is
    // DEFAULT; an id matching neither gives null.
    if (contentId == ded.contentId) {
      return ContentKind.DEFAULT;
    } else if (contentId == ded.pdfContentId) {
      return ContentKind.PDF;
    } else {
      return null;
    }
  }

  @Override
  public Long getVersion() {
    DocumentEditor ded = (DocumentEditor) this.editor;
    return ded.size;
  }

  @Override
  public Long getMetadataVersion() {
    DocumentEditor ded = (DocumentEditor) this.editor;
    return ded.pendingUploadSize;
  }

  @Override
  public List<ActionItemRef> getCategories() {
    DocumentEditor ded = (DocumentEditor) this.editor;
    // Parses the stored JSON again on every call.
    return ActionItemRef.parseJson(ded.actionItemsJson);
  }

  @Override
  public long getAccountId() {
    DocumentEditor ded = (DocumentEditor) this.editor;
    // Returns the stored action item count.
    return ded.actionItemCount;
  }

  @Override
  public boolean isExplicit() {
    DocumentEditor ded = (DocumentEditor) this.editor;
    // Only RELEVANT counts; NONE and every other reason give false.
    return ded.syncReason == SyncReason.RELEVANT;
  }

  @Override
  public AbstractDatabaseEntry copyEditor() {
    DocumentEditor ded = (DocumentEditor) this.editor;
    // Delegates to copyDocumentEditor, which turns CloneNotSupportedException into
    // IllegalStateException.
    return ded.copyDocumentEditor();
  }

  @Override
  public String getDownloadPath() {
    DocumentEditor ded = (DocumentEditor) this.editor;
    return ded.htmlUri;
  }

  @Override
  public boolean hasLocalChanges() {
    // A local-only document was created here and is not uploaded yet.
    return this.editor.localOnly;
  }

  @Override
  public Long getCurrentContentId() {
    long contentId = ((DocumentEditor) this.editor).contentId;
    return contentId < 0 ? null : Long.valueOf(contentId);
  }

  @Override
  public boolean shouldStoreExternally() {
    // The document row's doSync column: content the sync keeps goes to the pinned store.
    return ((DocumentEditor) this.editor).doSync;
  }

  @Override
  public String getTitleText() {
    DocumentEditor ded = (DocumentEditor) this.editor;
    return ded.md5Checksum;
  }

  @Override
  public boolean isCached() {
    return ((DocumentEditor) this.editor).relevanceSynced;
  }

  @Override
  public long getLocalId() {
    // Returns quotaBytesUsed, which is 0 when the column was null.
    return ((DocumentEditor) this.editor).quotaBytesUsed;
  }

  @Override
  public String getIconName() {
    // Returns the stored resource id directly, without the local-only check that getResourceId
    // applies.
    return ((DocumentEditor) this.editor).resourceId;
  }

  @Override
  public String toString() {
    return String.format(Locale.US, "Document(super=%s)", super.toString());
  }
}
