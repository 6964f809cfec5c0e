package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.apps.docs.action.MoveChecker;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.inject.Inject;

/**
 * Builds the messages shown after entries are moved.
 */
public final class MoveMessageBuilder {

  public final EntryRepository<EntrySpec> entrySpecs;
  private DefaultEntryActionPolicy entryFinder;
  public final BatchOperationQueue preferences;
  public final Context context;
  public final PopupController accountManager;
  public final Runnable refreshRunnable;

  public boolean pendingRefresh;
  public String accountName;

  @Inject
  public MoveMessageBuilder(EntryRepository<EntrySpec> entrySpecs, DefaultEntryActionPolicy entryFinder,
                            BatchOperationQueue preferences, Context context, 
                            Broadcaster refreshCallback, PopupController accountManager) {
    this.entrySpecs = entrySpecs;
    this.entryFinder = entryFinder;
    this.preferences = preferences;
    this.context = context;
    this.accountManager = accountManager;
    this.refreshRunnable = new PostMoveRefreshRunnable(this, refreshCallback);
  }

  /**
   * Builds the message for a move. When the message is longer than 60 characters and a
   * shorter alternative exists, the shorter one is returned.
   * 
   * @param selectedEntries {@link EntrySpec}s which are going to be moved.
   * @param result result of move check.
   * @param destination the destination folder.
   * @param numSelectedEntries number of selected entries.
   * @param itemMovedMessage name of moved item message.
   * @param itemsMovedMessage name of moved items messages.
   * @return moved message. 
   */
  public final String buildMoveMessage(ImmutableSet<EntrySpec> selectedEntries, 
      MoveChecker.MoveCheckResult result, DocEntry destination, int numSelectedEntries, 
      String itemMovedMessage, String itemsMovedMessage) {
    String moveMessage = null;
    String contentDescMessage = null;
    Resources resources = context.getResources();
    boolean movedIntoSharedFolder = false;
    // This is a copy, so removing the account's own name does not change result.ownerNames.
    Set<String> sameFolderNames = new HashSet<String>(result.ownerNames);
    sameFolderNames.remove(this.accountName);
    // Exactly one source folder remains once the destination is excluded.
    if (ImmutableSet.copyOf(sameFolderNames).size() == 1) {
      Set<EntrySpec> otherParents = new HashSet<EntrySpec>(result.entrySpecs);
      otherParents.remove(result.targetEntrySpec);
      // All selected entries share result.parent, which leads to the shared-folder message built
      // from result.message.
      if (ImmutableSet.copyOf(otherParents).isEmpty()) {
        moveMessage = resources.getString(2131887085, 
                itemMovedMessage, result.sourceName);
        contentDescMessage = resources.getQuantityString(2131820583, 
                numSelectedEntries);
        movedIntoSharedFolder = true;
      }
    }
    if (!movedIntoSharedFolder) {
      Set<String> otherFolderNames = new HashSet<String>(result.ownerNames);
      otherFolderNames.remove(this.accountName);
      // Entries coming from more than one folder get the generic message.
      if (!ImmutableSet.copyOf(otherFolderNames).isEmpty()) {
        // Moving from more than one folder
        moveMessage = resources.getString(2131887087);
      } else {
        Set<EntrySpec> differentFolders = new HashSet<EntrySpec>(result.entrySpecs);
        differentFolders.remove(result.targetEntrySpec);
        if (!ImmutableSet.copyOf(differentFolders).isEmpty()) {
          moveMessage = resources.getString(2131887084);
        } else {
          // Looks for a moved entry without a shortcut target when the destination has one
          boolean movingIntoShortcutTarget = false;
          // The check only runs when the destination has a shortcut target. Entries that findEntry
          // cannot resolve are skipped.
          if (destination.getShortcutTarget() != null) {
            Iterator iterator = selectedEntries.iterator();
            while (iterator.hasNext()) {
              EntryFields entryFields = this.entrySpecs.getEntryNew((EntrySpec) iterator.next());
              if (entryFields != null && entryFields.getShortcutTarget() == null) {
                movingIntoShortcutTarget = true;
                // One matching entry is enough, so the loop stops there.
                break;
              }
            }
          }
          if (movingIntoShortcutTarget) {
            moveMessage =
                resources.getQuantityString(
                    2131820581,
                    numSelectedEntries,
                    itemMovedMessage,
                    result.targetName);
            contentDescMessage =
                resources.getQuantityString(
                    2131820582,
                    numSelectedEntries,
                    numSelectedEntries);
          } else {
            moveMessage = itemMovedMessage;
            contentDescMessage = itemsMovedMessage;
          }
        }
      }
    }
    // The shorter contentDescMessage replaces moveMessage only when the latter is over 60
    // characters. For example, a 61-character moveMessage with a description present returns the
    // description. A null contentDescMessage always keeps moveMessage.
    return contentDescMessage != null && moveMessage.length() > 60
        ? contentDescMessage
        : moveMessage;
  }

  /**
   * Returns the root's children that can be removed, always including trashFolderSpec itself, even
   * if canRemove would reject it.
   */
  public final ImmutableSet<EntrySpec> collectMovableSpecs(EntrySpec accountRootEntrySpec, 
          EntrySpec trashFolderSpec) {
    ImmutableSet trashEntries = entrySpecs.getChildEntriesOf(accountRootEntrySpec);
    ImmutableSet.Builder<EntrySpec> trashEntrySpecs = new ImmutableSet.Builder<EntrySpec>();
    Iterator iterator = trashEntries.iterator();
    while (iterator.hasNext()) {
      EntrySpec trashEntrySpec = (EntrySpec) iterator.next();
      // The trash folder is added without calling canRemove.
      if (trashFolderSpec.equals(trashEntrySpec)) {
        trashEntrySpecs.add(trashEntrySpec);
      } else {
        EntryFields trashEntry = entrySpecs.getEntryNew(trashEntrySpec);
        if (entryFinder.canRemove(trashEntry)) {
          trashEntrySpecs.add(trashEntrySpec);
        }
      }
    }
    return trashEntrySpecs.build();
  }
}
