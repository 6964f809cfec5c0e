package com.google.android.apps.docs.documentopen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.Kind;

import unnamed.EntryAttributes;

/**
 * Why an entry's content is opened: to view it here or in another app, to hand it to an app that
 * asked for content, to download it, or to print it. The method decides which content of the
 * entry is used (printing needs a PDF) and builds the intent that carries it.
 */
public enum DocumentOpenMethod {
    // An online document is opened, handed on and downloaded as its PDF export (the PDF export
    // opener takes only PDF content; GET_CONTENT's finder prefers it, the default kind second),
    // except a spreadsheet read through GET_CONTENT (see getContentKind).
    OPEN(Intent.ACTION_VIEW, ContentKind.PDF),
    OPEN_WITH(Intent.ACTION_VIEW, ContentKind.PDF),
    GET_CONTENT(null, ContentKind.PDF),
    DOWNLOAD(Intent.ACTION_VIEW, ContentKind.PDF),
    PRINT(Intent.ACTION_VIEW, ContentKind.PDF);

    private final String action;
    private final ContentKind contentKind;

    DocumentOpenMethod(String action, ContentKind contentKind) {
        this.action = action;
        this.contentKind = contentKind;
    }

    /**
     * The content used for an entry of this kind. Plain files and PDFs have only their own
     * content.
     */
    public ContentKind getContentKind(Kind kind) {
        if (kind == null || !kind.isGoogleDocsType) {
            return ContentKind.DEFAULT;
        }
        // The storage provider serves GET_CONTENT to the built-in viewer, which shows a
        // spreadsheet as its HTML export, the default kind (DriveFileInfoSource, the sheet viewer).
        if (this == GET_CONTENT && Kind.SPREADSHEET.equals(kind)) {
            return ContentKind.DEFAULT;
        }
        return contentKind;
    }

    public ContentKind getContentKind(String mimeType) {
        return getContentKind(Kind.fromMimeType(mimeType));
    }

    /**
     * The mime type of the content that this method opens for the entry.
     */
    public String getMimeType(EntryAttributes entry) {
        return ContentKind.PDF.equals(getContentKind(entry.getKind())) ? "application/pdf" : entry.getMimeType();
    }

    /**
     * An intent for this method, typed with mimeType. Its data is fileUri, so that apps are
     * matched by the file's name and type; contentUri is added as the stream to read, with read
     * permission granted. setIntentUri later replaces the data with the content itself. A print
     * goes to the app's print screen (the framework's print manager; DocumentPrinter prints
     * through this method from KitKat on).
     */
    public Intent generateIntent(Context context, Uri fileUri, String mimeType, Uri contentUri,
            IntentCallback intentCallback, FallbackCallback fallbackCallback) {
        Intent intent = action == null ? new Intent() : new Intent(action);
        if (this == PRINT) {
            intent.setClassName(context, "com.google.android.apps.docs.print.KitKatPrintActivity");
        }
        intent.setDataAndType(fileUri, mimeType);
        if (contentUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }

    /**
     * Points the intent at uri, keeping its type, and lets the receiver read it.
     */
    public void setIntentUri(Intent intent, Uri uri) {
        intent.setDataAndType(uri, intent.getType());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * Options for the intents that generateIntent builds, passed on by the openers.
     */
    public interface IntentCallback {
    }

    /**
     * Options for opening when no app takes the intent, passed on by the openers.
     */
    public interface FallbackCallback {
    }

    /**
     * Made by DocumentOpenMethodResolverFactory for injection.
     */
    public static final class Resolver {
    }
}
