/*
 * Converts a comment author to and from a key-value record using the keys displayName, identifier,
 * imageUri, isAnonymous and emailAddress. DocosDataStore uses it for thread, reply and assignee
 * authors.
 */
package unnamed;

import java.net.URI;

public final class AuthorJsonMapper {

	public static CommentAuthor parseAuthor(AssigneeRecord json) {
		// A null or empty record yields no author. The store passes null here whenever the author
		// value is not a record.
		if (json == null || json.values.size() == 0) {
			return null;
		}
		DiscussionAuthor.Builder builder;
		builder = new DiscussionAuthor.Builder();
		Object value = json.values.get("displayName");
		builder.displayName = value != null ? value.toString() : null;
		value = json.values.get("identifier");
		builder.userId = value != null ? value.toString() : null;
		value = json.values.get("imageUri");
		builder.profileUrl = value != null ? value.toString() : null;
		builder.anonymous = json.getBoolean("isAnonymous");
		value = json.values.get("emailAddress");
		builder.email = value != null ? value.toString() : null;
		return new DiscussionAuthor(builder.displayName, builder.profileUrl, builder.userId, builder.anonymous, builder.email);
	}

	/**
	 * Only non-null values are written, so a key that is absent on read comes back as null in
	 * parseAuthor.
	 */
	public static AssigneeRecord toJson(CommentAuthor author) {
		AssigneeRecord json = new AssigneeRecord();
		String value = author.getDisplayName();
		if (value != null) {
			json.put("displayName", value);
		}
		value = author.getId();
		if (value != null) {
			json.put("identifier", value);
		}
		URI avatar = author.getAvatarUri();
		if (avatar != null) {
			// The URI is stored as an object, and parseAuthor reads it back through toString as a
			// plain string.
			json.put("imageUri", avatar);
		}
		Boolean isAnonymous = author.isValid();
		if (isAnonymous != null) {
			json.put("isAnonymous", isAnonymous);
		}
		value = author.getEmail();
		if (value != null) {
			json.put("emailAddress", value);
		}
		return json;
	}
}
