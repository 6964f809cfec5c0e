/*
 * Copies metadata from a feed entry into database editors for files and folders, and parses the
 * feed's timestamp text into Date values. convertFile and convertFolder both start with
 * copyEntryFields, which checks that the target matches the feed entry and then copies flags,
 * permissions, trash state and times, keeping some stored times when they are later than the
 * feed's. Dates go through a fixed-position fast path on a per-thread GMT calendar, falling back
 * to shared UTC SimpleDateFormat wrappers when that fails. Whether a local-only target is an error
 * depends on the paranoid-checks feature, which is read once at construction.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.entry.DeletedForeverState;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.PlusMediaAttribute;
import com.google.android.apps.docs.entry.ThumbnailStatus;
import com.google.android.apps.docs.entry.TrashState;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Singleton;

public final class DocEntryConverterImpl implements DocEntryConverter {
    private static Locale locale = Locale.US;
    /**
     * Pattern without a zone, used by the fallback for text ending in z or Z; the format's zone is
     * UTC, and parse(String) ignores the trailing letter.
     */
    private static SynchronizedDateFormat dateTimeFormat = createFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    /**
     * Pattern with a z zone field, used by the fallback for all other text.
     */
    private static SynchronizedDateFormat dateTimeZoneFormat = createFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz");
    /**
     * Each thread gets its own calendar, because parseDate sets fields on it before reading the
     * time.
     */
    private static ThreadLocal<Calendar> gmtCalendar = new GmtCalendarThreadLocal();
    /**
     * Read once when the converter is built; later feature changes do not affect this instance.
     */
    private boolean paranoidChecks;

    @Singleton
    public DocEntryConverterImpl(FeatureChecker featureChecker) {
        this.paranoidChecks = featureChecker.isEnabled(CommonFeature.PARANOID_CHECKS);
    }

    /**
     * Builds a fresh UTC format on every call and appends Z, producing text whose fixed digit
     * positions match those that parseDate's fast path reads.
     */
    public static String formatDate(Date date) {
        return String.valueOf(createFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").formatDate(date)).concat("Z");
    }

    /**
     * All formats share the US locale and UTC; the zone is changed under the wrapper's lock, the
     * same lock its own methods take.
     */
    private static SynchronizedDateFormat createFormat(String pattern) {
        SynchronizedDateFormat synchronizedDateFormat = new SynchronizedDateFormat(pattern, locale);
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        synchronized (synchronizedDateFormat.lock) {
            synchronizedDateFormat.format.setTimeZone(timeZone);
        }
        return synchronizedDateFormat;
    }

    /**
     * Precondition: the target is local-only or already has the feed entry's resource id; any
     * other target throws IllegalArgumentException before anything is written. Fields are copied
     * in place, and several times are merged rather than overwritten.
     */
    private final void copyEntryFields(FeedEntryItem feedEntryItem, AbstractDatabaseEntry target) {
        AbstractDatabaseEntry abstractDatabaseEntry = target;
        Date parseDate;
        Date parseDate2;
        Long sharedTime;
        String lastModifierAlias;
        boolean z = abstractDatabaseEntry.localOnly;
        if (z || (abstractDatabaseEntry.localOnly ? null : abstractDatabaseEntry.resourceId).equals(feedEntryItem.getResourceId())) {
            // A local-only target throws IllegalStateException under paranoid checks; otherwise a
            // warning is logged and the target adopts the feed's resource id.
            if (abstractDatabaseEntry.localOnly) {
                if (paranoidChecks) {
                    throw new IllegalStateException("The target entry must not be local only.");
                }
                if (5 >= LogConfig.level) {
                    Log.w("DocEntryConverterImpl", String.format(Locale.US, "Copying GData into a doc entry which is local only. The document should have already been marked as non-local-only.", new Object[0]));
                }
                target.setResourceId(feedEntryItem.getResourceId());
            }
            abstractDatabaseEntry.machineRoot = feedEntryItem.getMachineRoot();
            abstractDatabaseEntry.arbitrarySyncFolder = feedEntryItem.getArbitrarySyncFolder();
            z = feedEntryItem.isPlusMediaRoot();
            // A plus-media root that is not a collection only logs a warning and leaves
            // plusMediaAttribute as it was.
            if (z) {
                if (Kind.COLLECTION.kindString.equals(feedEntryItem.getKindString())) {
                    abstractDatabaseEntry.plusMediaAttribute = PlusMediaAttribute.PLUS_MEDIA_ROOT_FOLDER;
                } else {
                    Object[] objArr = new Object[1];
                    objArr[0] = abstractDatabaseEntry.localOnly ? null : abstractDatabaseEntry.resourceId;
                    if (5 >= LogConfig.level) {
                        Log.w("DocEntryConverterImpl", String.format(Locale.US, "A folder has been marked as plus media root but it is not a folder %s", objArr));
                    }
                }
            } else if (feedEntryItem.isPlusMediaItem()) {
                abstractDatabaseEntry.plusMediaAttribute = PlusMediaAttribute.PLUS_MEDIA_ITEM;
            } else {
                abstractDatabaseEntry.plusMediaAttribute = PlusMediaAttribute.NOT_PLUS_MEDIA_ITEM;
            }
            // The modified time always comes from the feed; null date text gives null here.
            parseDate = parseDate(feedEntryItem.getModifiedDate());
            abstractDatabaseEntry.lastModifiedTime = parseDate;
            String createdDate = feedEntryItem.getCreatedDate();
            // When the feed has no creation date, a stored creation time of zero is treated as
            // unset and replaced by the modified time, while a non-zero one is kept.
            if (createdDate != null) {
                abstractDatabaseEntry.creationTime = parseDate(createdDate);
                abstractDatabaseEntry.recencyTime = null;
            } else {
                z = abstractDatabaseEntry.creationTime.getTime() != 0;
                if (!z) {
                    abstractDatabaseEntry.creationTime = parseDate;
                    abstractDatabaseEntry.recencyTime = null;
                }
            }
            parseDate2 = parseDate(feedEntryItem.getLastOpenedDate());
            Date date = abstractDatabaseEntry.lastOpenedTime;
            // Keeps the later of the stored and feed last-opened times: a null stored value takes
            // the feed value even if that is null, a null feed value keeps the stored one, and a
            // tie takes the feed value. With a stored 200 ms and a feed 100 ms, 200 stays.
            if (date == null || parseDate2 != null && !date.after(parseDate2)) {
                date = parseDate2;
            }
            abstractDatabaseEntry.lastOpenedTime = date;
            // recencyTime is set to null at each point where a time field may have changed.
            abstractDatabaseEntry.recencyTime = null;
            String sharedWithMeDate = feedEntryItem.getSharedWithMeDate();
            // A missing shared-with-me date clears the stored value instead of keeping it.
            if (sharedWithMeDate == null) {
                sharedTime = null;
            } else {
                sharedTime = Long.valueOf(parseDate(sharedWithMeDate).getTime());
            }
            abstractDatabaseEntry.sharedWithMeTime = sharedTime;
            Long modifiedByMeTime = abstractDatabaseEntry.modifiedByMeTime;
            String modifiedByMeDate = feedEntryItem.getModifiedByMeDate();
            // Modified-by-me time only moves forward: with a stored 500 and a feed 400 nothing
            // changes, while a feed 600 or an empty stored value is replaced. A missing feed value
            // keeps the stored time.
            if (modifiedByMeDate != null) {
                long time = parseDate(modifiedByMeDate).getTime();
                if (modifiedByMeTime == null || time >= modifiedByMeTime) {
                    abstractDatabaseEntry.modifiedByMeTime = time;
                    abstractDatabaseEntry.recencyTime = null;
                }
            }
            lastModifierAlias = feedEntryItem.getLastModifierAlias();
            // A missing alias or owner is stored as an empty string, while the modifier name is
            // copied even when null.
            if (lastModifierAlias == null) {
                lastModifierAlias = "";
            }
            abstractDatabaseEntry.lastModifierAccountAlias = lastModifierAlias;
            abstractDatabaseEntry.lastModifierAccountName = feedEntryItem.getLastModifierName();
            String owner = feedEntryItem.getOwner();
            if (owner == null) {
                owner = "";
            }
            abstractDatabaseEntry.metadataEtag = feedEntryItem.getEtag();
            abstractDatabaseEntry.owner = owner;
            abstractDatabaseEntry.starred = feedEntryItem.isStarred();
            abstractDatabaseEntry.shared = feedEntryItem.isShared();
            // Explicit trash wins over implicit; when the feed reports neither, the state is
            // written as UNTRASHED only if it differs.
            if (feedEntryItem.isExplicitlyTrashed()) {
                TrashState trashState = TrashState.EXPLICITLY_TRASHED;
                if (trashState == null) {
                    throw new NullPointerException();
                }
                abstractDatabaseEntry.trashState = trashState;
            } else if (feedEntryItem.isImplicitlyTrashed()) {
                TrashState trashState2 = TrashState.IMPLICITLY_TRASHED;
                if (trashState2 == null) {
                    throw new NullPointerException();
                }
                abstractDatabaseEntry.trashState = trashState2;
            } else {
                z = !TrashState.UNTRASHED.equals(abstractDatabaseEntry.trashState);
                if (z) {
                    TrashState trashState3 = TrashState.UNTRASHED;
                    if (trashState3 == null) {
                        throw new NullPointerException();
                    }
                    abstractDatabaseEntry.trashState = trashState3;
                }
            }
            // Every copy marks the entry as not deleted forever, whatever it held before.
            DeletedForeverState deletedForeverState = DeletedForeverState.NOT_DELETED;
            if (deletedForeverState == null) {
                throw new NullPointerException();
            }
            abstractDatabaseEntry.deletedForeverState = deletedForeverState;
            abstractDatabaseEntry.setTitle(feedEntryItem.getTitle());
            abstractDatabaseEntry.canEdit = feedEntryItem.canEdit();
            abstractDatabaseEntry.canAddChildren = feedEntryItem.canAddChildren();
            abstractDatabaseEntry.canComment = feedEntryItem.canComment();
            abstractDatabaseEntry.canCopy = feedEntryItem.canCopy();
            abstractDatabaseEntry.canDelete = feedEntryItem.canDelete();
            abstractDatabaseEntry.canDownload = feedEntryItem.canDownload();
            abstractDatabaseEntry.canListChildren = feedEntryItem.canListChildren();
            abstractDatabaseEntry.canMoveTeamDriveItem = feedEntryItem.canMoveTeamDriveItem();
            abstractDatabaseEntry.canPrint = feedEntryItem.canPrint();
            abstractDatabaseEntry.canReadTeamDrive = feedEntryItem.canReadTeamDrive();
            abstractDatabaseEntry.canRemoveChildren = feedEntryItem.canRemoveChildren();
            abstractDatabaseEntry.canRename = feedEntryItem.canRename();
            abstractDatabaseEntry.canShare = feedEntryItem.canShare();
            abstractDatabaseEntry.canTrash = feedEntryItem.canTrash();
            // Thumbnail status depends only on whether the feed gives a thumbnail link.
            z = feedEntryItem.getThumbnailLink() != null;
            ThumbnailStatus thumbnailStatus;
            if (z) {
                thumbnailStatus = ThumbnailStatus.HAS_THUMBNAIL;
            } else {
                thumbnailStatus = ThumbnailStatus.NO_THUMBNAIL;
            }
            abstractDatabaseEntry.thumbnailStatus = thumbnailStatus;
            abstractDatabaseEntry.downloadRestricted = feedEntryItem.isDownloadRestricted();
            abstractDatabaseEntry.sharedWithMeAccountName = feedEntryItem.getSharedWithMeAccountName();
            abstractDatabaseEntry.versionNumber = feedEntryItem.getVersionNumber();
            abstractDatabaseEntry.teamDriveId = feedEntryItem.getTeamDriveId();
            abstractDatabaseEntry.subscribed = feedEntryItem.isSubscribed();
            abstractDatabaseEntry.hasAugmentedPermissions = feedEntryItem.hasAugmentedPermissions();
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The fast path reads digits at fixed positions: year from characters 0-3, month 5-6, day 8-9,
     * hour 11-12, minute 14-15, second 17-18 and milliseconds 20-22, all read in GMT. Month text
     * 01 becomes Calendar month 0. Any exception, such as text that is too short or not a digit,
     * logs an error and hands the text to a SimpleDateFormat chosen by its last character. A null
     * input returns null.
     */
    @Override
    public final Date parseDate(String dateString) {
        if (dateString == null) {
            return null;
        }
        try {
            int parseInt = Integer.parseInt(dateString.substring(0, 4));
            int parseInt2 = Integer.parseInt(dateString.substring(5, 7)) - 1;
            int parseInt3 = Integer.parseInt(dateString.substring(8, 10));
            int parseInt4 = Integer.parseInt(dateString.substring(11, 13));
            int parseInt5 = Integer.parseInt(dateString.substring(14, 16));
            int parseInt6 = Integer.parseInt(dateString.substring(17, 19));
            int parseInt7 = Integer.parseInt(dateString.substring(20, 23));
            // set() leaves the millisecond field untouched, and the thread's calendar was cleared
            // when created, so that field stays zero and adding the parsed milliseconds gives the
            // exact time. For example, seconds text 05 and milliseconds 678 end up 5678 ms past
            // the minute.
            gmtCalendar.get().set(parseInt, parseInt2, parseInt3, parseInt4, parseInt5, parseInt6);
            return new Date(gmtCalendar.get().getTimeInMillis() + ((long) parseInt7));
        } catch (Exception e1) {
            if (6 >= LogConfig.level) {
                Log.e("DocEntryConverterImpl", String.format(Locale.US, "Error parsing date using fast parser: %s", new Object[]{dateString}), e1);
            }
            if (dateString == null) {
                return null;
            }
            // Text ending in z or Z uses the zone-less pattern, whose UTC zone applies; other text
            // must carry a zone that the z field can parse. A failure here propagates from
            // SynchronizedDateFormat as an undeclared ParseException.
            SynchronizedDateFormat synchronizedDateFormat = (dateString.endsWith("z") || dateString.endsWith("Z")) ? dateTimeFormat : dateTimeZoneFormat;
            return synchronizedDateFormat.parseDate(dateString);
        }
    }

    @Override
    public final void convertFolder(FeedEntryItem feedEntryItem, CollectionEditor docEntryEditor) {
        // Shared fields are copied first, then the folder color and the fixed collection MIME
        // type, which replaces any MIME type the feed gave.
        copyEntryFields(feedEntryItem, docEntryEditor);
        docEntryEditor.folderColor = feedEntryItem.getFolderColor();
        docEntryEditor.mimeType = Kind.COLLECTION.toMimeType();
    }

    @Override
    public final void convertFile(FeedEntryItem feedEntryItem, DocumentEditor baseDocEntryEditor) {
        // j serves as the zero default for both the quota bytes and the action item count.
        long j = 0;
        copyEntryFields(feedEntryItem, baseDocEntryEditor);
        baseDocEntryEditor.mimeType = feedEntryItem.getMimeType();
        baseDocEntryEditor.md5Checksum = feedEntryItem.getMd5();
        baseDocEntryEditor.size = feedEntryItem.getSize();
        Long quotaBytesUsed = feedEntryItem.getQuotaBytesUsed();
        long quotaBytes;
        // A missing quota value is stored as 0.
        if (quotaBytesUsed == null) {
            quotaBytes = j;
        } else {
            quotaBytes = quotaBytesUsed;
        }
        baseDocEntryEditor.quotaBytesUsed = quotaBytes;
        baseDocEntryEditor.htmlUri = feedEntryItem.getHtmlUri();
        // The MIME type is mapped to a Kind, and an unmatched name becomes Kind.UNKNOWN; every
        // kind except FILE and PDF, UNKNOWN included, also copies the export MIME type.
        String fromMimeType = GoogleDocMimeTypes.fromMimeType(baseDocEntryEditor.mimeType);
        Kind kind = Kind.kindsByName.get(fromMimeType);
        if (kind == null) {
            kind = Kind.UNKNOWN;
        }
        boolean plainFile = kind.equals(Kind.FILE) || kind.equals(Kind.PDF);
        if (!plainFile) {
            baseDocEntryEditor.exportMimeType = feedEntryItem.getExportMimeType();
        }
        List actionItems = feedEntryItem.getActionItems();
        // A serialization failure logs an error and stores null JSON.
        try {
            baseDocEntryEditor.actionItemsJson = ActionItemRef.toJson(actionItems);
        } catch (IOException e) {
            if (6 >= LogConfig.level) {
                Log.e("DatabaseDocumentEditor", "Error serializing action items", e);
            }
            baseDocEntryEditor.actionItemsJson = null;
        }
        // The count is the list size only when JSON was produced and the list is non-null; for
        // example, three serialized items give 3, and a failed serialization gives 0.
        if (!(baseDocEntryEditor.actionItemsJson == null || actionItems == null)) {
            j = (long) actionItems.size();
        }
        baseDocEntryEditor.actionItemCount = j;
    }
}
