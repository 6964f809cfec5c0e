/*
 * Looks up the entry and, when it has a ResourceSpec, asks driveFileOperations to mark it trashed.
 * On success, or when there is no ResourceSpec, it notifies permissionGranter, deletes the local
 * entry through its editor copy and reports result code 0. A failed trash reports 2 and leaves the
 * entry in place, and a missing entry reports 0.
 */
package unnamed;

import android.os.Looper;

import com.google.android.apps.docs.database.data.operations.OperationResponseType;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

/**
 * {@link Runnable} for getting an entry by spec and removing it.
 */
final class RemoveEntryTask implements Runnable {

  private ClassicEntryOperations repository;
  private EntrySpec spec;
  private OperationCallback callback;

  RemoveEntryTask(ClassicEntryOperations repository, EntrySpec spec, OperationCallback callback) {
    this.repository = repository;
    this.spec = spec;
    this.callback = callback;
  }

  @Override
  public final void run() {
    ClassicEntryOperations localRepository = repository;
    EntrySpec spec2 = spec;
    AbstractEntry entry = Looper.getMainLooper().getThread().equals(Thread.currentThread())
        ? localRepository.searchStateLoader.getEntryOnUiThread(spec2)
        : localRepository.searchStateLoader.getEntry(spec2);
    if (entry == null) {
      callback.onResult(0, null);
    } else {
      ResourceSpec resourceSpec = entry.getSpec();
      // Entries without a ResourceSpec skip setTrashed and are only deleted locally.
      if (resourceSpec != null) {
        // The kind is chosen from team drive membership and encryption: 506 for an encrypted team
        // drive entry, 512 for any other team drive entry, and 904 otherwise.
        int kind = entry.editor.teamDriveId != null ?
            entry.isEncrypted() ? 506 : 512 : 904;
        OperationResponseType response =
            repository.driveFileOperations.setTrashed(resourceSpec, callback, true, kind);
        if (!OperationResponseType.SUCCESS.equals(response)) {
          callback.onResult(2, null);
          return;
        }
      }
      repository.permissionGranter.onEntryRemoved(entry.editor.account, spec);
      entry.copyEditor().delete();
      callback.onResult(0, null);
    }
  }
}
