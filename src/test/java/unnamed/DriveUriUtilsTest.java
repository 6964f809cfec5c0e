package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The viewer's link checks, on the framework's Uri under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class DriveUriUtilsTest {
    @Test
    public void tellsTheAppsOwnLinksFromOthers() {
        // The file store's root as the app builds it (the api.rootUrl setting, when an earlier run left it).
        String drive = AbstractGoogleClient.configuredUrl("https://www.googleapis.com/drive");
        assertEquals("abc", DriveUriUtils.getDriveFileName(Uri.parse(drive + "/v3/files/abc")));
        assertNull(DriveUriUtils.getDriveFileName(Uri.parse("https://example.com/drive/abc")));
        assertTrue(DriveUriUtils.isDocsHost("https://docs.google.com/document/d/1"));
        assertFalse(DriveUriUtils.isDocsHost("https://docs.google.com.example.org/document/d/1"));
        assertTrue(DriveUriUtils.isDocsAppContentUri(Uri.parse("content://com.google.android.apps.docs.files/x")));
        assertFalse(DriveUriUtils.isDocsAppContentUri(Uri.parse("file:///sdcard/x")));
    }
}
