/*
 * Builds chooser intents that send one or several entries to other apps, attaching each entry's
 * content Uri obtained through the injected DocumentUriResolver's file store. For one entry, the
 * MIME type comes from getMimeType; for several, getCommonMimeType merges their types into the
 * narrowest shared pattern. Both send paths set FLAG_ACTIVITY_NEW_TASK and wrap the send intent in
 * a chooser whose title is a plural resource string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class ShareIntentBuilder {

    public final Context context;

    private DocumentUriResolver uriResolver;

    @Inject
    public ShareIntentBuilder(Context context, DocumentUriResolver uriResolver) {
        // Only an Activity context is accepted; any other Context is rejected with
        // IllegalArgumentException at construction.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException();
        }
        this.context = context;
        this.uriResolver = uriResolver;
    }

    private static String getMimeType(EntryFields docEntry) {
        String str = docEntry.getMimeType();
        String mimeType = !Strings.isNullOrEmpty(str) && str.startsWith("application/vnd.google-apps")
                ? "application/pdf" : docEntry.getMimeType();
        return mimeType == null ? "*/*" : mimeType;
    }

    private static String getCommonMimeType(List<EntryFields> docEntries) {
        if (docEntries == null) {
            throw new NullPointerException();
        }
        Iterator<EntryFields> iterator = docEntries.iterator();
        // An empty list throws NullPointerException here, so callers must pass at least one entry.
        EntryFields firstEntry = iterator.hasNext() ? iterator.next() : null;
        if (firstEntry == null) {
            throw new NullPointerException();
        }
        String[] parts = getMimeType(firstEntry).split("/");
        if (parts.length == 2) {
            for (int i = 1; i < docEntries.size(); i++) {
                String[] otherParts = getMimeType(docEntries.get(i)).split("/");
                if (otherParts.length != 2) {
                    return "*/*"; // One of the mime types is not valid.
                }
                if (!parts[1].equals(otherParts[1])) {
                    parts[1] = "*"; // Mime sub-types are different.
                }
                if (!parts[0].equals(otherParts[0])) {
                    return "*/*"; // Mime types are different.
                }
            }
        } else {
            return "*/*"; // The mime type is not valid.
        }
        return String.valueOf(parts[0]).concat(String.valueOf("/")).concat(String.valueOf(parts[1]));
    }

    public final Intent createSendIntent(EntryFields docEntry) {
        if (docEntry == null) {
            throw new NullPointerException();
        }
        DocumentUriResolver resolver = this.uriResolver;
        Uri uri = resolver.fileStore.getUriForEntrySpec(docEntry.getEntrySpec());
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.putExtra("android.intent.extra.STREAM", uri);
        String mimeType = getMimeType(docEntry);
        sendIntent.setType(mimeType);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent intent =
                Intent.createChooser(
                        sendIntent,
                        this.context.getResources().getQuantityString(2131820665, 1));
        // Unused format arguments.
        (new Object[1])[0] = mimeType;

        return intent;
    }

    public final Intent createSendMultipleIntent(List<EntryFields> docEntries) {
        if (docEntries == null) {
            throw new NullPointerException();
        }
        ArrayList uris = new ArrayList(docEntries.size());
        for (EntryFields docEntry : docEntries) {
            DocumentUriResolver resolver = this.uriResolver;
            uris.add(resolver.fileStore.getUriForEntrySpec(docEntry.getEntrySpec()));
        }

        Intent sendIntent = new Intent("android.intent.action.SEND_MULTIPLE");
        sendIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        String commonMimeType = getCommonMimeType(docEntries);
        sendIntent.setType(commonMimeType);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent intent =
                Intent.createChooser(
                        sendIntent,
                        this.context.getResources().getQuantityString(2131820665, docEntries.size()));
        // Unused format arguments.
        Object[] logArgs = new Object[2];
        logArgs[0] = Integer.valueOf(docEntries.size());
        logArgs[1] = commonMimeType;

        return intent;
    }
}
