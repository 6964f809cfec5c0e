package unnamed;

import android.database.Cursor;
import android.util.Base64;

import com.google.android.apps.docs.database.table.DocumentContentTable;

import java.io.File;
import java.util.Date;

import javax.crypto.spec.SecretKeySpec;

/**
 * A local copy of a document's content: one row of the DocumentContent table, with the file that
 * holds the bytes. The fields not kept in a column live only as long as this object.
 */
public final class DocumentContent extends AbstractJournalOperation<DocumentContentTable, DatabaseInstance> {

  public String contentType;
  /** The file this app owns and manages; null for separately managed content. */
  public File file;
  /** A file kept elsewhere that this content points at without owning it. */
  public File notOwnedFile;
  public boolean separatelyManaged;
  public FileUtils.EncryptionSpec encryptionSpec;
  public Date serverLastModified;
  /** The content that replaced this one, if any. */
  public Long nextContentId;
  public String referencedFontFamilies;
  /** Whether the content holds changes not yet sent to the server. */
  public boolean isDirty;

  public String resourceId;
  public Long parentId;
  public Long documentVersion;
  public Long lastModified;
  public Long lastOpenedTime;
  public long versionNumber;
  public String md5Checksum;
  public boolean isTemporary;
  public boolean isFresh;
  public boolean offlineSynced;
  public boolean offlineModified;
  public boolean keepOffline;
  /** Set when a field changed since the last save or read. */
  public boolean dirty;

  DocumentContent(DatabaseInstance database, Builder builder) {
    super(database, DocumentContentTable.INSTANCE, null);
    this.contentType = builder.contentType;
    this.file = builder.file;
    this.notOwnedFile = builder.notOwnedFile;
    this.separatelyManaged = builder.notOwnedFile != null;
    this.encryptionSpec = builder.encryptionSpec;
    this.serverLastModified = builder.serverModifiedDate;
    this.resourceId = builder.resourceId;
    this.parentId = builder.parentId;
    this.documentVersion = builder.documentVersion;
    this.lastModified = builder.lastModified;
    this.md5Checksum = builder.md5Checksum;
    this.referencedFontFamilies = builder.referencedFontFamilies;
    this.dirty = true;
  }

  /** Reads the row at the cursor's position. */
  public DocumentContent(DatabaseInstance database, Cursor cursor) {
    super(database, DocumentContentTable.INSTANCE, null);
    setSqlId(cursor.getLong(cursor.getColumnIndexOrThrow(DocumentContentTable.INSTANCE.getIdColumnName())));
    readFrom(cursor);
  }

  private void readFrom(Cursor cursor) {
    contentType = DocumentContentTable.Field.CONTENT_TYPE.get().readString(cursor);
    String path = DocumentContentTable.Field.OWNED_FILE_PATH.get().readString(cursor);
    Long serverTime = DocumentContentTable.Field.SERVER_SIDE_LAST_MODIFIED_TIME.get().readLong(cursor);
    Long dirtyValue = DocumentContentTable.Field.IS_DIRTY.get().readLong(cursor);
    Long managed = DocumentContentTable.Field.IS_SEPARATELY_MANAGED.get().readLong(cursor);
    separatelyManaged = managed != null && managed != 0;
    if (separatelyManaged) {
      file = null;
      notOwnedFile = path == null ? null : new File(path);
    } else {
      file = path == null ? null : new File(path);
    }
    serverLastModified = serverTime == null ? null : new Date(serverTime);
    isDirty = dirtyValue != null && dirtyValue != 0;
    nextContentId = DocumentContentTable.Field.REFERENCED_CONTENT_ID.get().readLong(cursor);
    referencedFontFamilies = DocumentContentTable.Field.REFERENCED_FONT_FAMILIES.get().readString(cursor);
    String key = DocumentContentTable.Field.ENCRYPTION_KEY.get().readString(cursor);
    String macKey = DocumentContentTable.Field.MAC_KEY.get().readString(cursor);
    encryptionSpec = key == null ? null : new FileUtils.EncryptionSpec(
        new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES"),
        DocumentContentTable.Field.ENCRYPTION_ALGORITHM.get().readString(cursor),
        macKey == null ? null : Base64.decode(macKey, Base64.NO_WRAP));
    resourceId = DocumentContentTable.Field.RESOURCE_ID.get().readString(cursor);
    md5Checksum = DocumentContentTable.Field.MD5_CHECKSUM.get().readString(cursor);
    parentId = DocumentContentTable.Field.PARENT_CONTENT_ID.get().readLong(cursor);
    documentVersion = DocumentContentTable.Field.DOCUMENT_VERSION.get().readLong(cursor);
    lastModified = DocumentContentTable.Field.LAST_MODIFIED_TIME.get().readLong(cursor);
    lastOpenedTime = DocumentContentTable.Field.LAST_OPENED_TIME.get().readLong(cursor);
    dirty = false;
  }

  @Override
  protected void fillValues(FieldValueSetter setter) {
    File path = separatelyManaged ? notOwnedFile : file;
    setter.putString(DocumentContentTable.Field.CONTENT_TYPE, contentType);
    setter.putString(DocumentContentTable.Field.OWNED_FILE_PATH, path == null ? null : path.getAbsolutePath());
    setter.putLong(DocumentContentTable.Field.SERVER_SIDE_LAST_MODIFIED_TIME,
        serverLastModified == null ? null : serverLastModified.getTime());
    setter.putBoolean(DocumentContentTable.Field.IS_DIRTY, isDirty);
    setter.putLong(DocumentContentTable.Field.REFERENCED_CONTENT_ID, nextContentId);
    setter.putBoolean(DocumentContentTable.Field.IS_SEPARATELY_MANAGED, separatelyManaged);
    setter.putString(DocumentContentTable.Field.REFERENCED_FONT_FAMILIES, referencedFontFamilies);
    setter.putString(DocumentContentTable.Field.ENCRYPTION_KEY, encryptionSpec == null ? null
        : Base64.encodeToString(encryptionSpec.key.getEncoded(), Base64.NO_WRAP));
    setter.putString(DocumentContentTable.Field.ENCRYPTION_ALGORITHM,
        encryptionSpec == null ? null : encryptionSpec.transformation);
    setter.putString(DocumentContentTable.Field.MAC_KEY, encryptionSpec == null || encryptionSpec.iv == null
        ? null : Base64.encodeToString(encryptionSpec.iv, Base64.NO_WRAP));
    setter.putString(DocumentContentTable.Field.RESOURCE_ID, resourceId);
    setter.putString(DocumentContentTable.Field.MD5_CHECKSUM, md5Checksum);
    setter.putLong(DocumentContentTable.Field.PARENT_CONTENT_ID, parentId);
    setter.putLong(DocumentContentTable.Field.DOCUMENT_VERSION, documentVersion);
    setter.putLong(DocumentContentTable.Field.LAST_MODIFIED_TIME, lastModified);
    setter.putLong(DocumentContentTable.Field.LAST_OPENED_TIME, lastOpenedTime);
  }

  @Override
  public void save() {
    super.save();
    dirty = false;
  }

  /** Marks whether the content holds changes not yet sent to the server. */
  public void setDirty(boolean isDirty) {
    this.isDirty = isDirty;
    this.dirty = true;
  }

  /** Points this content at the one that replaced it. */
  public void setReferencedContent(DocumentContent content) {
    this.nextContentId = content == null ? null : content.sqlId;
    this.dirty = true;
  }

  /** Rereads the saved row, dropping unsaved changes. */
  public void refresh() {
    if (sqlId < 0) {
      return;
    }
    Cursor cursor = database.query(DocumentContentTable.INSTANCE.getTableName(), null,
        DocumentContentTable.INSTANCE.getIdColumnName() + "=?", new String[] {Long.toString(sqlId)}, null);
    try {
      if (cursor.moveToFirst()) {
        readFrom(cursor);
      }
    } finally {
      cursor.close();
    }
  }

  /** Rereads the row before fields are changed, so the update starts from what is saved. */
  public void prepareForUpdate() {
    refresh();
  }

  /** Takes over the other content's file and server-side details. */
  public void copyFrom(DocumentContent other) {
    this.file = other.file;
    this.notOwnedFile = other.notOwnedFile;
    this.separatelyManaged = other.separatelyManaged;
    this.encryptionSpec = other.encryptionSpec;
    this.serverLastModified = other.serverLastModified;
    this.md5Checksum = other.md5Checksum;
    this.lastModified = other.lastModified;
    this.dirty = true;
  }

  /** Called when the last user of the content lets go of it; nothing is held open here. */
  public void onDestroy() {
  }

  @Override
  public String toString() {
    return "DocumentContent[" + sqlId + ", " + contentType + "]";
  }

  /** Gathers the values of a new content row. */
  public static final class Builder {
    private final DatabaseInstance database;
    public String contentType;
    public File file;
    public File notOwnedFile;
    public FileUtils.EncryptionSpec encryptionSpec;
    public Date serverModifiedDate;
    public String resourceId;
    public Long parentId;
    public Long documentVersion;
    public Long lastModified;
    public String md5Checksum;
    public String referencedFontFamilies;

    public Builder(DatabaseInstance database, String contentType) {
      this.database = database;
      this.contentType = contentType;
    }

    public Builder setFile(File file) {
      this.file = file;
      this.encryptionSpec = null;
      return this;
    }

    public Builder setEncryptedFile(File file, FileUtils.EncryptionSpec encryptionSpec) {
      this.file = file;
      this.encryptionSpec = encryptionSpec;
      return this;
    }

    /** Takes the server-side details of an existing content. */
    public Builder basedOn(DocumentContent content) {
      this.serverModifiedDate = content.serverLastModified;
      this.md5Checksum = content.md5Checksum;
      this.resourceId = content.resourceId;
      this.referencedFontFamilies = content.referencedFontFamilies;
      return this;
    }

    public DocumentContent build() {
      if (contentType == null) {
        throw new NullPointerException();
      }
      return new DocumentContent(database, this);
    }
  }
}
