/*
 * Keeps comment discussions in a SQLite database under a given directory. Each thread is stored
 * with its replies as one serialized record in the discussion table, next to its server and client
 * id columns. serialize flattens a thread into a key-value string, and deserialize rebuilds it
 * through builders and the author, assignee, action and origin mappers. contains counts the rows
 * matching a thread's id, loadAll reads every row back and checks it against its id columns, and
 * close releases the shared database handle. Failures surface as DocosStoreException.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.discussion.model.offline.DiscussionTable;
import com.google.android.apps.docs.discussion.model.offline.DocosDatabase;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionAction;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionOrigin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.SneakyThrows;

public final class DocosDataStore {
	public final File docosDir;
	public final DocosDatabase database;

	public DocosDataStore(Context appContext, String docosDir, FlagStore flagStore,
			FeatureChecker featureChecker, ErrorReporter crashReporter) {
		// Checked before the File is built, so a null path fails with a message naming the
		// argument.
		if (docosDir == null) {
			throw new NullPointerException(String.valueOf("docosDir"));
		}
		this.docosDir = new File(docosDir);
		String valueOf2 = String.valueOf(docosDir);
		String valueOf3 = String.valueOf("/DocosDB");
		// The database path is docosDir with "/DocosDB" appended. For example, "/data/docos"
		// becomes "/data/docos/DocosDB". The suffix is non-empty, so the concatenation branch is
		// taken.
		this.database = new DocosDatabase(appContext, valueOf3.length() != 0 ? valueOf2.concat(valueOf3) : new String(valueOf2),
				flagStore, featureChecker, crashReporter);
	}

	/**
	 * A non-null client id takes precedence. An id that has both a client and a server value is
	 * matched on the client id column only.
	 */
	public static SqlWhereClause clauseForId(CommentIdentity id) {
		if (id.getClientId() != null) {
			return DiscussionTable.Field.CLIENT_ID.get().whereEquals(id.getClientId());
		}
		return DiscussionTable.Field.SERVER_ID.get().whereEquals(id.getId());
	}

	/**
	 * Rebuilds one stored record into a thread. A parse error becomes "Deserialization failure",
	 * and an empty record becomes "Null data found". A missing id throws NullPointerException and
	 * a non-discussion id throws IllegalArgumentException, and neither of these is wrapped.
	 */
	private static DiscussionThread deserialize(String json) throws DocosStoreException {
		DiscussionThread parseDiscussion;
		try {
			AssigneeRecord asJson = new AssigneeRecord(json);
			if (asJson.values.size() == 0) {
				parseDiscussion = null;
			} else {
				DiscussionImpl.Builder builder = new DiscussionImpl.Builder();
				Object value = asJson.values.get("action");
				// A missing action is passed as an empty string rather than null.
				builder.action = DiscussionActionMapper.parseAction(value != null ? value.toString() : "");
				value = asJson.values.get("anchorId");
				builder.anchorId = value != null ? value.toString() : null;
				value = asJson.values.get("assignment");
				// A value that is not a record counts as absent and reaches the parser as null.
				builder.assignment = AssigneeConverter.parseAssignee(value instanceof AssigneeRecord ? (AssigneeRecord) value : null);
				value = asJson.values.get("author");
				builder.author = AuthorJsonMapper.parseAuthor(value instanceof AssigneeRecord ? (AssigneeRecord) value : null);
				builder.authedUser = asJson.getBoolean("authorIsAuthenticatedUser");
				value = asJson.values.get("content");
				builder.originalContent = value != null ? value.toString() : null;
				value = asJson.values.get("contentHtml");
				builder.content = value != null ? value.toString() : null;
				builder.deleted = asJson.getBoolean("deleted");
				builder.dirty = asJson.getBoolean("dirty");
				builder.discussionDirty = asJson.getBoolean("discussionDirty");
				value = asJson.values.get("origin");
				// The inverse bimap turns the stored name back into an origin. Only "COPY" and
				// "IMPORT" resolve; a missing or other name (looked up as "") gives a null origin.
				builder.origin = (DiscussionOrigin) ((ImmutableBiMap) DiscussionOriginNames.originNames.inverse()).get(value != null ? value.toString() : "");
				// The id is mandatory and must be a discussion id. It is validated before the
				// timestamps and replies are read.
				CommentIdentity fromBundle = AuthorBundles.toAuthor(asJson.getRecord("id"));
				if (fromBundle == null) {
					throw new NullPointerException(String.valueOf("id"));
				}
				if (!fromBundle.isDiscussion()) {
					throw new IllegalArgumentException(String.valueOf("id is not for discussion"));
				}
				builder.id = fromBundle;
				builder.creationTime = asJson.getLong("publishedMs");
				builder.resolved = asJson.getBoolean("resolved");
				value = asJson.values.get("serializedQuoteProto");
				builder.modelDiffSummary = value != null ? value.toString() : null;
				value = asJson.values.get("suggestionId");
				builder.suggestionId = value != null ? value.toString() : null;
				value = asJson.values.get("threadQuote");
				builder.quote = value != null ? value.toString() : null;
				builder.updateTime = asJson.getLong("updatedMs");
				value = asJson.values.get("replies");
				// Replies may be stored as a RecordArray or as a plain List. Any other type, or a
				// missing key, adds no replies.
				RecordArray replies = value instanceof RecordArray || value instanceof List ? asJson.getArray("replies") : null;
				if (replies != null) {
					for (int i = 0; i < replies.values.size(); i++) {
						AssigneeRecord record = replies.getRecord(i);
						DiscussionPost.Builder parseReply;
						// An empty or missing reply record is added as a null entry, so reply
						// positions still match the stored array.
						if (record != null && record.values.size() != 0) {
							DiscussionPost.Builder replyBuilder = new DiscussionPost.Builder();
							Object replyValue = record.values.get("action");
							replyBuilder.action = DiscussionActionMapper.parseAction(replyValue != null ? replyValue.toString() : "");
							replyValue = record.values.get("assignment");
							replyBuilder.assignment = AssigneeConverter.parseAssignee(replyValue instanceof AssigneeRecord ? (AssigneeRecord) replyValue : null);
							replyValue = record.values.get("author");
							replyBuilder.author = AuthorJsonMapper.parseAuthor(replyValue instanceof AssigneeRecord ? (AssigneeRecord) replyValue : null);
							replyBuilder.authedUser = record.getBoolean("authorIsAuthenticatedUser");
							replyValue = record.values.get("content");
							replyBuilder.originalContent = replyValue != null ? replyValue.toString() : null;
							replyValue = record.values.get("contentHtml");
							replyBuilder.content = replyValue != null ? replyValue.toString() : null;
							replyBuilder.deleted = record.getBoolean("deleted");
							replyBuilder.dirty = record.getBoolean("dirty");
							// setId returns the builder that is used for the remaining reply
							// fields.
							DiscussionPost.Builder withId = replyBuilder.setId(AuthorBundles.toAuthor(record.getRecord("id")));
							replyValue = record.values.get("origin");
							withId.origin = (DiscussionOrigin) ((ImmutableBiMap) DiscussionOriginNames.originNames.inverse()).get(replyValue != null ? replyValue.toString() : "");
							withId.created = record.getLong("publishedMs");
							replyValue = record.values.get("suggestionId");
							withId.suggestionId = replyValue != null ? replyValue.toString() : null;
							withId.updated = record.getLong("updatedMs");
							parseReply = withId;
						} else {
							parseReply = null;
						}
						builder.replies.add(parseReply);
					}
				}
				parseDiscussion = builder.build();
			}
		} catch (JsonReadException e) {
			throw new DocosStoreException("Deserialization failure", e);
		}
		if (parseDiscussion == null) {
			throw new DocosStoreException("Null data found");
		}
		return parseDiscussion;
	}

	/**
	 * Writes each non-null thread field under the same keys that deserialize reads, so a null
	 * field simply has no key. An action or origin that has no entry in its name map is left out.
	 * A JsonReadException becomes "Failed to serialize discussion".
	 */
	public static String serialize(DiscussionThread discussion) throws DocosStoreException {
		try {
			AssigneeRecord json = new AssigneeRecord();
			DiscussionAction action = discussion.getAction();
			String actionName = DiscussionActionMapper.actionNames.get(action);
			if (actionName != null) {
				json.put("action", actionName);
			}
			String anchorId = discussion.getAnchorId();
			if (anchorId != null) {
				json.put("anchorId", anchorId);
			}
			CommentAssignment assignment = discussion.getAssignment();
			// An assignment is stored as a record with a single assignee key that holds the author
			// record.
			AssigneeRecord assignmentJson = assignment == null ? null : new AssigneeRecord().put("assignee", AuthorJsonMapper.toJson(assignment.getAssignee()));
			if (assignmentJson != null) {
				json.put("assignment", assignmentJson);
			}
			AssigneeRecord authorJson = AuthorJsonMapper.toJson(discussion.getAuthor());
			if (authorJson != null) {
				json.put("author", authorJson);
			}
			Boolean isAuthedUser = discussion.isAuthedUser();
			if (isAuthedUser != null) {
				json.put("authorIsAuthenticatedUser", isAuthedUser);
			}
			String originalContent = discussion.getOriginalContent();
			if (originalContent != null) {
				json.put("content", originalContent);
			}
			String content = discussion.getContent();
			if (content != null) {
				json.put("contentHtml", content);
			}
			Boolean isDeleted = discussion.isDeleted();
			if (isDeleted != null) {
				json.put("deleted", isDeleted);
			}
			Boolean isDirty = discussion.isDirty();
			if (isDirty != null) {
				json.put("dirty", isDirty);
			}
			Boolean isDiscussionDirty = discussion.isDiscussionDirty();
			if (isDiscussionDirty != null) {
				json.put("discussionDirty", isDiscussionDirty);
			}
			AssigneeRecord bundle = AuthorBundles.toBundle(discussion.getId());
			if (bundle != null) {
				json.put("id", bundle);
			}
			DiscussionOrigin origin = discussion.getOrigin();
			String originName = DiscussionOriginNames.originNames.get(origin);
			if (originName != null) {
				json.put("origin", originName);
			}
			Long creationTime = discussion.getCreationTime();
			if (creationTime != null) {
				json.put("publishedMs", creationTime);
			}
			// Replies are copied to an immutable list and visited by index. Each is cast to Reply
			// and written with the thread's keys except anchorId, discussionDirty, resolved,
			// serializedQuoteProto and threadQuote.
			ImmutableList replyList = ImmutableList.copyOf(discussion.getReplies());
			RecordArray jsonArray = new RecordArray();
			int i = 0;
			int size = replyList.size();
			while (i < size) {
				Object obj = replyList.get(i);
				i++;
				Reply reply = (Reply) obj;
				AssigneeRecord replyJson = new AssigneeRecord();
				DiscussionAction replyAction = reply.getAction();
				String replyActionName = DiscussionActionMapper.actionNames.get(replyAction);
				if (replyActionName != null) {
					replyJson.put("action", replyActionName);
				}
				CommentAssignment replyAssignment = reply.getAssignment();
				AssigneeRecord replyAssignmentJson = replyAssignment == null ? null : new AssigneeRecord().put("assignee", AuthorJsonMapper.toJson(replyAssignment.getAssignee()));
				if (replyAssignmentJson != null) {
					replyJson.put("assignment", replyAssignmentJson);
				}
				AssigneeRecord replyAuthorJson = AuthorJsonMapper.toJson(reply.getAuthor());
				if (replyAuthorJson != null) {
					replyJson.put("author", replyAuthorJson);
				}
				Boolean replyAuthedUser = reply.isAuthedUser();
				if (replyAuthedUser != null) {
					replyJson.put("authorIsAuthenticatedUser", replyAuthedUser);
				}
				String replyOriginalContent = reply.getOriginalContent();
				if (replyOriginalContent != null) {
					replyJson.put("content", replyOriginalContent);
				}
				String replyContent = reply.getContent();
				if (replyContent != null) {
					replyJson.put("contentHtml", replyContent);
				}
				Boolean replyDeleted = reply.isDeleted();
				if (replyDeleted != null) {
					replyJson.put("deleted", replyDeleted);
				}
				Boolean replyDirty = reply.isDirty();
				if (replyDirty != null) {
					replyJson.put("dirty", replyDirty);
				}
				AssigneeRecord replyBundle = AuthorBundles.toBundle(reply.getId());
				if (replyBundle != null) {
					replyJson.put("id", replyBundle);
				}
				DiscussionOrigin replyOrigin = reply.getOrigin();
				String replyOriginName = DiscussionOriginNames.originNames.get(replyOrigin);
				if (replyOriginName != null) {
					replyJson.put("origin", replyOriginName);
				}
				Long replyCreationTime = reply.getCreationTime();
				if (replyCreationTime != null) {
					replyJson.put("publishedMs", replyCreationTime);
				}
				String suggestionId = reply.getSuggestionId();
				if (suggestionId != null) {
					replyJson.put("suggestionId", suggestionId);
				}
				Long updateTime = reply.getUpdateTime();
				if (updateTime != null) {
					replyJson.put("updatedMs", updateTime);
				}
				jsonArray.values.add(replyJson);
			}
			// Written unconditionally, so a thread with no replies still carries an empty array,
			// which deserialize reads back as zero replies.
			json.put("replies", jsonArray);
			Boolean isResolved = discussion.isResolved();
			if (isResolved != null) {
				json.put("resolved", isResolved);
			}
			String modelDiffSummary = discussion.getModelDiffSummary();
			if (modelDiffSummary != null) {
				json.put("serializedQuoteProto", modelDiffSummary);
			}
			String discussionSuggestionId = discussion.getSuggestionId();
			if (discussionSuggestionId != null) {
				json.put("suggestionId", discussionSuggestionId);
			}
			String quote = discussion.getQuote();
			if (quote != null) {
				json.put("threadQuote", quote);
			}
			Long discussionUpdateTime = discussion.getUpdateTime();
			if (discussionUpdateTime != null) {
				json.put("updatedMs", discussionUpdateTime);
			}
			// The resulting string is the form that deserialize parses back.
			return json.toString();
		} catch (JsonReadException e) {
			throw new DocosStoreException("Failed to serialize discussion", e);
		}
	}

	/**
	 * getAndSet(null) takes the shared handle atomically, so only the first call closes the
	 * database and later calls find null and do nothing. A SQLiteException becomes "Failed to
	 * close database".
	 */
	public final void close() throws DocosStoreException {
		try {
			Supplier<SQLiteDatabase> holder = this.database.databaseRef.getAndSet(null);
			if (holder != null) {
				SQLiteDatabase sqliteDatabase = holder.get();
				Object[] pathArgs = new Object[] { sqliteDatabase.getPath() };
				sqliteDatabase.close();
			}
		} catch (SQLiteException e) {
			throw new DocosStoreException("Failed to close database", e);
		}
	}

	@SneakyThrows
	public final boolean contains(DiscussionThread discussion) {
		int i;
		CommentIdentity id = discussion.getId();
		try {
			this.database.beginTransaction();
			try {
				SqlWhereClause clauseForId = clauseForId(id);
				i = this.database.countRows(((DocosTableBase) DocosDatabase.Table.DISCUSSION.get()).getTableName(), clauseForId.expression,
						clauseForId.parameters.toArray(new String[0]));
				// More than one matching row throws before setTransactionSuccessful. The finally
				// block still ends the transaction, but it is not marked successful.
				if (i > 1) {
					Object[] args = new Object[] { Integer.valueOf(i) };
					// Logged only when the configured level admits 6, Android's Log.ERROR
					// priority.
					if (6 >= LogConfig.level) {
						Log.e("SQLiteDocosDataStore", String.format(Locale.US, "Unexpected number of rows %d on contains operation", args));
					}
					// The thrown message matches the logged one. For example, 2 rows gives
					// "Unexpected number of rows 2 on contains operation".
					StringBuilder stringBuilder = new StringBuilder(59);
					stringBuilder.append("Unexpected number of rows ");
					stringBuilder.append(i);
					stringBuilder.append(" on contains operation");
					throw new DocosStoreException(stringBuilder.toString());
				}
				this.database.setTransactionSuccessful();
			} finally {
				this.database.endTransaction();
			}
			// A SQLiteException from beginning, counting or ending the transaction becomes "Failed
			// to check containment".
			return i == 1;
		} catch (SQLiteException e) {
			throw new DocosStoreException("Failed to check containment", e);
		}
	}

	@SneakyThrows
	public final List<DiscussionThread> loadAll() {
		List<DiscussionThread> arrayList = new ArrayList<>();
		Cursor query = null;
		try {
			try {
				query = this.database.query(((DocosTableBase) DocosDatabase.Table.DISCUSSION.get()).getTableName(), null, null, null, null);
			} catch (SQLiteException e) {
				throw new DocosStoreException("Failed to retrieve rows", e);
			}
			while (query.moveToNext()) {
				boolean equals;
				boolean equals2;
				String data = DiscussionTable.Field.DATA.get().readString(query);
				String serverId = DiscussionTable.Field.SERVER_ID.get().readString(query);
				String clientId = DiscussionTable.Field.CLIENT_ID.get().readString(query);
				DiscussionThread discussion = deserialize(data);
				CommentIdentity id = discussion.getId();
				String storedId = id.getId();
				// Null-safe equality: the same reference, including both null, matches; otherwise
				// equals decides. The client ids are compared only when the server ids match. For
				// example, server "s1"/"s1" with client null/null keeps the thread, while server
				// "s1"/"s2" rejects it.
				if (storedId == serverId) {
					equals = true;
				} else {
					equals = storedId != null ? storedId.equals(serverId) : false;
				}
				if (equals) {
					storedId = id.getClientId();
					if (storedId == clientId) {
						equals2 = true;
					} else {
						equals2 = storedId != null ? storedId.equals(clientId) : false;
					}
				} else {
					equals2 = equals;
				}
				if (equals2) {
					arrayList.add(discussion);
				} else {
					throw new DocosStoreException("Inconsistent serialized data with field values");
				}
			}
			return arrayList;
		} finally {
			if (query != null) {
				query.close();
			}
		}
	}
}
