package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

/**
 * Takes back the URI permissions other apps were granted on documents of the storage provider,
 * once the documents are gone.
 */
public class PermissionGranter {
  public final Context context;

  @Inject
  public PermissionGranter(Context context) {
    this.context = context;
  }

  /**
   * The entry was removed: every read, write and persistable grant on its storage document is
   * revoked (mode 67 = 1 | 2 | 64).
   */
  public void onEntryRemoved(AccountRef account, EntrySpec entrySpec) {
    String documentId = String.format("%s%s;%s", "acc=", account.sqlId,
        EntrySafNode.documentKey(entrySpec, null, null));
    Uri documentUri = DocumentsContract.buildDocumentUri(
        DocListProvider.ContentUri.STORAGE.getUri().getAuthority(), documentId);
    context.revokeUriPermission(documentUri, 67);
  }
}
