/*
 * Classifies a set of entry specs by reading each entry from the repository. Specs land in a
 * folder set or a file set, and flags summarize the mix, folder-ness, and whether any related
 * child entry is removable under the policy. All the work runs in the constructor, between a cache
 * clear and a repository refresh, and the result is immutable. Inputs bundles the repository and
 * policy a caller passes in.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.inject.Inject;

public final class EntrySelection {
    public final ImmutableSet<EntrySpec> fileSpecs;
    public final ImmutableSet<EntrySpec> folderSpecs;
    public final boolean hasOrphanFolder;
    public final boolean allOwned;
    public final boolean hasMixed;
    public final boolean onlyFiles;
    public final boolean onlyFolders;
    public final boolean empty;
    public final boolean hasNestedOnly;
    private ImmutableSet<DocEntry> ownedFolders;

    /**
     * Empty input yields empty sets, with empty true, allOwned true and hasNestedOnly false.
     */
    public EntrySelection(ImmutableSet<EntrySpec> entrySpecs, EntryRepository<EntrySpec> repo, DefaultEntryActionPolicy defaultEntryActionPolicy) {
        Set<EntrySpec> visitedSpecs = new HashSet<>();
        ImmutableSet.Builder<DocEntry> ownedFoldersBuilder = new ImmutableSet.Builder<>();
        ImmutableSet.Builder<EntrySpec> fileSpecsBuilder = new ImmutableSet.Builder<>();
        ImmutableSet.Builder<EntrySpec> folderSpecsBuilder = new ImmutableSet.Builder<>();
        boolean allOwned = true;
        boolean allFolders = true;
        boolean noFolders = true;
        // The refresh in finally runs even when a lookup throws, so this cache clear is always
        // paired with it.
        repo.clearCache();
        try {
            boolean hasOrphanFolder = false;
            if (!entrySpecs.isEmpty()) {
                // The comparison spec comes from the first spec's account only, and is then
                // checked against every child below.
                EntrySpec parentSpec = repo.toEntrySpec(entrySpecs.iterator().next().accountId);
                Iterator<EntrySpec> it = entrySpecs.iterator();
                while (it.hasNext()) {
                    EntrySpec spec = it.next();
                    EntryFields entry = repo.getEntry(spec);
                    // Specs with no stored entry add nothing to any set or flag.
                    if (entry != null) {
                        defaultEntryActionPolicy.canRemove((EntryAttributes) entry);
                        // The folder/file split follows isDownloaded, not isFolder. A downloaded
                        // entry without a shortcut target also sets hasOrphanFolder.
                        if (entry.isDownloaded()) {
                            if (entry.getShortcutTarget() == null) {
                                hasOrphanFolder = true;
                            }
                            folderSpecsBuilder.add(spec);
                        } else {
                            fileSpecsBuilder.add(spec);
                        }
                        // isFolder drives only allFolders and noFolders, which together give
                        // hasNestedOnly.
                        if (entry.isFolder()) {
                            noFolders = false;
                        } else {
                            allFolders = false;
                        }
                        Iterator childIterator = repo.getChildEntries(spec).iterator();
                        while (childIterator.hasNext()) {
                            EntrySpec childSpec = (EntrySpec) childIterator.next();
                            // A child equal to the account-derived spec clears allOwned.
                            if (parentSpec.equals(childSpec)) {
                                allOwned = false;
                            }
                            // Each related entry is looked up only once
                            if (visitedSpecs.add(childSpec)) {
                                DocEntry childEntry = repo.getCollection(childSpec);
                                if (childEntry != null) {
                                    // Shortcut children are also collected into ownedFolders. In
                                    // either branch, a child the policy says can be removed clears
                                    // allOwned.
                                    if (childEntry.isShortcut()) {
                                        ownedFoldersBuilder.add(childEntry);
                                        if (defaultEntryActionPolicy.canRemove((EntryAttributes) childEntry)) {
                                            allOwned = false;
                                        }
                                    } else if (defaultEntryActionPolicy.canRemove((EntryAttributes) childEntry)) {
                                        allOwned = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            this.ownedFolders = ownedFoldersBuilder.build();
            this.fileSpecs = fileSpecsBuilder.build();
            this.folderSpecs = folderSpecsBuilder.build();
            // Example: one file spec and no folder specs give hasMixed false, onlyFiles true,
            // onlyFolders false and empty false.
            boolean z = (this.fileSpecs.isEmpty() || this.folderSpecs.isEmpty()) ? false : true;
            this.hasMixed = z;
            boolean z2 = (this.fileSpecs.isEmpty() || !this.folderSpecs.isEmpty()) ? false : true;
            this.onlyFiles = z2;
            boolean z3 = (!this.fileSpecs.isEmpty() || this.folderSpecs.isEmpty()) ? false : true;
            this.onlyFolders = z3;
            boolean z4 = this.fileSpecs.isEmpty() && this.folderSpecs.isEmpty();
            this.empty = z4;
            this.ownedFolders.size();
            this.allOwned = allOwned;
            this.hasOrphanFolder = hasOrphanFolder;
            // True only when at least one entry was found and every found entry is a folder.
            boolean z5 = allFolders && !noFolders;
            this.hasNestedOnly = z5;
        } finally {
            repo.refresh();
        }
    }

    /**
     * Injectable bundle of the repository and policy that the constructor needs alongside the
     * specs.
     */
    public static final class Inputs {
        public final EntryRepository<EntrySpec> store;
        public final DefaultEntryActionPolicy filter;

        @Inject
        public Inputs(EntryRepository<EntrySpec> entryRepository, DefaultEntryActionPolicy defaultEntryActionPolicy) {
            this.store = entryRepository;
            this.filter = defaultEntryActionPolicy;
        }
    }
}
