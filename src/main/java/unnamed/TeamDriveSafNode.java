/*
 * Represents a team drive as a directory node. Its key is the drive's resource id encrypted with
 * DocumentIdCrypter and prefixed with "td=", and DocumentSafNodeFactory.parseNodeKey decrypts it
 * back through decryptId. queryDocument describes the drive itself from the editor that
 * TeamDriveSyncManager finds. queryChildren lists the drive's non-trashed children through
 * OpenRequestFactory once the drive entry reports its sync state as true. containsChild recognises
 * entries of the same account whose shortcut target is this drive.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.docs.app.model.navigation.AccountCriterion;
import com.google.android.apps.docs.app.model.navigation.ChildrenOfCollectionCriterion;
import com.google.android.apps.docs.app.model.navigation.Criterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.storagebackend.MimeTypeTransform;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class TeamDriveSafNode extends SafNode {

  private ResourceSpec resourceSpec;
  private EntryDatabase accountStore;
  private EntryRepository entryStore;
  private TeamDriveSyncManager navigator;
  private DocumentIdCrypter crypter;
  private OpenRequestFactory cursorFactory;
  private CriterionFactory resolver;

  public TeamDriveSafNode(
          AccountRef account, ResourceSpec resourceSpec, EntryDatabase accountStore,
          EntryRepository entryStore, TeamDriveSyncManager navigator, DocumentIdCrypter crypter,
          OpenRequestFactory cursorFactory, CriterionFactory resolver) {
    // None of the arguments is null-checked here. DocumentSafNodeFactory.createTeamDriveNode
    // supplies them from its own fields.
    super(account);
    this.resourceSpec = resourceSpec;
    this.entryStore = entryStore;
    this.accountStore = accountStore;
    this.navigator = navigator;
    this.crypter = crypter;
    this.cursorFactory = cursorFactory;
    this.resolver = resolver;
  }

  public static String encryptId(String plainId, DocumentIdCrypter crypter) {
    try {
      String encrypt = crypter.encrypt(plainId);
      String idPrefix = "td=";
      // Both branches produce "td=" followed by the token; an empty token simply yields "td=".
      return encrypt.length() != 0 ? idPrefix.concat(encrypt) : new String(idPrefix);
    } catch (GeneralSecurityException e) {
      // The failure is logged only when LogConfig.level is 6 or lower. It is then turned into an
      // AssertionError, so getKey never returns a partial key.
      if (6 >= LogConfig.level) {
        Log.e("TeamDriveSafNode", "Failed to encrypt document id", e);
      }
      throw new AssertionError(e);
    }
  }

  public static String decryptId(String documentId, DocumentIdCrypter crypter) {
    String noResult = null;
    // Returns null both when the prefix is missing and when the token fails decryption. A token
    // that is not valid Base64 raises IllegalArgumentException from decrypt, which is not caught
    // here.
    if (documentId.startsWith("td=")) {
      try {
        documentId = documentId.substring(3);
        return crypter.decrypt(documentId);
      } catch (GeneralSecurityException e) {
        if (6 >= LogConfig.level) {
          Log.e("TeamDriveSafNode", "Failed to decrypt document id", e);
        }
        return noResult;
      }
    } else {
      return noResult;
    }
  }

  @Override
  public final Cursor queryDocument(String[] projectionList, MimeTypeTransform mimeTypeTransform) {
    TeamDriveResult teamDriveResult;
    // Without an editor for this resource spec the node has no row, and the method returns null.
    DatabaseTeamDriveEditor findEditor = this.navigator.findEditor(this.resourceSpec);
    if (findEditor == null) {
      teamDriveResult = null;
    } else {
      teamDriveResult = new TeamDriveResult(findEditor);
    }
    if (teamDriveResult != null) {
      // The document id column carries the full encoded key, for example "acc=7;td=<token>", so
      // parseNodeKey can rebuild this node from it.
      String encodeKey = DocumentSafNodeFactory.encodeKey(this);
      String driveName = teamDriveResult.editor.name;
      Kind kind = Kind.COLLECTION;
      Integer iconId = 2130838156;
      DocumentActionFlags.DocumentActionFlagsBuilder builder = new DocumentActionFlags.DocumentActionFlagsBuilder();
      // The drive's canAddChildren permission is what sets the isOfflineable action flag.
      builder.isOfflineable = teamDriveResult.editor.canAddChildren;
      return ColumnProjection.newCursor(
              projectionList,
              encodeKey,
              driveName,
              kind,
              "vnd.android.document/directory",
              null,
              null,
              iconId,
              builder.build()
      );
    }
    return null;
  }

  @Override
  public final Cursor queryChildren(String[] projection, SortSelection sort, Uri changeWatchUri) {
    // Returns null when the account is gone, when the drive has no stored entry, or when that
    // entry's sync state is false.
    AccountRef accountRef = this.accountStore.getEntryById(this.account.sqlId);
    if (accountRef != null) {
      EntryFields entry = this.entryStore.getEntry(this.resourceSpec);
      if (entry != null) {
        if (entry.getSyncState()) {
          CriterionList criterionList = new CriterionList();
          AccountCriterion accountCriterion = new AccountCriterion(accountRef.accountId);
          if (!criterionList.criteria.contains(accountCriterion)) {
            criterionList.criteria.add(accountCriterion);
          }
          ChildrenOfCollectionCriterion childrenOfCollectionCriterion = new ChildrenOfCollectionCriterion(entry.getEntrySpec());
          if (!criterionList.criteria.contains(childrenOfCollectionCriterion)) {
            criterionList.criteria.add(childrenOfCollectionCriterion);
          }
          // Trashed items are left out of the listing.
          Criterion criterion = CriterionFactory.notInTrashCriterion();
          if (!criterionList.criteria.contains(criterion)) {
            criterionList.criteria.add(criterion);
          }
          CriterionSetImpl criterionSet = new CriterionSetImpl(criterionList.criteria);

          // This node is passed as the parent of the rows the returned cursor describes.
          return this.cursorFactory.openFile(projection, accountRef, criterionSet, sort, changeWatchUri, this, null);
        }
        return null;
      }
      return null;
    }
    return null;
  }

  @Override
  public final String getKey() {
    // The key is encrypted again on every call. With the stored IV fixed, the same drive keeps
    // giving the same key.
    return encryptId(this.resourceSpec.resourceId, this.crypter);
  }

  @Override
  public final boolean containsChild(SafNode node) {
    // Only entry nodes of the same account are considered. Any other node type yields false.
    if (node instanceof EntrySafNode && ((EntrySafNode) node).account.sqlId == this.account.sqlId) {
      EntryFields entry = this.entryStore.getEntryNew(node.getEntrySpec());
      // An entry belongs here when its shortcut target is this drive's resource id. A missing
      // entry yields false.
      return entry == null ? false : this.resourceSpec.resourceId.equals(entry.getShortcutTarget());
    }
    return false;
  }

  @Override
  public final String getMimeType() {
    return null;
  }

  @Override
  public final EntrySpec getEntrySpec() {
    return null;
  }

  @Override
  public final LegacyEntry getEntry() {
    return null;
  }

  @Override
  public final boolean equals(Object obj) {
    // Two nodes are equal when the base class accepts them and they refer to the same resource
    // spec. hashCode mixes the same two values.
    if (!super.equals(obj)) {
      return false;
    } else {
      return this.resourceSpec.equals(((TeamDriveSafNode) obj).resourceSpec);
    }
  }

  @Override
  public final int hashCode() {
    Object[] objects = new Object[2];
    objects[0] = super.hashCode();
    objects[1] = this.resourceSpec;
    return Arrays.hashCode(objects);
  }

  @Override
  public final String toString() {
    String format = "TeamDriveSafNode[%s, %s]";
    Object[] objects = new Object[2];
    objects[0] = super.toString();
    objects[1] = this.resourceSpec.toString();
    return String.format(format, objects);
  }
}
