/*
 * Represents the root of an account that lists its children by running a search rather than by
 * walking a folder. queryChildren turns the stored root id into a search criterion, adds an
 * account criterion, and hands the resulting criterion set to the injected OpenRequestFactory to
 * produce the cursor. The node has no row, key or entry of its own. Identity rests on the base
 * node plus the root id.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

import com.google.android.apps.docs.app.model.navigation.AccountCriterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.app.model.navigation.SearchCriterion;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.storagebackend.MimeTypeTransform;

import java.util.Arrays;

public final class AccountRootSafNode extends SafNode {

  /**
   * Used as the search text in queryChildren, and is the only field besides the base node's state
   * that takes part in equals and hashCode.
   */
  private String rootId;
  private EntryDatabase accountStore;
  private CriterionFactory criteriaSource;
  private OpenRequestFactory fileSearcher;

  public AccountRootSafNode(AccountRef account, String rootId, EntryDatabase accountStore, CriterionFactory criteriaSource, OpenRequestFactory fileSearcher) {
    super(account);
    if (rootId == null) {
      throw new NullPointerException();
    } else {
      this.rootId = rootId;
      if (accountStore == null) {
        throw new NullPointerException();
      } else {
        this.accountStore = accountStore;
        if (criteriaSource == null) {
          throw new NullPointerException();
        } else {
          this.criteriaSource = criteriaSource;
          this.fileSearcher = fileSearcher;
        }
      }
    }
  }

  @Override
  public final Cursor queryDocument(String[] projectionList, MimeTypeTransform mimeTypeTransform) {
    // This node has no document row of its own. getKey and containsChild also throw, so
    // DocumentSafNodeFactory.encodeKey cannot be called on it.
    throw new UnsupportedOperationException();
  }

  @Override
  public final Cursor queryChildren(String[] projection, SortSelection sort, Uri changeWatchUri) {
    // Re-reads the account by its sql id, so an account that is no longer in the store yields a
    // null cursor instead of a query.
    AccountRef accountRef = this.accountStore.getEntryById(this.account.sqlId);
    if (accountRef != null) {
      ImmutableSet empty = (ImmutableSet) EmptyImmutableSet.INSTANCE;
      // The root id becomes the text of the search, with two empty sets as its other parts.
      SearchTerm searchTerm = new SearchTerm(this.rootId, empty, empty);
      CriterionList criterionList = new CriterionList();
      AccountCriterion accountCriterion = new AccountCriterion(accountRef.accountId);
      // The contains checks keep duplicates out of the criteria list before it is copied into the
      // CriterionSetImpl.
      if (!criterionList.criteria.contains(accountCriterion)) {
        criterionList.criteria.add(accountCriterion);
      }
      SearchCriterion searchCriterion = new SearchCriterion(new CachedSearchTerm(searchTerm, -1L));
      if (!criterionList.criteria.contains(searchCriterion)) {
        criterionList.criteria.add(searchCriterion);
      }
      CriterionSetImpl criterionSet = new CriterionSetImpl(criterionList.criteria);

      // This node is passed along as the parent of the rows the returned cursor describes.
      return this.fileSearcher.openFile(projection, accountRef, criterionSet, sort, changeWatchUri, this, null);
    }
    return null;
  }

  @Override
  public final String getKey() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean containsChild(SafNode node) {
    throw new UnsupportedOperationException();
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
    // Two nodes are equal when the base class accepts them and their root ids match. hashCode
    // mixes the same two values, so equal nodes hash alike.
    if (!super.equals(obj)) {
      return false;
    } else {
      return this.rootId.equals(((AccountRootSafNode) obj).rootId);
    }
  }

  @Override
  public final int hashCode() {
    Object[] objects = new Object[2];
    objects[0] = super.hashCode();
    objects[1] = this.rootId;
    return Arrays.hashCode(objects);
  }
}
