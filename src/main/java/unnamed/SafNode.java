/*
 * Base of the document-tree nodes, each tied to one account. Subclasses supply queries, keys and
 * entry lookup. Child creation, copy, rename, delete and move throw FileNotFoundException by
 * default, so a subclass enables an operation only by overriding it. Equality is by concrete class
 * and account sqlId.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.storagebackend.MimeTypeTransform;

import java.io.FileNotFoundException;
import java.util.Arrays;

/**
 * A node in the Drive document tree.
 *
 */
public abstract class SafNode {

  /**
   * Its sqlId is the account part of every document id and the basis of equality and hashing.
   */
  public final AccountRef account;

  public SafNode(AccountRef account) {
    this.account = account;
  }

  public abstract Cursor queryDocument(String[] projection, MimeTypeTransform mimeTypeTransform);

  public abstract Cursor queryChildren(String[] projection, SortSelection sortSelection, Uri notificationUri);

  /**
   * Refuses creation by default; EntrySafNode overrides this to create files under its entry.
   */
  public EntrySafNode createChild(String displayName, String mimeType, StorageFileCreator fileCreator) throws FileNotFoundException {
    throw new FileNotFoundException("not supported");
  }

  public abstract String getKey();

  public String copyTo(ContentResolverHelper entryHelper, DriveFileOperations driveFileOperations, EntryExecutor entryExecutor, SafNode newParentNode) throws FileNotFoundException {
    throw new FileNotFoundException("Cannot copy this file");
  }

  public String rename(ContentResolverHelper entryHelper, String newName) throws FileNotFoundException {
    throw new FileNotFoundException("Cannot rename this file");
  }

  public void delete(ContentResolverHelper entryHelper) throws FileNotFoundException {
    throw new FileNotFoundException("Cannot delete this file");
  }

  public void move(ContentResolverHelper entryHelper, SafNode oldParentNode, SafNode newParentNode) throws FileNotFoundException {
    throw new FileNotFoundException("Cannot move this file");
  }

  public abstract boolean containsChild(SafNode documentNode);

  public abstract EntrySpec getEntrySpec();

  public abstract String getMimeType();

  public abstract LegacyEntry getEntry();

  @Override
  public boolean equals(Object obj) {
    // Nodes of the same class and account are equal at this level; subclasses add further checks
    // on top of this.
    return this == obj
        || obj.getClass().equals(this.getClass()) && account.sqlId == (((SafNode)obj).account.sqlId);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal nodes hash alike.
    return Arrays.hashCode(new Object[]{account.sqlId, this.getClass()});
  }

  @Override
  public String toString() {
    return String.format("SafNode[rootId=%s]", new Object[] { account.sqlId });
  }}
