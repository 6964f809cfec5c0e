/*
 * Holds one item for the viewer to display (its display type, name, Uri and Openable) and refuses
 * null for any of them. The item can be packed into a Bundle under short keys. It can also open a
 * file descriptor by asking the Openable to open itself through a ContentResolverWrapper.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.data.Openable;

import java.io.IOException;

/**
 * The representation of a single item of content that should be displayed by the Viewer.
 */
public class DisplayData {

    public final DisplayType displayType;
    public final String name;
    public final Uri uri;
    public final Openable openable;

    public DisplayData(Uri uri, DisplayType displayType, String name,
                       Openable openable) {
        // The arguments are checked in turn, so the first null among displayType, name, uri and
        // openable throws a NullPointerException with no message.
        if (displayType == null) {
            throw new NullPointerException(null);
        } else {
            this.displayType = displayType;
            if (name == null) {
                throw new NullPointerException(null);
            } else {
                this.name = name;
                if (uri == null) {
                    throw new NullPointerException(null);
                } else {
                    this.uri = uri;
                    if (openable == null) {
                        throw new NullPointerException(null);
                    } else {
                        this.openable = openable;
                    }
                }
            }
        }
    }

    public Bundle toBundle() {
        Bundle result = new Bundle();
        // The keys t, n, uri and po must match whatever reads the bundle back; the display type is
        // stored by its enum name, not its ordinal.
        result.putString("t", displayType.name());
        result.putString("n", name);
        result.putParcelable("uri", uri);
        result.putParcelable("po", openable);
        return result;
    }

    public ParcelFileDescriptor openFd(ContentResolverWrapper contentResolver) {
        ParcelFileDescriptor fd = null;
        // An IOException from opening the data or from getting its descriptor is logged and
        // swallowed, so the caller receives null instead of an exception.
        try {
            Openable.OpenedData openedData = openable.openWith(contentResolver);
            fd = openedData.openDescriptor();
        } catch (IOException e) {
            String message = "DisplayData";
            String method = "openFd";
            Exception cause = e;
            ViewerErrorLogger.logThrowable(message, method, cause);
        }
        return fd;
    }


    public String toString() {
        return String.format("Display Data [%s : %s] +%s, uri: %s", displayType, name, openable.getClass().getSimpleName(), uri);
    }
}
