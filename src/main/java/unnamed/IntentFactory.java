package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.app.MainProxyLogic.DialogToShow;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivity;
import com.google.android.apps.docs.doclist.cursor.DocListQuery;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.drive.projector.ProjectorLaunchActivity;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;

import javax.inject.Inject;

/**
 * Builds the intents that open the app's screens.
 */
public final class IntentFactory {

  private IntentFactory() {}

  /** Starts the document opener; set for the instance made by injection. */
  private Context context;

  @Inject
  public IntentFactory(Context context) {
    this.context = context;
  }

  /**
   * Opens the storage purchase screen for the account: the payments activity's DRIVE_STORAGE
   * action, with the account name and the view that sent the user there. The request comes from
   * this app, not from another one.
   */
  public static Intent createIntent(Context context, String accountName, int referrerView) {
    Intent intent = new Intent("com.google.android.apps.docs.DRIVE_STORAGE");
    intent.setClassName(context, "com.google.android.apps.docs.billing.PaymentsActivity");
    intent.putExtra("accountName", accountName);
    intent.putExtra("referrerView", referrerView);
    intent.putExtra("requestCameFromExternalApp", false);
    return intent;
  }

  /** Opens the entry in the document opener, which reads the entry spec and the open method. */
  public Intent createIntent(EntryFields entry, DocumentOpenMethod method) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setClass(context, DocumentOpenerActivity.class);
    intent.putExtra("entrySpec.v2", entry.getEntrySpec());
    intent.putExtra("documentOpenMethod", method);
    return intent;
  }

  /**
   * Asks whether to take the trashed item out of the trash, and opens it with the given intent
   * once it is.
   */
  public static Intent createIntent(Context context, SelectionItem selectionItem,
      AccountId accountId, Intent openIntent) {
    Intent intent = new Intent();
    intent.setClassName(context, "com.google.android.apps.docs.trash.OpenTrashedFileDialogActivity");
    intent.putExtra("selectionItem", selectionItem);
    if (accountId != null) {
      intent.putExtra("accountName", accountId.name);
    }
    intent.putExtra("openIntent", openIntent);
    return intent;
  }

  /**
   * Opens the entry in the editor app of its kind (Docs, Sheets, Slides, Drawings) when that app
   * is installed and takes the view: a VIEW intent of the kind's MIME type aimed at the app's
   * package, with the entry spec and the discussion to show (may be null). Null when the kind has
   * no editor app or the app is not there. (A guess at the editors' intent: the tree lacks it.)
   */
  public static Intent createIntent(Context context, EntrySpec entrySpec, Kind kind,
      String discussionId) {
    String mimeType = kind.toMimeType();
    AppPackageInfo app = AppPackageInfo.appsByKind.get(mimeType);
    if (app == null) {
      return null;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setPackage(app.packageName);
    intent.setType(mimeType);
    intent.putExtra("entrySpec.v2", entrySpec);
    if (discussionId != null) {
      intent.putExtra("discussionId", discussionId);
    }
    return context.getPackageManager().resolveActivity(intent, 0) != null ? intent : null;
  }

  /**
   * Opens the entry in the document opener from a list: with the list query and the entry's
   * position in it (a viewer can page through the list), how it was opened, and the account (null
   * for the entry's own). A null method opens it with {@link DocumentOpenMethod#OPEN}. An image
   * opened from a list goes to the built-in viewer (as the opener sends images it is asked to
   * show there), whose launch reads the list query and position to page through the list. (A
   * guess: the tree lacks this factory.)
   */
  public Intent createIntent(EntryFields entry, DocListQuery query, int position,
      AbstractDocumentOpenInfo openInfo, DocumentOpenMethod method, AccountId accountId) {
    Intent intent = query != null && (method == null || method == DocumentOpenMethod.OPEN)
        && DocInfoByMimeType.IMAGE.equals(entry.getDocInfo())
        ? ProjectorLaunchActivity.createIntent(context, entry, SystemClock.elapsedRealtime())
        : createIntent(entry, method != null ? method : DocumentOpenMethod.OPEN);
    if (query != null) {
      intent.putExtra("docListQuery", query);
      intent.putExtra("position", position);
    }
    if (accountId != null) {
      intent.putExtra("accountName", accountId.name);
    }
    if (openInfo != null && openInfo.getSource() != null && openInfo.getSource().usp != null) {
      intent.putExtra("DOCUMENT_OPEN_INFO_USP", openInfo.getSource().usp);
    }
    return intent;
  }

  /** Opens the entry from outside a list, with the open info the builder holds. */
  public Intent createIntent(EntryFields entry, DocumentOpenMethod method,
      AbstractDocumentOpenInfo.Builder openInfo) {
    return createIntent(entry, null, 0, openInfo.build(), method, null);
  }

  /** Opens the entry with {@link DocumentOpenMethod#OPEN}. */
  public Intent createIntent(EntryFields entry) {
    return createIntent(entry, DocumentOpenMethod.OPEN);
  }

  /**
   * Opens a folder in the account's document list: the list starts at the folder's children
   * (its "collectionEntrySpec"), with no dialog over it. The trash options do not change the
   * intent.
   */
  public static Intent createIntent(Context context, AccountId accountId, DocEntry folder,
      TrashOptionManager trashOptions) {
    Intent intent = createDocListIntent(context, accountId, null, DialogToShow.NONE);
    intent.putExtra("collectionEntrySpec", folder.getEntrySpec());
    return intent;
  }

  /**
   * Opens the document list of the account, on top of the task's existing list (which is brought
   * forward rather than stacked), with the filter (null for the default list) and the dialog to
   * show over it.
   */
  public static Intent createDocListIntent(Context context, AccountId accountId,
      EntriesFilter filter, DialogToShow dialogToShow) {
    if (accountId == null) {
      throw new NullPointerException();
    }
    Intent intent = new Intent(context, DocListActivity.class);
    // FLAG_ACTIVITY_CLEAR_TOP, as the launcher sets when it opens the list itself.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("accountName", accountId.name);
    if (filter != null) {
      intent.putExtra("mainFilter", filter);
    }
    intent.putExtra("dialogToShow", dialogToShow);
    return intent;
  }
}
