package unnamed;

import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.storagebackend.MimeTypeTransform;

/**
 * Provides the document row of a team drive, shown as a directory.
 */
public final class ChildEntryProvider implements MimeTypeProvider {
	private ColumnProjection storageAccess;

	private TeamDriveRequest teamDriveRequest;

	private DocumentIdCrypter crypter;

	private long accountId;

	public ChildEntryProvider(String[] requestedColumns, TeamDriveRequest teamDriveRequest,
			DocumentIdCrypter crypter, long accountId) {
		if (requestedColumns == null) {
			throw new NullPointerException();
		}
		this.storageAccess =
				new ColumnProjection(requestedColumns);
		if (teamDriveRequest == null) {
			throw new NullPointerException();
		}
		this.teamDriveRequest = teamDriveRequest;
		if (crypter == null) {
			throw new NullPointerException();
		}
		this.crypter = crypter;
		this.accountId = accountId;
	}
	@Override
	public final Object[] getMimeTypes(MimeTypeTransform mimeTypeTransform) {
		// The team drive is fetched each time the row is built, not when the provider is created.
		TeamDriveResult teamDrive = this.teamDriveRequest.getTeamDrive();
		String encryptedId = TeamDriveSafNode.encryptId(
				teamDrive.editor.resourceSpec.resourceId,
				this.crypter);

		ColumnProjection columnProjection = this.storageAccess;
		long accountId = this.accountId;
		Object[] ops = new Object[3];
		ops[0] = "acc=";
		ops[1] = accountId;
		ops[2] = encryptedId;
		// The document id is "acc=", then the account id, then ";" and the encrypted resource id.
		// Account 7 gives "acc=7;" followed by that id.
		String documentId = String.format("%s%s;%s", ops);
		String parentDocumentId = teamDrive.editor.name;

		DocumentActionFlags.DocumentActionFlagsBuilder flagsBuilder =
				new DocumentActionFlags.DocumentActionFlagsBuilder();
		flagsBuilder.isOfflineable = teamDrive.editor.canAddChildren;

		// The team drive is shown as a collection with the directory MIME type, so clients list it
		// as a folder. Only the create-in-folder flag comes from the team drive.
		Object[] strings = columnProjection.buildRow(
				documentId,
				parentDocumentId,
				Kind.COLLECTION,
				"vnd.android.document/directory",
				null,
				null,
				2130838156,
				flagsBuilder.build());
		return strings;
	}
	@Override
	public final String[] getExtensions() {
		// The requested columns are returned as the extensions, in the same order as the row
		// values.
		return this.storageAccess.projection;
	}
}
