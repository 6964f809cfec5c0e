/*
 * Fills in the lazily cached fields of each SelectionItem in a list and returns an immutable list
 * of the items whose entry could be found. For each item it loads the entry if it is missing. It
 * then computes trashedCache, entrySpecs and entries, and the shortcut extras, each only while
 * still unset, so a second pass over the same items skips work already done. One EntryCache per
 * call is keyed to the first item's account. That cache keeps loaded records and the spec derived
 * from the account for use across all items.
 */
package unnamed;

import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class SelectionItemPopulator {
    /**
     * Input order is kept, and an item is dropped only when it has no entry and none loads for its
     * spec. Example: items A, B and C, where B has no entry and the lookup returns null, gives [A,
     * C]. Items are changed in place, so the output holds the same objects.
     */
    public static ImmutableList<SelectionItem> populateItems(EntryLoadContext paramEntryLoadContext, DefaultEntryActionPolicy paramDefaultEntryActionPolicy, ImmutableList<SelectionItem> paramImmutableList)
    {
        ImmutableList.Builder localBuilder = new ImmutableList.Builder<>();
        ImmutableList localResult;
        // An empty input never builds the cache, which needs the first item's account id; the
        // builder is still empty, so this yields the shared EMPTY list.
        if (paramImmutableList.isEmpty()) {
            localBuilder.forceCopy = true;
            Object[] localContents = localBuilder.contents;
            int localSize = localBuilder.size;
            if (localSize == 0) {
                localResult = RegularImmutableList.EMPTY;
            } else {
                localResult = new RegularImmutableList<>(localContents, localSize);
            }
        } else {
            // Every item is looked up under the first item's account id, so the list is expected
            // to share one account.
            EntryCache localEntryCache = new EntryCache(paramEntryLoadContext.entries, paramDefaultEntryActionPolicy, paramImmutableList.get(0).entrySpec.accountId);
            int localCount = paramImmutableList.size();
            for (int index = 0; index < localCount; index++) {
                SelectionItem localSelectionItem = paramImmutableList.get(index);
                EntryFields localEntryFields = localSelectionItem.entry;
                if (localEntryFields == null) {
                    // An entry already attached is reused; otherwise one lookup is made, and a
                    // found entry is stored on the item with canDelete taken from its isReadOnly
                    // flag.
                    localEntryFields = paramEntryLoadContext.entries.getEntry(localSelectionItem.entrySpec);
                    if (localEntryFields != null) {
                        if (localEntryFields == null) {
                            throw new NullPointerException();
                        }
                        localSelectionItem.entry = localEntryFields;
                        localSelectionItem.canDelete = localEntryFields.isReadOnly();
                    }
                }
                if (localEntryFields != null) {
                    if (localSelectionItem.trashedCache == null) {
                        // Computed at most once per call, on the first item that needs it, then
                        // reused for every later item.
                        if (localEntryCache.currentSpec == null) {
                            localEntryCache.currentSpec = localEntryCache.store.toEntrySpec(localEntryCache.account);
                        }
                        ImmutableCollection localParentSpecs = localEntryCache.store.getChildEntriesOf(localEntryFields.getEntrySpec());
                        // true unless a parent is the root or passes the action policy
                        boolean bool = true;
                        // An empty collection leaves the flag true; the loop stops at the first
                        // spec that clears it.
                        if (!localParentSpecs.isEmpty()) {
                            Iterator localIterator = localParentSpecs.iterator();
                            while (localIterator.hasNext()) {
                                EntrySpec localEntrySpec = (EntrySpec) localIterator.next();
                                if (localEntrySpec.equals(localEntryCache.currentSpec)) {
                                    bool = false;
                                    break;
                                }
                                // A found record is kept in the cache per spec, so a spec shared
                                // by several items is loaded once per call.
                                DocEntry localEntryRecord = localEntryCache.entries.get(localEntrySpec);
                                if (localEntryRecord == null) {
                                    localEntryRecord = (DocEntry) localEntryCache.store.getEntryNew(localEntrySpec);
                                    localEntryCache.entries.put(localEntrySpec, localEntryRecord);
                                }
                                if (localEntryRecord != null && localEntryCache.filter.canAddToFolder(localEntryRecord)) {
                                    bool = false;
                                    break;
                                }
                            }
                        }
                        localSelectionItem.trashedCache = bool;
                    }
                    // The specs become the item's entrySpecs. Only shared entries also get
                    // matching entry objects: specs with no loadable entry are skipped, and the
                    // HashSet collapses duplicates.
                    if (localSelectionItem.entrySpecs == null) {
                        EntrySpec localItemSpec = localSelectionItem.entrySpec;
                        ImmutableCollection localParentSpecs = localEntryCache.store.getChildEntriesOf(localItemSpec);
                        if (localParentSpecs == null) {
                            throw new NullPointerException();
                        }
                        localSelectionItem.entrySpecs = (ImmutableSet) localParentSpecs;
                        if (localEntryFields.isShared()) {
                            Set localParentEntries = new HashSet<>();
                            Iterator localIterator = localParentSpecs.iterator();
                            while (localIterator.hasNext()) {
                                EntrySpec localEntrySpec = (EntrySpec) localIterator.next();
                                EntryFields localParent = paramEntryLoadContext.entries.getEntry(localEntrySpec);
                                if (localParent != null) {
                                    localParentEntries.add(localParent);
                                }
                            }
                            ImmutableSet localImmutableSet = ImmutableSet.copyOf(localParentEntries);
                            if (localImmutableSet == null) {
                                throw new NullPointerException();
                            }
                            localSelectionItem.entries = localImmutableSet;
                        }
                    }
                    // Extras are filled only for entries with a shortcut target and only once, and
                    // entryExtras stays null when no editor matches the resource spec. The folder
                    // check is nested here, so selectedCache is set, to whether the folder has no
                    // child entries, only for folders that also have a shortcut target.
                    if (localEntryFields.getShortcutTarget() != null && localSelectionItem.entryExtras == null) {
                        ResourceSpec localResourceSpec = localEntryFields.getResourceSpec();
                        DatabaseTeamDriveEditor localEditor = paramEntryLoadContext.editors.findEditor(localResourceSpec);
                        TeamDriveResult localTeamDriveInfo;
                        if (localEditor == null) {
                            localTeamDriveInfo = null;
                        } else {
                            localTeamDriveInfo = new TeamDriveResult(localEditor);
                        }
                        localSelectionItem.entryExtras = localTeamDriveInfo;
                        if (localEntryFields.isFolder()) {
                            localSelectionItem.selectedCache = paramEntryLoadContext.entries.getChildEntries(localEntryFields.getEntrySpec()).isEmpty();
                        }
                    }
                    localBuilder.add(localSelectionItem);
                }
            }
            // A size of zero, reached when every entry failed to load, returns EMPTY instead of
            // wrapping the builder's array.
            localBuilder.forceCopy = true;
            Object[] localContents = localBuilder.contents;
            int localSize = localBuilder.size;
            if (localSize == 0) {
                localResult = RegularImmutableList.EMPTY;
            } else {
                localResult = new RegularImmutableList<>(localContents, localSize);
            }
        }
        return localResult;
    }
}
