/*
 * Decides whether the folder's name has to be fetched. Given the set of entry specs already in the
 * folder, it scans the current selection. If every item is in the set, including when nothing is
 * selected, the result is null. Otherwise the folder entry is looked up on the store executor and
 * mapped to its file name.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;
import unnamed.MoreExecutors;

final class PendingEntryResolver implements AsyncFunction {
  private EntrySpec entrySpec;
  private FolderEntryResolver parent;
  PendingEntryResolver(FolderEntryResolver folderEntryResolver, EntrySpec folderSpec) {
    this.parent = folderEntryResolver;
    this.entrySpec = folderSpec;
  }
  @Override
  public final ListenableFuture apply(Object criteria) {
    ImmutableCollection containsSpecs = (ImmutableSet) criteria;
    ImmutableList selection = (ImmutableList) parent.controller.contextProvider.getItems();
    int size = selection.size();
    int i = 0;
    Object item;
    // Only look up the title if some selected item is not already in the folder
    do {
      // For example, selection [A, B] with set {A}: A matches, B does not, so the loop exits and
      // the lookup runs.
      if (i >= size) {
        return Futures.immediateFuture(null);
      }
      item = selection.get(i);
      i++;
    } while (containsSpecs.contains(((SelectionItem) item).entrySpec));
    FolderDropController controller = parent.controller;
    EntrySpec entrySpec = this.entrySpec;
    AsyncEntryStore driveService = controller.entryStore;
    // The spec comes from FolderEntryResolver, which creates this resolver only with a non-null
    // spec.
    if (entrySpec == null) {
      throw new NullPointerException();
    }
    return Futures.transform(driveService.executor.submit(new EntryLookupTask(driveService, entrySpec)), new EntryNameFunction(), MoreExecutors.directExecutor());
  }
}
