package unnamed;

/**
 * Converts a discussion assignee record into an assignment; returns null when the record
 * is missing or empty.
 */
public final class AssigneeConverter {

    /**
     * Null or a record with no fields both give null; otherwise the nested "assignee" object is
     * parsed.
     */
    public static CommentAssignment parseAssignee(AssigneeRecord assignee) throws JsonReadException {
        return (assignee == null || assignee.values.size() == 0) ? null : new AssignmentImpl(AuthorJsonMapper.parseAuthor(assignee.getRecord("assignee")));
    }
}
