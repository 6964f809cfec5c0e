/*
 * Value key made of a resource spec, content kind, URI and a boolean flag, with equality and
 * hashing over all four parts. The constructor rejects null for the three object parts, so the
 * accessors, equals, hashCode and toString dereference them without further checks. equals accepts
 * any DownloadKey and compares through its accessors, so another DownloadKey class holding the
 * same four values compares equal to this one.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.ResourceSpec;

public final class DownloadJobKey extends DownloadKey {
    private ResourceSpec resourceSpec;
    private ContentKind contentKind;
    private Uri resourceUri;
    private boolean forceOnInternalStorage;

    /**
     * The null checks run in parameter order, so when several arguments are null, the exception
     * names the first of resourceSpec, contentKind and resourceUri.
     */
    public DownloadJobKey(ResourceSpec resourceSpec, ContentKind contentKind, Uri resourceUri, boolean forceOnInternalStorage) {
        if (resourceSpec == null) {
            throw new NullPointerException("Null resourceSpec");
        }
        this.resourceSpec = resourceSpec;
        if (contentKind == null) {
            throw new NullPointerException("Null contentKind");
        }
        this.contentKind = contentKind;
        if (resourceUri == null) {
            throw new NullPointerException("Null resourceUri");
        }
        this.resourceUri = resourceUri;
        this.forceOnInternalStorage = forceOnInternalStorage;
    }

    @Override
    final ResourceSpec getResourceSpec() {
        return this.resourceSpec;
    }

    @Override
    final ContentKind getContentKind() {
        return this.contentKind;
    }

    @Override
    final Uri getUri() {
        return this.resourceUri;
    }

    /**
     * Returns the forceOnInternalStorage flag; equals reads the other key's flag through this same
     * accessor.
     */
    @Override
    final boolean isFolder() {
        return this.forceOnInternalStorage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof DownloadKey)) {
            DownloadKey downloadKey = (DownloadKey) obj;
            if (!this.resourceSpec.equals(downloadKey.getResourceSpec()) || !this.contentKind.equals(downloadKey.getContentKind()) || !this.resourceUri.equals(downloadKey.getUri()) || this.forceOnInternalStorage != downloadKey.isFolder()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each object part is XORed in and then multiplied by 1000003, with int overflow wrapping,
        // so the order of the parts matters and swapping two of them changes the hash.
        int hashCode = ((((((this.resourceSpec.hashCode() ^ 1000003) * 1000003) ^ this.contentKind.hashCode()) * 1000003) ^ this.resourceUri.hashCode()) * 1000003);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag is
        // folded in the same way a Boolean would be.
        if (this.forceOnInternalStorage) {
            return 1231 ^ hashCode;
        }
        return 1237 ^ hashCode;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.resourceSpec);
        String valueOf2 = String.valueOf(this.contentKind);
        String valueOf3 = String.valueOf(this.resourceUri);
        boolean z = this.forceOnInternalStorage;
        // The capacity of 87 is the 82 characters of fixed text plus 5 for the longest boolean,
        // "false"; each of the three strings then adds its own length.
        StringBuilder stringBuilder = new StringBuilder((((valueOf.length() + 87) + valueOf2.length()) + valueOf3.length()));
        stringBuilder.append("DownloadJobKey{resourceSpec=");
        stringBuilder.append(valueOf);
        stringBuilder.append(", contentKind=");
        stringBuilder.append(valueOf2);
        stringBuilder.append(", resourceUri=");
        stringBuilder.append(valueOf3);
        stringBuilder.append(", forceOnInternalStorage=");
        stringBuilder.append(z);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
