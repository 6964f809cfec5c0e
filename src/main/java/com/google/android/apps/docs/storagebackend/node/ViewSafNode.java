package com.google.android.apps.docs.storagebackend.node;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.app.model.navigation.AccountCriterion;
import com.google.android.apps.docs.app.model.navigation.Criterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.app.model.navigation.EntriesFilterCriterion;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.storagebackend.MimeTypeTransform;

import java.util.Arrays;

import unnamed.AccountId;
import unnamed.AccountRef;
import unnamed.ColumnProjection;
import unnamed.CriterionFactory;
import unnamed.CriterionList;
import unnamed.DocumentActionFlags;
import unnamed.EntryDatabase;
import unnamed.EntryFields;
import unnamed.EntryRepository;
import unnamed.EntrySafNode;
import unnamed.LegacyEntry;
import unnamed.OpenRequestFactory;
import unnamed.SafNode;
import unnamed.SortSelection;
import unnamed.TeamDriveFeatures;

/**
 * Node for one of an account's fixed views (My Drive, shared with me, starred, recent, team
 * drives). Its key is "view=" plus the view's name; its children are the entries the view's
 * filter selects.
 */
public final class ViewSafNode extends SafNode {

  /** The views shown under an account's root, in the order they are listed. */
  public enum ViewId {
    MY_DRIVE("myDrive", R.string.saf_view_my_drive, DriveEntriesFilter.MY_DRIVE, false),
    SHARED_WITH_ME("sharedWithMe", R.string.shared_with_me, DriveEntriesFilter.SHARED_WITH_ME, false),
    STARRED("starred", R.string.saf_view_starred, DriveEntriesFilter.STARRED, false),
    RECENT("recent", R.string.saf_view_recent, DriveEntriesFilter.OPENED_BY_ME, false),
    TEAM_DRIVES("teamDrives", R.string.saf_view_team_drives, DriveEntriesFilter.TEAM_DRIVES, true);

    /** The view's part of a document id, e.g. "view=starred". */
    public final String name;
    public final int titleResId;
    /** The icon column of the view's row; null leaves the default folder icon. */
    public final Integer rank;
    public final DriveEntriesFilter filter;
    private final boolean needsTeamDrives;

    ViewId(String name, int titleResId, DriveEntriesFilter filter, boolean needsTeamDrives) {
      this.name = name;
      this.titleResId = titleResId;
      this.rank = null;
      this.filter = filter;
      this.needsTeamDrives = needsTeamDrives;
    }

    /** The team drives view is offered only to accounts with team drive access. */
    public final boolean isAvailableTo(TeamDriveFeatures settings, AccountId accountId) {
      return !needsTeamDrives || settings.hasTeamDriveAccess(accountId);
    }

    /** Whether the entry is one this view lists. */
    final boolean includes(EntryFields entry) {
      switch (this) {
        case MY_DRIVE:
          return !entry.isSharedWithMe();
        case SHARED_WITH_ME:
          return entry.isSharedWithMe();
        case STARRED:
          return Boolean.TRUE.equals(entry.getStarred());
        case RECENT:
          return entry.getLastOpenedDate() != null;
        default:
          // Team drives are reached through their own nodes, not as entries of this view.
          return false;
      }
    }
  }

  public final ViewId viewId;
  private final EntryRepository<EntrySpec> entryStore;
  private final EntryDatabase accountStore;
  private final CriterionFactory resolver;
  private final Context context;
  private final OpenRequestFactory cursorFactory;

  public ViewSafNode(AccountRef account, ViewId viewId, EntryRepository<EntrySpec> entryStore,
      EntryDatabase accountStore, CriterionFactory resolver, Context context,
      OpenRequestFactory cursorFactory) {
    super(account);
    if (viewId == null) {
      throw new NullPointerException();
    }
    this.viewId = viewId;
    this.entryStore = entryStore;
    this.accountStore = accountStore;
    this.resolver = resolver;
    this.context = context;
    this.cursorFactory = cursorFactory;
  }

  /** One directory row for the view; null when the account is gone. */
  @Override
  public final Cursor queryDocument(String[] projection, MimeTypeTransform mimeTypeTransform) {
    AccountRef accountRef = accountStore.getEntryById(account.sqlId);
    if (accountRef == null) {
      return null;
    }
    return ColumnProjection.newCursor(projection,
        String.format("%s%s;%s", "acc=", account.sqlId, getKey()),
        context.getString(viewId.titleResId), Kind.COLLECTION, "vnd.android.document/directory",
        null, null, viewId.rank, new DocumentActionFlags.DocumentActionFlagsBuilder().build());
  }

  /** The account's entries that the view's filter selects, trashed ones left out. */
  @Override
  public final Cursor queryChildren(String[] projection, SortSelection sortSelection,
      Uri notificationUri) {
    AccountRef accountRef = accountStore.getEntryById(account.sqlId);
    if (accountRef == null) {
      return null;
    }
    CriterionList criterionList = new CriterionList();
    AccountCriterion accountCriterion = new AccountCriterion(accountRef.accountId);
    if (!criterionList.criteria.contains(accountCriterion)) {
      criterionList.criteria.add(accountCriterion);
    }
    EntriesFilterCriterion filterCriterion = new EntriesFilterCriterion(viewId.filter, true);
    if (!criterionList.criteria.contains(filterCriterion)) {
      criterionList.criteria.add(filterCriterion);
    }
    Criterion notInTrash = CriterionFactory.notInTrashCriterion();
    if (!criterionList.criteria.contains(notInTrash)) {
      criterionList.criteria.add(notInTrash);
    }
    CriterionSetImpl criterionSet = new CriterionSetImpl(criterionList.criteria);
    return cursorFactory.openFile(projection, accountRef, criterionSet, sortSelection,
        notificationUri, this, null);
  }

  @Override
  public final String getKey() {
    return String.format("%s%s", "view=", viewId.name);
  }

  /** A child is an entry node of the same account whose entry this view lists. */
  @Override
  public final boolean containsChild(SafNode node) {
    if (node instanceof EntrySafNode && node.account.sqlId == account.sqlId) {
      EntryFields entry = entryStore.getEntryNew(node.getEntrySpec());
      return entry != null && !entry.isTrashedOrDeleted() && viewId.includes(entry);
    }
    return false;
  }

  /** My Drive is the account's root folder (a move out of it names it); the other views are none. */
  @Override
  public final EntrySpec getEntrySpec() {
    return viewId == ViewId.MY_DRIVE ? entryStore.toEntrySpec(account.accountId) : null;
  }

  @Override
  public final String getMimeType() {
    return null;
  }

  @Override
  public final LegacyEntry getEntry() {
    return null;
  }

  @Override
  public final boolean equals(Object obj) {
    return super.equals(obj) && viewId == ((ViewSafNode) obj).viewId;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {super.hashCode(), viewId});
  }

  @Override
  public final String toString() {
    return String.format("ViewSafNode[%s, %s]", viewId, account.sqlId);
  }
}
