/*
 * Lists the URL types, each tied either to an entry Kind or to a filter category, plus a numeric
 * id.
 */
package com.google.android.apps.docs.openurl;

import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.entry.Kind;

/**
 * Enum that represents various url types.
 */
public enum UrlType {
  DOCUMENT(Kind.DOCUMENT, 2),
  DRAWING(Kind.DRAWING, 3),
  FILE(Kind.FILE, 4),
  FORM(Kind.FORM, 5),
  PRESENTATION(Kind.PRESENTATION, 6),
  /**
   * Shares Kind.PRESENTATION with PRESENTATION but has its own id.
   */
  QANDA_ASKQUESTION(Kind.PRESENTATION, 18),
  ENCRYPTED_URL(Kind.UNKNOWN, 21),
  SPREADSHEET(Kind.SPREADSHEET, 7),
  /**
   * The three published types share id 20, so the id alone does not tell them apart.
   */
  PUB_DOCUMENT(Kind.DOCUMENT, 20),
  PUB_PRESENTATION(Kind.PRESENTATION, 20),
  PUB_SPREADSHEET(Kind.SPREADSHEET, 20),
  COLLECTION(Kind.COLLECTION, 8),
  HOME(Kind.COLLECTION, 9),
  LEAF(Kind.UNKNOWN, 10),
  OPEN(Kind.UNKNOWN, 11),
  VIEWER(Kind.UNKNOWN, 12),
  UNDETERMINED(Kind.UNKNOWN, 1),

  SHARED_WITH_ME(EntriesFilterCategory.SHARED_WITH_ME, 13),
  GOOGLE_PLUS_PHOTOS(EntriesFilterCategory.GOOGLE_PLUS_PHOTOS, 14),
  RECENT(EntriesFilterCategory.RECENT, 15),
  STARRED(EntriesFilterCategory.STARRED, 16),
  TRASH(EntriesFilterCategory.TRASH, 17),
  ;

  /**
   * Kind of entry this url type refers to; null for filter categories.
   */
  public final Kind kind;

  /**
   * Numeric id of this url type.
   */
  public final int typeId;

  private UrlType(Kind kind, int typeId) {
    this.kind = kind;
    this.typeId = typeId;
  }

  /**
   * Filter types keep no kind and do not store the category. The category only has to be non-null,
   * or construction throws NullPointerException.
   */
  private UrlType(EntriesFilterCategory category, int typeId) {
    this.kind = null;
    if (category == null) {
      throw new NullPointerException();
    }
    this.typeId = typeId;
  }
}
