/*
 * Turns Drive API file resources into FileEntry fields, and builds the fields selectors for the
 * requests that fetch them. parseFile(File) renders the client object as a string and feeds it to
 * the streaming parseFile, which reads each member name, looks it up in TAGS and sets the matching
 * entry field. Nested user, label and capability objects go to their own helpers. TAGS is built
 * once from Tag in the static block, and every lookup goes through it. getFields wraps one shared
 * field list in the shape of the requested feed, and that list names the keys the parser reads.
 */
package com.google.android.apps.docs.sync.genoa.feed.processor.genoa;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;
import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.io.StringReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.FeatureChecker;
import unnamed.FileEntry;
import unnamed.OperationListener;

/**
 * Reads the Drive API's file resources (alone, in a file list, or in a change) into
 * {@link FileEntry}s, and says which fields a request for them asks for.
 */
public final class DocEntryParserHelper {
  private DocEntryParserHelper() {
  }

  /**
   * The keys of file resources and changes. The feed parser switches on the constants' order, so
   * new ones go at the end.
   */
  public enum Tag {
    ALTERNATE_LINK("alternateLink"),
    CAPABILITIES("capabilities"),
    CREATED_DATE("createdDate"),
    ETAG("etag"),
    EXPLICITLY_TRASHED("explicitlyTrashed"),
    /** A file's resource id, or a change's id. */
    ID("id"),
    EXPORT_LINKS("exportLinks"),
    FILE_SIZE("fileSize"),
    FOLDER_COLOR_RGB("folderColorRgb"),
    HAS_AUGMENTED_PERMISSIONS("hasAugmentedPermissions"),
    KIND("kind"),
    LABELS("labels"),
    LAST_MODIFYING_USER("lastModifyingUser"),
    LAST_MODIFYING_USER_NAME("lastModifyingUserName"),
    LAST_VIEWED_BY_ME_DATE("lastViewedByMeDate"),
    MD5_CHECKSUM("md5Checksum"),
    MIME_TYPE("mimeType"),
    MODIFIED_BY_ME_DATE("modifiedByMeDate"),
    MODIFIED_DATE("modifiedDate"),
    OWNERS("owners"),
    OWNER_NAMES("ownerNames"),
    PARENTS("parents"),
    QUOTA_BYTES_USED("quotaBytesUsed"),
    SHARED("shared"),
    /** A change's: the file was removed. */
    DELETED("deleted"),
    /** A change's: the resource id of the file it is about. */
    FILE_ID("fileId"),
    /** A change's: the file as it is now. */
    FILE("file"),
    SHARED_WITH_ME_DATE("sharedWithMeDate"),
    SHARING_USER("sharingUser"),
    SPACES("spaces"),
    SUBSCRIBED("subscribed"),
    THUMBNAIL_LINK("thumbnailLink"),
    TITLE("title"),
    VERSION("version"),
    STARRED("starred"),
    TRASHED("trashed"),
    RESTRICTED("restricted"),
    CAN_ADD_CHILDREN("canAddChildren"),
    CAN_COMMENT("canComment"),
    CAN_COPY("canCopy"),
    CAN_DELETE("canDelete"),
    CAN_DOWNLOAD("canDownload"),
    CAN_EDIT("canEdit"),
    CAN_LIST_CHILDREN("canListChildren"),
    CAN_MOVE_TEAM_DRIVE_ITEM("canMoveTeamDriveItem"),
    CAN_PRINT("canPrint"),
    CAN_READ_TEAM_DRIVE("canReadTeamDrive"),
    CAN_REMOVE_CHILDREN("canRemoveChildren"),
    CAN_RENAME("canRename"),
    CAN_SHARE("canShare"),
    CAN_TRASH("canTrash"),
    /** A change's: the team drive it is about. */
    TEAM_DRIVE("teamDrive"),
    TEAM_DRIVE_ID("teamDriveId"),
    /** A change's: "file" or "teamDrive". */
    TYPE("type"),
    DISPLAY_NAME("displayName"),
    EMAIL_ADDRESS("emailAddress");

    /**
     * The member name as it appears in the JSON. toString returns it, so formatting or
     * concatenating a Tag gives the JSON name rather than the constant's name.
     */
    public final String key;

    Tag(String key) {
      this.key = key;
    }

    @Override
    public String toString() {
      return key;
    }
  }

  /** The tags by their keys. */
  public static final Map<String, Tag> TAGS;

  static {
    // One flat map serves every nesting level. Every key in the enum is distinct, so no put
    // overwrites another and each constant can be looked up.
    Map<String, Tag> tags = new HashMap<>();
    for (Tag tag : Tag.values()) {
      tags.put(tag.key, tag);
    }
    TAGS = Collections.unmodifiableMap(tags);
  }

  /** The file fields that a sync reads. */
  private static final String FILE_FIELDS = "alternateLink,capabilities,createdDate,etag,"
      + "explicitlyTrashed,fileSize,folderColorRgb,hasAugmentedPermissions,id,kind,"
      + "labels(restricted,starred,trashed),lastModifyingUser(displayName,emailAddress),"
      + "lastModifyingUserName,lastViewedByMeDate,md5Checksum,mimeType,modifiedByMeDate,"
      + "modifiedDate,ownerNames,owners(displayName,emailAddress),parents(id),quotaBytesUsed,"
      + "shared,sharedWithMeDate,sharingUser(displayName,emailAddress),spaces,subscribed,"
      + "teamDriveId,thumbnailLink,title,version";

  /**
   * The fields parameter of a request for the feed type: the file fields themselves for one entry,
   * within items for a file list, and within the changes' file for a change list.
   */
  public static String getFields(ImmutableSyncUriString.FeedType feedType, FeatureChecker features) {
    // LIST and any feed type not named here fall through to the file-list shape. For CHANGES the
    // same field list is nested twice, as items(...file(FILE_FIELDS)...), and the change's own
    // keys sit beside it.
    switch (feedType) {
      case ENTRY:
        return FILE_FIELDS;
      case CHANGES:
        return "items(deleted,file(" + FILE_FIELDS + "),fileId,id,teamDrive,teamDriveId,type),"
            + "largestChangeId,nextPageToken";
      case LIST:
      default:
        return "items(" + FILE_FIELDS + "),nextPageToken";
    }
  }

  /** The document parser contributes no operation listeners of its own. */
  public static Set<OperationListener> getOperationListeners() {
    // A new, empty, mutable set on each call, so what one caller adds is not seen by another.
    return new HashSet<>();
  }

  /** Reads a file the API client returned into the entry. */
  public static void parseFile(File file, FileEntry entry) throws IOException {
    // The client object's string form is read back through JsonReader, so both entry points share
    // one parser. beginObject needs that string to start with an object.
    JsonReader reader = new JsonReader(new StringReader(file.toString()));
    try {
      reader.beginObject();
      parseFile(reader, entry);
      // The streaming parseFile stops before the closing brace, so the object is closed here.
      reader.endObject();
    } finally {
      // Runs even when parsing throws, so the reader is always closed.
      reader.close();
    }
  }

  /**
   * Reads the members of a file object into the entry; the reader stands inside the object and is
   * left before its end. Unknown members are skipped.
   */
  public static void parseFile(JsonReader reader, FileEntry entry) throws IOException {
    while (reader.hasNext()) {
      Tag tag = TAGS.get(reader.nextName());
      // A JSON null is skipped like an unknown key, so it leaves the entry's field as it was
      // instead of clearing it. skipValue also skips a whole nested object or array.
      if (tag == null || reader.peek() == JsonToken.NULL) {
        reader.skipValue();
        continue;
      }
      // Keys that are in TAGS but have no case here (kind, exportLinks, or starred at this level)
      // reach default and are skipped.
      switch (tag) {
        case ID:
          entry.id = reader.nextString();
          break;
        case TITLE:
          entry.title = reader.nextString();
          break;
        case MIME_TYPE:
          entry.mimeType = reader.nextString();
          break;
        case ETAG:
          entry.etag = reader.nextString();
          break;
        case ALTERNATE_LINK:
          entry.alternateLink = reader.nextString();
          break;
        case THUMBNAIL_LINK:
          entry.thumbnailLink = reader.nextString();
          break;
        case MD5_CHECKSUM:
          entry.md5Checksum = reader.nextString();
          break;
        case CREATED_DATE:
          entry.createdDate = reader.nextString();
          break;
        case MODIFIED_DATE:
          entry.modifiedDate = reader.nextString();
          break;
        case MODIFIED_BY_ME_DATE:
          entry.modifiedByMeDate = reader.nextString();
          break;
        case LAST_VIEWED_BY_ME_DATE:
          entry.lastViewedByMeDate = reader.nextString();
          break;
        case SHARED_WITH_ME_DATE:
          entry.sharedWithMeDate = reader.nextString();
          break;
        case FILE_SIZE:
          // Google APIs send 64-bit numbers as quoted strings. nextLong also parses a quoted
          // number, so "1024" becomes 1024L, while a non-numeric string throws
          // NumberFormatException.
          entry.fileSize = Long.valueOf(reader.nextLong());
          break;
        case QUOTA_BYTES_USED:
          entry.quotaBytesUsed = Long.valueOf(reader.nextLong());
          break;
        case VERSION:
          entry.version = reader.nextLong();
          break;
        case TEAM_DRIVE_ID:
          entry.teamDriveId = reader.nextString();
          break;
        case FOLDER_COLOR_RGB:
          entry.folderColorRgb = reader.nextString();
          break;
        case SHARED:
          entry.shared = reader.nextBoolean();
          break;
        case EXPLICITLY_TRASHED:
          entry.explicitlyTrashed = reader.nextBoolean();
          break;
        case SUBSCRIBED:
          entry.subscribed = reader.nextBoolean();
          break;
        case HAS_AUGMENTED_PERMISSIONS:
          entry.hasAugmentedPermissions = Boolean.valueOf(reader.nextBoolean());
          break;
        case LAST_MODIFYING_USER_NAME:
          entry.lastModifierName = reader.nextString();
          break;
        // Whichever of lastModifyingUserName and lastModifyingUser comes later decides the name.
        // The display name replaces an earlier value only when it is present, and the alias is
        // always set from the email, even to null.
        case LAST_MODIFYING_USER: {
          String[] user = parseUser(reader);
          if (user[0] != null) {
            entry.lastModifierName = user[0];
          }
          entry.lastModifierAlias = user[1];
          break;
        }
        case PARENTS:
          // The folders that hold the file, each an object with the folder's id.
          reader.beginArray();
          while (reader.hasNext()) {
            reader.beginObject();
            while (reader.hasNext()) {
              if (TAGS.get(reader.nextName()) == Tag.ID && reader.peek() != JsonToken.NULL) {
                entry.parentIds.add(reader.nextString());
              } else {
                reader.skipValue();
              }
            }
            reader.endObject();
          }
          reader.endArray();
          break;
        case OWNER_NAMES:
          // Only the first name is read. It is kept only if no owner email was read before it.
          // With owners first, e.g. an email of a@x, the name that follows is ignored; with
          // ownerNames first, the email read later replaces it.
          reader.beginArray();
          if (reader.hasNext()) {
            String ownerName = reader.nextString();
            // Only stands in for the owner's address (OWNERS), which names the owner.
            if (entry.ownerName == null) {
              entry.ownerName = ownerName;
            }
          }
          // The remaining elements are drained, so endArray finds the end of the array.
          while (reader.hasNext()) {
            reader.skipValue();
          }
          reader.endArray();
          break;
        case OWNERS:
          // The owner's address names the owner, as the account names the user.
          reader.beginArray();
          if (reader.hasNext()) {
            // Only the first owner's email is used. A null email keeps whatever name was already
            // set.
            String[] owner = parseUser(reader);
            if (owner[1] != null) {
              entry.ownerName = owner[1];
            }
          }
          while (reader.hasNext()) {
            reader.skipValue();
          }
          reader.endArray();
          break;
        case SHARING_USER:
          // The sharer's email only, so a sharing user without one sets the field to null.
          entry.sharingUserName = parseUser(reader)[1];
          break;
        case SPACES:
          reader.beginArray();
          while (reader.hasNext()) {
            // Any element equal to "photos" sets the flag. Nothing here resets it to false.
            if ("photos".equals(reader.nextString())) {
              entry.plusMediaItem = true;
            }
          }
          reader.endArray();
          break;
        case LABELS:
          parseLabels(reader, entry);
          break;
        case CAPABILITIES:
          parseCapabilities(reader, entry);
          break;
        default:
          reader.skipValue();
          break;
      }
    }
  }

  /** A user object's display name and email address (either may be null). */
  private static String[] parseUser(JsonReader reader) throws IOException {
    // Index 0 holds the display name and index 1 the email address. Both stay null when their key
    // is missing or null.
    String[] user = new String[2];
    reader.beginObject();
    while (reader.hasNext()) {
      Tag tag = TAGS.get(reader.nextName());
      if (tag == Tag.DISPLAY_NAME && reader.peek() != JsonToken.NULL) {
        user[0] = reader.nextString();
      } else if (tag == Tag.EMAIL_ADDRESS && reader.peek() != JsonToken.NULL) {
        user[1] = reader.nextString();
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    return user;
  }

  private static void parseLabels(JsonReader reader, FileEntry entry) throws IOException {
    reader.beginObject();
    while (reader.hasNext()) {
      Tag tag = TAGS.get(reader.nextName());
      // A value that is not a literal boolean (null, a string, an object) is skipped, so that
      // label keeps its previous value.
      if (tag == null || reader.peek() != JsonToken.BOOLEAN) {
        reader.skipValue();
        continue;
      }
      switch (tag) {
        case STARRED:
          entry.starred = reader.nextBoolean();
          break;
        case TRASHED:
          entry.trashed = reader.nextBoolean();
          break;
        case RESTRICTED:
          entry.restricted = reader.nextBoolean();
          break;
        default:
          // Here the peeked boolean has not been consumed yet, so a tag with no case must skip it.
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
  }

  private static void parseCapabilities(JsonReader reader, FileEntry entry) throws IOException {
    reader.beginObject();
    while (reader.hasNext()) {
      Tag tag = TAGS.get(reader.nextName());
      if (tag == null || reader.peek() != JsonToken.BOOLEAN) {
        reader.skipValue();
        continue;
      }
      // The boolean is consumed before the switch, so tags with no case need no skip here, unlike
      // in parseLabels.
      Boolean value = Boolean.valueOf(reader.nextBoolean());
      switch (tag) {
        case CAN_EDIT:
          // canEdit is unboxed, while the other capabilities are stored as Boolean.
          entry.canEdit = value.booleanValue();
          break;
        case CAN_ADD_CHILDREN:
          entry.canAddChildren = value;
          break;
        case CAN_COMMENT:
          entry.canComment = value;
          break;
        case CAN_COPY:
          entry.canCopy = value;
          break;
        case CAN_DELETE:
          entry.canDelete = value;
          break;
        case CAN_DOWNLOAD:
          entry.canDownload = value;
          break;
        case CAN_LIST_CHILDREN:
          entry.canListChildren = value;
          break;
        case CAN_MOVE_TEAM_DRIVE_ITEM:
          entry.canMoveTeamDriveItem = value;
          break;
        case CAN_PRINT:
          entry.canPrint = value;
          break;
        case CAN_READ_TEAM_DRIVE:
          entry.canReadTeamDrive = value;
          break;
        case CAN_REMOVE_CHILDREN:
          entry.canRemoveChildren = value;
          break;
        case CAN_RENAME:
          entry.canRename = value;
          break;
        case CAN_SHARE:
          entry.canShare = value;
          break;
        case CAN_TRASH:
          entry.canTrash = value;
          break;
        default:
          break;
      }
    }
    reader.endObject();
  }
}
