package unnamed;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;

/**
 * Listener that is notified when a document is opened.
 */
public interface DocumentOpenListener {

  /**
   * Notify that a document was opened with the given entry and document open method
   */
  void onDocumentOpened(EntryFields entry, int index, DocumentOpenMethod method);
}
