/*
 * Converts a comment identity to and from an AssigneeRecord keyed by serverId, clientId and
 * isForDiscussion.
 */
package unnamed;

public final class AuthorBundles {
    public static CommentIdentity toAuthor(AssigneeRecord assigneeRecord) {
        String serverId;
        String clientId = null;
        // A null or empty record yields null, so a bundle made by toBundle from an identity whose
        // three values are all null converts back to null, not to an empty identity.
        if (assigneeRecord == null || assigneeRecord.values.size() == 0) {
            return null;
        }
        // Stored values are turned into strings with toString, so a non-string value still
        // produces an id.
        Object serverIdValue = assigneeRecord.values.get("serverId");
        if (serverIdValue != null) {
            serverId = serverIdValue.toString();
        } else {
            serverId = null;
        }
        Object clientIdValue = assigneeRecord.values.get("clientId");
        if (clientIdValue != null) {
            clientId = clientIdValue.toString();
        }
        return new CommentId(serverId, clientId, assigneeRecord.getBoolean("isForDiscussion"));
    }

    /**
     * Null values are left out of the bundle rather than being stored under their keys.
     */
    public static AssigneeRecord toBundle(CommentIdentity author) {
        AssigneeRecord bundle = new AssigneeRecord();
        String clientId = author.getClientId();
        if (clientId != null) {
            bundle.put("clientId", clientId);
        }
        Boolean isForDiscussion = author.isDiscussion();
        if (isForDiscussion != null) {
            bundle.put("isForDiscussion", isForDiscussion);
        }
        String serverId = author.getId();
        if (serverId != null) {
            bundle.put("serverId", serverId);
        }
        return bundle;
    }
}
