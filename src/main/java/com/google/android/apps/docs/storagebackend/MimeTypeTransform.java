package com.google.android.apps.docs.storagebackend;

import com.google.android.apps.docs.entry.Kind;

import unnamed.EntryAttributes;

/**
 * How the storage backend shows an entry's type and name to other apps. {@link #EXPORT} shows a
 * native document as the file it is exported to (an Office file or a PDF, with the matching
 * extension on its name); {@link #GENERIC_PLASTER} shows every entry with its own type and title.
 */
public enum MimeTypeTransform {
  EXPORT {
    @Override
    public String getMimeType(EntryAttributes entry) {
      String exportType = exportMimeType(entry.getKind());
      return exportType != null ? exportType : entry.getMimeType();
    }

    @Override
    public String getDisplayName(EntryAttributes entry) {
      String title = entry.getFileName();
      String extension = exportExtension(entry.getKind());
      if (title == null || extension == null
          || title.toLowerCase(java.util.Locale.US).endsWith(extension)) {
        return title;
      }
      return title + extension;
    }
  },
  GENERIC_PLASTER {
    @Override
    public String getMimeType(EntryAttributes entry) {
      return entry.getMimeType();
    }

    @Override
    public String getDisplayName(EntryAttributes entry) {
      return entry.getFileName();
    }
  };

  /** The MIME type the entry is shown with. */
  public abstract String getMimeType(EntryAttributes entry);

  /** The name the entry is shown with. */
  public abstract String getDisplayName(EntryAttributes entry);

  /**
   * The icon resource of the entry's row, or null: rows carry no icon of their own, so the system
   * picks one from the MIME type.
   */
  public static Integer getIcon(EntryAttributes entry) {
    return null;
  }

  /** The type a native document of the kind is exported to, or null if it has none. */
  private static String exportMimeType(Kind kind) {
    if (kind == null) {
      return null;
    }
    switch (kind) {
      case DOCUMENT:
        return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
      case SPREADSHEET:
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
      case PRESENTATION:
        return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
      case DRAWING:
        return "application/pdf";
      default:
        return null;
    }
  }

  private static String exportExtension(Kind kind) {
    if (kind == null) {
      return null;
    }
    switch (kind) {
      case DOCUMENT:
        return ".docx";
      case SPREADSHEET:
        return ".xlsx";
      case PRESENTATION:
        return ".pptx";
      case DRAWING:
        return ".pdf";
      default:
        return null;
    }
  }
}
