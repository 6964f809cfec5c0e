/*
 * Wraps an IndexableBuilder to assemble one App Indexing entry per document. The constructor fixes
 * the schema type from the entry kind and the open URL from the resource ID. Chained setters then
 * add name, dates, author, icon, description and account metadata, and build() returns the
 * finished Indexable. Most setters reject null with NullPointerException, and setMetadata may run
 * only once per instance.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.internal.Thing;

/**
 * Indexable for a drive document.
 */
public final class DocumentIndexable {

  /**
   * Indexable builder for this document.
   */
  public final IndexableBuilder indexableBuilder;

  /**
   * Creates a {@link DocumentIndexable} for a document.
   * @param kind The kind.
   * @param resourceId The resource ID.
   */
  public DocumentIndexable(Kind kind, String resourceId) {
    // A null kind yields a builder with no explicit type; otherwise ordinals 2, 7 and 9 get
    // specific document types and every other ordinal gets the generic DigitalDocument.
    if (kind == null) {
      this.indexableBuilder = new IndexableBuilder();
    } else {
      // Select Indexable Type from Entry Kind.
      String typeStr = null;
      switch (kind.ordinal()) {
        case 2:
          typeStr = "TextDigitalDocument";
          break;
        case 7:
          typeStr = "PresentationDigitalDocument";
          break;
        case 9:
          typeStr = "SpreadsheetDigitalDocument";
          break;
        default:
          typeStr = "DigitalDocument";
          break;
      }
      this.indexableBuilder = new IndexableBuilder(typeStr);
    }
    
    String valueOf = String.valueOf("https://icing.drive.google.com/open?id=");
    String valueOf2 = String.valueOf(resourceId);
    // The URL is the fixed prefix followed by the resource ID, with the builder sized exactly for
    // both parts.
    this.setUrl(new StringBuilder(valueOf.length() + valueOf2.length()).append(valueOf).append(valueOf2).toString());
  }

  /**
   * Returns an icon URL, depending on the kind, and mime type if necessary.
   *
   * @param kind Kind of the entry
   * @param mimeType Mime type of the entry
   */
  public static String getIconUrl(Kind kind, String mimeType) {
    String url;
    // Unlike the constructor, a null kind throws NullPointerException here; any ordinal not
    // listed, such as 0 or 8, takes the default icon.
    switch (kind.ordinal()) {
      case 1:
        url = "https://www.gstatic.com/images/icons/material/system/2x/folder_mydrive_grey600_48dp.png";
        break;
      case 2:
        url = "https://www.gstatic.com/images/icons/material/product/2x/docs_48dp.png";
        break;
      case 3:
        url = "https://www.gstatic.com/images/icons/material/product/2x/drawings_48dp.png";
        break;
      case 4:
        {
          // Only ordinal 4 consults the mime type: a null type, or one that is not IMAGE, MSWORD
          // or ZIP, breaks out of no branch and falls through to the default icon.
          DocInfoByMimeType docType = DocInfoByMimeType.fromMimeType(mimeType);
          if (mimeType != null) {
            if (DocInfoByMimeType.IMAGE.equals(docType)) {
              url = "https://www.gstatic.com/images/icons/material/system/2x/drive_image_googblue_48dp.png";
              break;
            }
            if (DocInfoByMimeType.MSWORD.equals(docType)) {
              url = "https://www.gstatic.com/images/icons/material/system/2x/drive_ms_word_googblue_48dp.png";
              break;
            }
            if (DocInfoByMimeType.ZIP.equals(docType)) {
              url = "https://www.gstatic.com/images/icons/material/system/2x/drive_zip_grey600_48dp.png";
              break;
            }
          }
        }
        // Other files fall through to the default icon.
      default:
        // Placing default before cases 5 to 9 does not change how they match; it only lets ordinal
        // 4 fall into it.
        url = "https://www.gstatic.com/images/icons/material/product/2x/drive_48dp.png";
        break;
      case 5:
        url = "https://www.gstatic.com/images/icons/material/product/2x/forms_48dp.png";
        break;
      case 6:
        url = "https://www.gstatic.com/images/icons/material/system/2x/drive_pdf_googred_48dp.png";
        break;
      case 7:
        url = "https://www.gstatic.com/images/icons/material/product/2x/slides_48dp.png";
        break;
      case 9:
        url = "https://www.gstatic.com/images/icons/material/product/2x/sheets_48dp.png";
        break;
    }
    return url;
  }

  private DocumentIndexable setUrl(String url) {
    IndexableBuilder indexable = this.indexableBuilder;
    if (url == null) {
      throw new NullPointerException("null reference");
    }

    indexable.url = url;
    return this;
  }

  /**
   * A null name throws NullPointerException; setImage and setDescription follow the same
   * check-then-put pattern.
   */
  public final DocumentIndexable setName(String name) {
    IndexableBuilder builder = this.indexableBuilder;
    if (name == null) {
      throw new NullPointerException("null reference");
    }

    builder.put("name", name);
    return this;
  }

  public final DocumentIndexable setDateCreated(long viewedByMeTimestamp) {
    IndexableBuilder builder = this.indexableBuilder;

    // Stored as a one-element long array under dateCreated; setDateModified below does the same
    // under dateModified.
    long[] jArr = {viewedByMeTimestamp};
    builder.properties.putLongArray("dateCreated", jArr);
    return this;
  }
  
  public final DocumentIndexable setDateModified(long modifiedTimeMillis) {
    IndexableBuilder builder = this.indexableBuilder;

    long[] jArr = {modifiedTimeMillis};
    builder.properties.putLongArray("dateModified", jArr);
    return this;
  }

  /**
   * The author is a nested Indexable holding email and name. An InvalidIndexableException is
   * logged and the author omitted while the chain continues; a null name throws
   * NullPointerException, which this catch does not handle.
   */
  public final DocumentIndexable addAuthor(String authorEmail, String authorName) {
    try {
      IndexableBuilder authorBuilder = new IndexableBuilder().put("email", authorEmail);
      if (authorName == null) {
        throw new NullPointerException("null reference");
      }
      IndexableBuilder authorNameBuilder = authorBuilder.put("name", authorName);
      this.indexableBuilder.put("author", new Indexable[] {authorNameBuilder.build()});
    } catch (InvalidIndexableException e) {
      if (6 >= LogConfig.level) {
        Log.e("DocumentIndexable", "Exception when setting author", e);
      }
    }
    return this;
  }

  public final DocumentIndexable setImage(String imageUrl) {
    IndexableBuilder builder = this.indexableBuilder;
    if (imageUrl == null) {
      throw new NullPointerException("null reference");
    }

    builder.put("image", imageUrl);
    return this;
  }

  public final DocumentIndexable setDescription(String description) {
    IndexableBuilder builder = this.indexableBuilder;
    if (description == null) {
      throw new NullPointerException("null reference");
    }

    builder.put("description", description);
    return this;
  }

  public final DocumentIndexable setMetadata(String accountEmail) {
    // Only accountEmail is set; worksOffline and score keep the builder's defaults when copied
    // into the metadata object.
    Indexable.Metadata.Builder metadataBuilder = new Indexable.Metadata.Builder();

    if (accountEmail == null) {
      throw new NullPointerException("null reference");
    }
    if (TextUtils.isEmpty(accountEmail)) {
      throw new IllegalArgumentException(String.valueOf("accountEmail must not be an empty string"));
    }

    metadataBuilder.accountEmail = accountEmail;
    IndexableBuilder indexableBuilder = this.indexableBuilder;
    // A second call finds metadata already set and throws IllegalStateException, even with the
    // same email.
    if (indexableBuilder.metadata == null) {
      Thing.zza thing = new Thing.zza(metadataBuilder.worksOffline, metadataBuilder.score,
          metadataBuilder.accountEmail);
      indexableBuilder.metadata = thing;
    } else {
      throw new IllegalStateException(String.valueOf("setMetadata may only be called once"));
    }
    
    return this;
  }

  /**
   * Nothing checks which setters ran; whatever the builder holds at this point is built.
   */
  public final Indexable build() {
    return this.indexableBuilder.build();
  }
}
