/*
 * Injection entry point that fills the dependencies of a DocScannerActivity.
 */
package unnamed;

import com.google.android.apps.docs.drive.capture.DocScannerActivity;

public interface DocScannerInjector {
    void inject(DocScannerActivity docScannerActivity);
}
