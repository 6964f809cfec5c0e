package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.apps.docs.entry.PlusMediaAttribute;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.List;

/**
 * A list of entries read one row at a time: move to a position, then read that entry's fields.
 * Also known to some callers as the upload-aware cursor, since it tells rows with an unfinished
 * upload apart.
 */
public interface FullEntryCursor {
  long getAccountId();
  Object getAccessor();
  List<ActionItemRef> getCategories();
  String getChecksum();
  int getCount();
  long getCreatedDate();
  Boolean getDownloadRestricted();
  long getDownloadSize();
  Boolean getDownloadable();
  Boolean getExplicitAccess();
  Boolean getCanListChildren();
  Boolean getCanRename();
  String getFileName();
  long getLastUpdated();
  LocalSpec getLocalSpec();
  Boolean getMarkedOffline();
  Long getMetadataVersion();
  long getModifiedTime();
  Boolean getOfflineState();
  long getQuotaBytes();
  long getQuotaBytesUsed();
  long getQuotaUsed();
  long getRecencyReason();
  Long getLastViewed();
  String getMd5();
  String getMimeType();
  Boolean getPinnedState();
  PlusMediaAttribute getPlusMedia();
  int getPosition();
  Kind getKind();
  EntrySpec getEntrySpec();
  ResourceSpec getResourceSpec();
  Long getSize();
  ResourceSpec getSpec();
  String getShortcutTarget();
  Boolean getShareable();
  ColorSpec getSharing();
  String getSourceId();
  Boolean getStarredState();
  Long getStarredTime();
  String getThumbnailLink();
  String getTitle();
  Boolean getWritable();
  boolean hasEntry();
  boolean hasIncompleteUpload2();
  boolean isClosed();
  boolean isAfterLast();
  boolean isEncrypted();
  boolean isExplicit();
  boolean isFirst();
  boolean isFolder();
  boolean isHidden();
  boolean isLast();
  boolean isPending();
  boolean isPinned();
  boolean isPublic();
  boolean isReadOnly();
  boolean isRestricted();
  boolean isShortcut();
  boolean isSharedWithMe();
  boolean isSyncable();
  boolean isTrashed();
  void moveToPosition(int position);
  void close();
}
