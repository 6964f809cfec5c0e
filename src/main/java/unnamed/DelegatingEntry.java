/*
 * Implements every EntryAttributes getter by forwarding it unchanged to the object returned by
 * getDelegate, so a subclass supplies only that one method. All forwarding methods are final,
 * which keeps subclasses from altering single attributes; to change a value, a subclass must
 * return a different delegate. getDelegate is called anew on each access, so nothing is cached and
 * each value reflects the delegate's state at the time of the call.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.apps.docs.entry.PlusMediaAttribute;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.List;

/**
 * Helper class for constructing delegates to another {@link EntryAttributes} object.
 */
public abstract class DelegatingEntry implements EntryAttributes {

    /**
     * Must return a non-null EntryAttributes, because each forwarding method dereferences the
     * result directly and a null here makes any getter throw NullPointerException. The result is
     * not stored, so returning different objects on successive calls makes separate getters answer
     * from different entries.
     */
    public abstract EntryAttributes getDelegate();

    @Override
    public final String getFileName() {
        return getDelegate().getFileName();
    }

    @Override
    public final String getMimeType() {
        return getDelegate().getMimeType();
    }

    @Override
    public final long getQuotaUsed() {
        return getDelegate().getQuotaUsed();
    }

    @Override
    public final long getQuotaBytes() {
        return getDelegate().getQuotaBytes();
    }

    @Override
    public final long getSize() {
        return getDelegate().getSize();
    }

    @Override
    public final long getDownloadSize() {
        return getDelegate().getDownloadSize();
    }

    @Override
    public final long getLastUpdated() {
        return getDelegate().getLastUpdated();
    }

    @Override
    public final String getMd5() {
        return getDelegate().getMd5();
    }

    @Override
    public final long getCreatedDate() {
        return getDelegate().getCreatedDate();
    }

    @Override
    public final long getRevisionDate() {
        return getDelegate().getRevisionDate();
    }

    @Override
    public final Long getServerVersion() {
        // Boxed return types such as this Long pass through without unboxing or a default. A null
        // from the delegate therefore reaches the caller, and unboxing it there would throw.
        return getDelegate().getServerVersion();
    }

    @Override
    public final String getDisplayText() {
        return getDelegate().getDisplayText();
    }

    @Override
    public final Long getContentSize() {
        return getDelegate().getContentSize();
    }

    @Override
    public final String getShortcutTarget() {
        return getDelegate().getShortcutTarget();
    }

    @Override
    public final ResourceSpec getResourceSpec() {
        // Forwards to the delegate's getResourceSpec; getSpec below is a separate forward to the
        // delegate's getSpec, so the two agree only if the delegate makes them agree.
        return getDelegate().getResourceSpec();
    }

    @Override
    public final boolean isRestricted() {
        return getDelegate().isRestricted();
    }

    @Override
    public final boolean isTrashed() {
        return getDelegate().isTrashed();
    }

    @Override
    public final boolean isHidden() {
        return getDelegate().isHidden();
    }

    @Override
    public final boolean isPinned() {
        return getDelegate().isPinned();
    }

    @Override
    public final boolean isShortcut() {
        return getDelegate().isShortcut();
    }

    /**
     * isReadOnly and getWritable are forwarded independently, and nothing here derives one from
     * the other, so any consistency between them rests with the delegate.
     */
    @Override
    public final boolean isReadOnly() {
        return getDelegate().isReadOnly();
    }

    @Override
    public final boolean isSharedWithMe() {
        return getDelegate().isSharedWithMe();
    }

    @Override
    public final boolean isPending() {
        return getDelegate().isPending();
    }

    /**
     * Unlike isReadOnly and the other primitive boolean getters, this Boolean comes back null
     * whenever the delegate returns null, so callers must check before unboxing.
     */
    @Override
    public final Boolean getWritable() {
        return getDelegate().getWritable();
    }

    @Override
    public final Boolean getDownloadable() {
        return getDelegate().getDownloadable();
    }

    @Override
    public final Boolean getOfflineState() {
        return getDelegate().getOfflineState();
    }

    @Override
    public final Long getVersion() {
        return getDelegate().getVersion();
    }

    @Override
    public final Boolean getExplicitAccess() {
        return getDelegate().getExplicitAccess();
    }

    @Override
    public final boolean isFolder() {
        return getDelegate().isFolder();
    }

    @Override
    public final Boolean getSyncState() {
        return getDelegate().getSyncState();
    }

    @Override
    public final Boolean getPinnedState() {
        return getDelegate().getPinnedState();
    }

    @Override
    public final Boolean getStarredState() {
        return getDelegate().getStarredState();
    }

    @Override
    public final  Boolean getMarkedOffline() {
        return getDelegate().getMarkedOffline();
    }

    @Override
    public final Boolean getSnapshot() {
        return getDelegate().getSnapshot();
    }

    @Override
    public final Boolean getShareable() {
        return getDelegate().getShareable();
    }

    @Override
    public final Boolean getDownloadRestricted() {
        return getDelegate().getDownloadRestricted();
    }

    @Override
    public final  Kind getKind() {
        return getDelegate().getKind();
    }

    @Override
    public final String getChecksum() {
        return getDelegate().getChecksum();
    }

    @Override
    public final PlusMediaAttribute getPlusMedia() {
        return getDelegate().getPlusMedia();
    }

    @Override
    public final boolean isSyncable() {
        return getDelegate().isSyncable();
    }

    @Override
    public final  boolean isPublic() {
        return getDelegate().isPublic();
    }


    @Override
    public final  ColorSpec getSharing() {
        return getDelegate().getSharing();
    }

    @Override
    public final boolean isEncrypted() {
        return getDelegate().isEncrypted();
    }

    @Override
    public final LocalSpec getLocalSpec() {
        return getDelegate().getLocalSpec();
    }

    @Override
    public final EntrySpec getEntrySpec() {
        return getDelegate().getEntrySpec();
    }

    @Override
    public final Long getMetadataVersion() {
        return getDelegate().getMetadataVersion();
    }

    @Override
    public final List<ActionItemRef> getCategories() {
        // Returns the delegate's list object itself; this method makes no copy of its own, so
        // whether callers may modify it depends on the delegate.
        return getDelegate().getCategories();
    }

    @Override
    public final long getAccountId() {
        // Returned as a primitive long, so the delegate cannot signal an absent account with null
        // here.
        return getDelegate().getAccountId();
    }

    @Override
    public final boolean isExplicit() {
        return getDelegate().isExplicit();
    }

    @Override
    public final long getLocalId() {
        return getDelegate().getLocalId();
    }

    @Override
    public final ResourceSpec getSpec() {
        return getDelegate().getSpec();
    }

    @Override
    public final String getThumbnailLink() {
        return getDelegate().getThumbnailLink();
    }

    /**
     * getTitle and getFileName are distinct forwards, so a subclass cannot make one fall back to
     * the other through this class.
     */
    @Override
    public final String getTitle() {
        return getDelegate().getTitle();
    }
}
