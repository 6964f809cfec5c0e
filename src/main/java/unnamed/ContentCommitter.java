/*
 * Commits a file that has just been written as the new content of a document entry; apply ignores
 * its argument and runs commit. Under the file manager's monitor it reads the file's last-modified
 * time, creates a content handle with newDocumentFile, then opens a search-state transaction.
 * Inside it the new content record is stamped and saved, and if the entry exists its default or
 * PDF content id is moved from the old record to the new one and the old record is saved too. The
 * transaction is marked successful only after every save, and it is ended in a finally block.
 */
package unnamed;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.filemanager.DocumentFileManager;
import com.google.android.apps.docs.sync.filemanager.DocumentFileManagerImpl;
import com.google.android.apps.docs.sync.filemanager.FileContentInstance;

import java.io.File;
import java.util.Date;

public final class ContentCommitter implements Function {
  private FileContentInstance contentInstance;
  private EntrySpec entrySpec;
  private ContentKind contentKind;
  private DocumentContent newContent;
  private DocumentContent oldContent;
  private DocumentFileManagerImpl fileManager;

  public ContentCommitter(DocumentFileManagerImpl fileManager, FileContentInstance contentInstance, EntrySpec entrySpec, ContentKind contentKind, DocumentContent newContent, DocumentContent oldContent) {
    this.fileManager = fileManager;
    this.contentInstance = contentInstance;
    this.entrySpec = entrySpec;
    this.contentKind = contentKind;
    this.newContent = newContent;
    this.oldContent = oldContent;
  }

  /**
   * Returns the handle from newDocumentFile once the records have been saved and the transaction
   * has ended.
   */
  private final DocumentFileManager.ContentHandle commit() {
    DocumentFileManagerImpl documentFileManagerImpl = this.fileManager;
    // Only checked when the manager's lock is not already held.
    if (!Thread.holdsLock(documentFileManagerImpl)) {
      DocumentFileManagerImpl.getSearchStateLoader(documentFileManagerImpl).assertNotInTransaction();
    }
    DocumentFileManager.ContentHandle handle;
    // Every later step holds the manager's monitor, so commits against the same manager run one at
    // a time.
    synchronized (this.fileManager) {
      FileUtils fileUtils = this.fileManager.fileUtils;
      File file = this.contentInstance.getFile();
      // A missing file throws before any handle is created or any transaction is opened.
      if (file == null) {
        throw new NullPointerException();
      }
      // The timestamp is read before the transaction begins and is copied into the new content at
      // the refresh step below.
      long lastModified = fileUtils.getLastModified(new FileListing(file));
      handle = this.fileManager.newDocumentFile(this.entrySpec, this.contentKind, this.contentInstance);
      DocumentFileManagerImpl.getSearchStateLoader(this.fileManager).beginTransaction();
      try {
        // The record is refreshed before its fields are set; setting dirty marks the changes for
        // the later save.
        this.newContent.refresh();
        DocumentContent documentContent = this.newContent;
        documentContent.lastModified = lastModified;
        documentContent.dirty = true;
        AbstractEntry entry = DocumentFileManagerImpl.getSearchStateLoader(this.fileManager).getEntry(this.entrySpec);
        if (entry != null) {
          LegacyEntryStore legacyEntryStore = this.fileManager.contentDatabase;
          ContentKind contentKind = this.contentKind;
          DocumentEditor documentEditor = (DocumentEditor) entry.editor;
          long contentId;
          // DEFAULT selects contentId and every other kind selects pdfContentId, and the update
          // below makes the same choice.
          if (contentKind == ContentKind.DEFAULT) {
            contentId = documentEditor.contentId;
          } else {
            contentId = documentEditor.pdfContentId;
          }
          AbstractJournalOperation abstractJournalOperation = legacyEntryStore.getContentById(contentId);
          AbstractEntry updated;
          // Point the entry at the new content only while it still refers to the old one.
          if (abstractJournalOperation != null && abstractJournalOperation.sqlId == this.oldContent.sqlId) {
            // Works on a copy of the editor. For example, with a PDF kind whose pdfContentId
            // record has sqlId 7, equal to oldContent's sqlId, the copy gets the new record's
            // sqlId, say 9.
            DocumentEditor editor = (DocumentEditor) entry.copyEditor();
            long newContentId = this.newContent.sqlId;
            if (this.contentKind == ContentKind.DEFAULT) {
              editor.contentId = newContentId;
            } else {
              editor.pdfContentId = newContentId;
            }
            updated = (ReadonlyDocumentEntry) editor.createEditor();
            this.newContent.copyFrom(this.oldContent);
          } else {
            updated = entry;
          }
          // The old record is refreshed whether or not the entry was repointed, and it takes the
          // entry's lastModifiedTime only when that time is set.
          this.oldContent.refresh();
          Date date = updated.editor.lastModifiedTime;
          if (date != null) {
            DocumentContent previous = this.oldContent;
            previous.lastModified = date.getTime();
            previous.dirty = true;
          }
          SecureFileManager secureFileManager = this.fileManager.storageDirectories;
          this.oldContent.save();
        }
        SecureFileManager secureFileManager = this.fileManager.storageDirectories;
        // The new record is saved even when no entry is found, but only on that path is the old
        // record left unsaved.
        this.newContent.save();
        DocumentFileManagerImpl.getSearchStateLoader(this.fileManager).setTransactionSuccessful();
      } finally {
        DocumentFileManagerImpl.getSearchStateLoader(this.fileManager).endTransaction();
      }
    }
    return handle;
  }

  @Override
  public final Object apply(Object obj) {
    return commit();
  }
}
