/*
 * Answers whether an app package is installed by asking the injected context's PackageManager for
 * that package's application info.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import javax.inject.Inject;

public final class PackageChecker {
    private Context context;

    @Inject
    PackageChecker(Context context) {
        this.context = context;
    }
    
    /**
     * A name unknown to the package manager throws NameNotFoundException, which is reported as not
     * installed. Flags 0 requests no extra metadata.
     */
    public final boolean isPackageInstalled(String name) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationInfo(name, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
