/*
 * Turns pages of team drive JSON into TeamDriveEntry objects and builds the matching
 * field-selection string for requests. parseItems walks the items array, opens each object and
 * hands it to parseTeamDrive, which looks each key up as a Tag and assigns the matching entry
 * field; the nested capabilities object is read by parseCapabilities. teamDriveFields and
 * teamDriveListFields build the same Tags into a nested expression list, so the fields requested
 * line up with the fields parsed. The static name-to-Tag map is filled once at class load and only
 * read by both parse methods. Both switches match on Tag ordinals, so the enum order and the case
 * numbers must change together.
 */
package com.google.android.apps.docs.sync.genoa.feed.processor.genoa;

import android.util.JsonReader;

import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.Expression;
import unnamed.FeedEntry;
import unnamed.FeedParserFactory;
import unnamed.FeedResult;
import unnamed.JsonValueCollector;
import unnamed.Joiner;
import unnamed.ExpressionBuilder;
import unnamed.TeamDriveEntry;

public final class TeamDriveFeedParser extends PagedFeedParser {
    /**
     * Maps each Tag's JSON key to its Tag; it is filled by the static block below and only read
     * afterwards, so lookups need no locking once the class is loaded.
     */
    private static Map<String, Tag> tagsByName2 = new HashMap<String, Tag>();

    public TeamDriveFeedParser(JsonReader reader, Closeable content) {
        super(reader, content);
    }

    static {
        for (Tag tag : Tag.values()) {
            tagsByName2.put(tag.jsonName, tag);
        }
    }

    /**
     * Each constant names one JSON key, and toString returns that key. The parse switches use the
     * ordinals 0 to 29 as case labels, so inserting, removing or reordering a constant silently
     * sends keys to the wrong field.
     */
    public enum Tag implements Expression {

        KIND("kind"),
        ID("id"),
        NAME("name"),
        COLOR_RGB("colorRgb"),
        BACKGROUND_IMAGE_LINK("backgroundImageLink"),
        PERMISSIONS_SUMMARY("permissionsSummary"),
        ENTRY_COUNT("entryCount"),
        MEMBER_COUNT("memberCount"),
        SELECT_PERMISSIONS("selectPermissions"),
        EMAIL_ADDRESS("emailAddress"),
        PHOTO_LINK("photoLink"),
        CAPABILITIES("capabilities"),
        CAN_ADD_CHILDREN("canAddChildren"),
        CAN_COMMENT("canComment"),
        CAN_COPY("canCopy"),
        CAN_DELETE_TEAM_DRIVE("canDeleteTeamDrive"),
        CAN_DOWNLOAD("canDownload"),
        CAN_EDIT("canEdit"),
        CAN_LIST_CHILDREN("canListChildren"),
        CAN_MANAGE_MEMBERS("canManageMembers"),
        CAN_PRINT("canPrint"),
        CAN_READ_REVISIONS("canReadRevisions"),
        CAN_REMOVE_CHILDREN("canRemoveChildren"),
        CAN_RENAME("canRename"),
        CAN_RENAME_TEAM_DRIVE("canRenameTeamDrive"),
        CAN_SHARE("canShare"),
        CAN_SHARE_TO_ALL_USERS("canShareToAllUsers"),
        TRUSTED("trusted"),
        ORGANIZATION_DISPLAY_NAME("organizationDisplayName"),
        PRIMARY_DOMAIN_NAME("primaryDomainName");
        public final String jsonName;

        Tag(String name) {
            jsonName = name;
        }

        @Override
        public final String toString() {
            return jsonName;
        }
    }

    /**
     * Expects the reader to be inside an already opened object; it reads up to the closing brace
     * but does not consume it, leaving beginObject and endObject to the caller. Keys with no Tag
     * are skipped, and a key that is absent leaves its entry field untouched. For example,
     * "trusted": true maps to TRUSTED, ordinal 27, and sets teamDrive.trusted to true.
     */
    public static void parseTeamDrive(JsonReader reader, TeamDriveEntry teamDrive) throws IOException {
        while (reader.hasNext()) {
            String name = reader.nextName();
            Tag tag = tagsByName2.get(name);
            if (tag == null) {
                reader.skipValue();
            } else {
                // Case labels are ordinals: 0 KIND, 1 ID, 2 NAME, 3 COLOR_RGB, 4
                // BACKGROUND_IMAGE_LINK, 5 PERMISSIONS_SUMMARY, 11 CAPABILITIES, 27 to 29 the last
                // three Tags. Known Tags that only belong to nested objects reach default and are
                // skipped.
                switch (tag.ordinal()) {
                    case 0:
                        String kind = reader.nextString();
                        // A kind other than drive#teamDrive stops the whole parse with
                        // IllegalStateException, but an object with no kind key passes unchecked.
                        if (!"drive#teamDrive".equals(kind)) {
                            throw new IllegalStateException(String.format("Expected type %s, but got %s.",
                                    "drive#teamDrive", kind));
                        }
                        break;
                    case 1:
                        teamDrive.id = reader.nextString();
                        break;
                    case 2:
                        teamDrive.name = reader.nextString();
                        break;
                    case 3:
                        teamDrive.colorRgb = reader.nextString();
                        break;
                    case 4:
                        teamDrive.backgroundImageLink = reader.nextString();
                        break;
                    case 5:
                        // The permissionsSummary value is not split into entry fields; the
                        // collector reads it from the reader, and its text form is stored as one
                        // string.
                        JsonValueCollector collector = new JsonValueCollector(reader);
                        StringBuilder sb = new StringBuilder();
                        collector.writeTo(sb);
                        teamDrive.permissionsSummary = sb.toString();
                        break;
                    case 11:
                        parseCapabilities(reader, teamDrive);
                        break;
                    case 27:
                        teamDrive.trusted = reader.nextBoolean();
                        break;
                    case 28:
                        teamDrive.organizationDisplayName = reader.nextString();
                        break;
                    case 29:
                        teamDrive.primaryDomainName = reader.nextString();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
        }
    }

    /**
     * Unlike parseTeamDrive, this consumes the enclosing braces itself, so the caller must be
     * positioned right before the capabilities object. Each known capability is read as a boolean,
     * and unknown keys are skipped.
     */
    private static void parseCapabilities(JsonReader reader, TeamDriveEntry teamDrive) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            Tag tag = tagsByName2.get(name);
            if (tag == null) {
                reader.skipValue();
            } else {
                switch (tag.ordinal()) {
                    // Ordinals 12 to 26 are the CAN_ Tags in declaration order, from
                    // CAN_ADD_CHILDREN to CAN_SHARE_TO_ALL_USERS.
                    case 12:
                        teamDrive.canAddChildren = reader.nextBoolean();
                        break;
                    case 13:
                        teamDrive.canComment = reader.nextBoolean();
                        break;
                    case 14:
                        teamDrive.canCopy = reader.nextBoolean();
                        break;
                    case 15:
                        teamDrive.canDeleteTeamDrive = reader.nextBoolean();
                        break;
                    case 16:
                        teamDrive.canDownload = reader.nextBoolean();
                        break;
                    case 17:
                        teamDrive.canEdit = reader.nextBoolean();
                        break;
                    case 18:
                        teamDrive.canListChildren = reader.nextBoolean();
                        break;
                    case 19:
                        teamDrive.canManageMembers = reader.nextBoolean();
                        break;
                    case 20:
                        teamDrive.canPrint = reader.nextBoolean();
                        break;
                    case 21:
                        teamDrive.canReadRevisions = reader.nextBoolean();
                        break;
                    case 22:
                        teamDrive.canRemoveChildren = reader.nextBoolean();
                        break;
                    case 23:
                        teamDrive.canRename = reader.nextBoolean();
                        break;
                    case 24:
                        teamDrive.canRenameTeamDrive = reader.nextBoolean();
                        break;
                    case 25:
                        teamDrive.canShare = reader.nextBoolean();
                        break;
                    case 26:
                        teamDrive.canShareToAllUsers = reader.nextBoolean();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
        }
        reader.endObject();
    }

    /**
     * Mirrors what the parsers read: capabilities carries the fifteen CAN_ Tags, and
     * permissionsSummary carries entryCount, memberCount and selectPermissions with its own five
     * subfields. Any new field that parseTeamDrive handles also has to be added here, or the
     * server is never asked for it.
     */
    public static Expression[] teamDriveFields() {
        Expression capabilities = ExpressionBuilder.call(Tag.CAPABILITIES,
                new Expression[] {Tag.CAN_ADD_CHILDREN, Tag.CAN_COPY, Tag.CAN_COMMENT,
                        Tag.CAN_DELETE_TEAM_DRIVE, Tag.CAN_DOWNLOAD, Tag.CAN_EDIT,
                        Tag.CAN_LIST_CHILDREN, Tag.CAN_MANAGE_MEMBERS, Tag.CAN_PRINT,
                        Tag.CAN_READ_REVISIONS, Tag.CAN_REMOVE_CHILDREN, Tag.CAN_RENAME,
                        Tag.CAN_RENAME_TEAM_DRIVE, Tag.CAN_SHARE, Tag.CAN_SHARE_TO_ALL_USERS});

        Expression subfields = ExpressionBuilder.call(Tag.SELECT_PERMISSIONS, new Expression[] {
                Tag.KIND, Tag.ID, Tag.NAME, Tag.EMAIL_ADDRESS, Tag.PHOTO_LINK});
        Expression permissionsSummary = ExpressionBuilder.call(
                Tag.PERMISSIONS_SUMMARY, new Expression[] {Tag.ENTRY_COUNT, Tag.MEMBER_COUNT,
                        subfields});
        return new Expression[] {Tag.KIND, Tag.ID, Tag.NAME, Tag.COLOR_RGB,
                Tag.BACKGROUND_IMAGE_LINK, Tag.TRUSTED, Tag.ORGANIZATION_DISPLAY_NAME,
                Tag.PRIMARY_DOMAIN_NAME, capabilities, permissionsSummary};
    }

    /**
     * Wraps the team drive fields under the paged items tag, adds the next-page-token tag, and
     * joins the two with ExpressionBuilder.SEPARATOR into one field string.
     */
    public static String teamDriveListFields() {
        Expression items = ExpressionBuilder.call(PagedFeedParser.Tag.ITEMS, teamDriveFields());
        Expression[] fields = new Expression[] {items, PagedFeedParser.Tag.NEXT_PAGE_TOKEN};
        Joiner joiner = ExpressionBuilder.SEPARATOR;
        Iterator<Expression> iterator = Arrays.asList(fields).iterator();
        return joiner.appendTo(new StringBuilder(), iterator).toString();
    }

    @Override
    protected List<FeedEntry> parseItems() throws IOException {
        List<FeedEntry> teamDrives = new ArrayList<FeedEntry>();
        reader.beginArray();
        while (reader.hasNext()) {
            TeamDriveEntry teamDrive = new TeamDriveEntry();
            reader.beginObject();
            parseTeamDrive(reader, teamDrive);
            reader.endObject();
            teamDrives.add(teamDrive);
        }
        reader.endArray();
        return teamDrives;
    }

    /**
     * Ignores feedType and returns a new parser on every call, so each parser serves a single
     * reader and content pair.
     */
    public static final class TeamDriveFeedParserFactory implements FeedParserFactory {
        @Override
        public final FeedResult createParser(JsonReader reader, Closeable content,
                ImmutableSyncUriString.FeedType feedType) {
            return new TeamDriveFeedParser(reader, content);
        }
    }
}
