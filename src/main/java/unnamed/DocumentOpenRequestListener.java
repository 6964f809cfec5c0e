package unnamed;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;

/**
 * A lightweight listener interface for notifications to open a document.
 */
public interface DocumentOpenRequestListener {
  /**
   * Called to open the given entry with the given open method.
   */
  void openDocument(EntryFields entry, DocumentOpenMethod openMethod);
}
