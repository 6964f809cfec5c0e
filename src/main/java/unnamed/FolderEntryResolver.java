/*
 * Second step of the title lookup. It loads data for the folder spec from the entry store and
 * hands the result to PendingEntryResolver, which may fetch the folder's name. A null spec
 * short-circuits to a null result.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import unnamed.MoreExecutors;

final class FolderEntryResolver implements AsyncFunction {
  public final FolderDropController controller;
  FolderEntryResolver(FolderDropController controller) { this.controller = controller; }
  @Override
  public final ListenableFuture apply(Object folderSpec) {
    EntrySpec spec = (EntrySpec) folderSpec;
    if (spec != null) {
      // The direct executor chains the next step on the completing thread without another hop.
      return Futures.transformAsync(controller.entryStore.load(spec), new PendingEntryResolver(this, spec), MoreExecutors.directExecutor());
    }
    return Futures.immediateFuture(null);
  }
}
