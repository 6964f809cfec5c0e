/*
 * Declares the boolean action checks for an entry, each taking EntryAttributes;
 * DefaultEntryActionPolicy implements them.
 */
package unnamed;

public abstract interface EntryActionPolicy {

    public abstract boolean canRemove(EntryAttributes entry);

    public abstract boolean canCopy(EntryAttributes entry);

    public abstract boolean canEditMetadata(EntryAttributes entry);

    public abstract boolean canMoveTo(EntryAttributes entry);

    public abstract boolean canShowOffline(EntryAttributes entry);
    
    public abstract boolean canAddToFolder(EntryAttributes entry);
    
    public abstract boolean canDownload (EntryAttributes entry);

    public abstract boolean canPreview (EntryAttributes entry);
}
