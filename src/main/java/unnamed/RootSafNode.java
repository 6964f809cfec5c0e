/*
 * Represents an account's root in the document tree: a directory titled with the account name
 * whose children are the Drive views available to that account. It holds no Drive entry, so the
 * entry-based getters return null, and the base class's copy, rename, delete and move throw. Its
 * document id is acc=<account sqlId>;0.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.storagebackend.MimeTypeTransform;
import com.google.android.apps.docs.storagebackend.node.ViewSafNode;
import com.google.android.libraries.docs.device.Connectivity;

public final class RootSafNode extends SafNode {
  private Context context;
  private EntryDatabase accountProvider;
  private TeamDriveFeatures settings;
  /**
   * Must be non-null whenever the My Drive view is listed, since its network state is read.
   */
  private Connectivity connectivity;

  public RootSafNode(AccountRef accountRef, EntryDatabase accountProvider,
      Context context, TeamDriveFeatures teamDriveManager, Connectivity connectivity) {
    super(accountRef);
    if (accountProvider == null) throw new NullPointerException();
    this.accountProvider = accountProvider;
    if (context == null) throw new NullPointerException();
    this.context = context;
    if (teamDriveManager == null) throw new NullPointerException();
    this.settings = teamDriveManager;
    this.connectivity = connectivity;
  }

  @Override
  public final Cursor queryDocument(String[] projection, MimeTypeTransform mimeTypeTransform) {
    // Returns null if the account row is gone; otherwise it returns a directory row with the
    // account name as title, no size or date, and default action flags.
    AccountRef entryById = accountProvider.getEntryById(account.sqlId);
    if (entryById == null) {
      return null;
    }
    return ColumnProjection.newCursor(
      projection,
      String.format("%s%s;%s", "acc=", account.sqlId, getKey()),
      entryById.accountId.name,
      Kind.COLLECTION,
      "vnd.android.document/directory",
      null,
      null,
      null,
      new DocumentActionFlags.DocumentActionFlagsBuilder().build());
  }

  @Override
  public final Cursor queryChildren(String[] projection, SortSelection sortSelection, Uri notificationUri) {
    ColumnProjection projection1 = new ColumnProjection(projection);
    // The cursor is returned even when the account is missing, which gives an empty child list
    // rather than null.
    MatrixCursor matrixCursor = new MatrixCursor(projection1.projection);
    AccountRef entryById = accountProvider.getEntryById(account.sqlId);
    if (entryById != null) {
      // A view is listed only if it is available for this account under the team drive settings.
      for (ViewSafNode.ViewId viewId : ViewSafNode.ViewId.values()) {
        if (viewId.isAvailableTo(settings, entryById.accountId)) {
          long j = account.sqlId;
          Object[] varArgs = new Object[2];
          varArgs[0] = "view=";
          varArgs[1] = viewId.name;
          String str = String.format("%s%s", varArgs);
          Object[] varArgs2 = new Object[3];
          varArgs2[0] = "acc=";
          varArgs2[1] = j;
          varArgs2[2] = str;
          // Child ids take the form acc=<account sqlId>;view=<view name>.
          String format = String.format("%s%s;%s", varArgs2);
          String string = context.getString(viewId.titleResId);
          Kind kind = Kind.COLLECTION;
          Integer num = viewId.rank;
          DocumentActionFlags.DocumentActionFlagsBuilder builder = new DocumentActionFlags.DocumentActionFlagsBuilder();
          boolean connected = false;
          // Only My Drive reports live network state; every other view is marked not connected.
          if (viewId == ViewSafNode.ViewId.MY_DRIVE) {
            NetworkInfo activeNetworkInfo = connectivity.connectivityManager.getActiveNetworkInfo();
            connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
          }
          builder.connected = connected;
          matrixCursor.addRow(projection1.buildRow(format, string, kind, "vnd.android.document/directory",
              null, null, num, builder.build()));
        }
      }
    }
    return matrixCursor;
  }

  @Override
  public final String getKey() {
    // A fixed key shared by every root node; the account part of the document id tells roots
    // apart.
    return "0";
  }

  @Override
  public final boolean containsChild(SafNode documentNode) {
    // Every node is accepted as a descendant of the root.
    return true;
  }

  @Override
  public final EntrySpec getEntrySpec() {
    return null;
  }

  @Override
  public final String getMimeType() {
    return null;
  }

  @Override
  public final LegacyEntry getEntry() {
    return null;
  }
}
