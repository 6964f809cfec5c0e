/*
 * Contract for the document list controller: it listens to document open, entry action,
 * navigation, action bar and destroy events, restores from an Intent or a saved Bundle, reacts to
 * filter changes and searches, and drives up and back navigation, requery, refresh and start.
 * ViewCallbacks is what it calls on its host to start intents, show navigation paths, open
 * documents, request sync and finish.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.List;

public interface DocListController extends DocumentOpenListener, EntryActionListener,
    NavigationListener, ActionBarView.ActionBarListener, LifecycleListener.DestroyListener {
  void restoreFromIntent(Intent intent);
  void restoreState(Bundle bundle, Intent intent);
  @Override
  void onResourceSpecSelected(ResourceSpec resourceSpec);
  void onElementsChanged(Iterable<EntriesFilter> filters);
  void searchTextWithDocument(String searchString, TeamDriveResult teamDrive);
  void requery();
  void navigateUp();
  boolean navigateBack();
  void refresh();
  void start();

  interface ViewCallbacks {
    void startIntent(Intent intent);
    void onNavigationPaths(List<NavigationPathItem> paths);
    void onDocumentOpenRequested(EntryFields entry, DocumentOpenMethod method);
    boolean canOpenInline();
    void onSyncRequested();
    void onNavigationUpdated();
    void finishActivity();
  }
}
