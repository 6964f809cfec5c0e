/*
 * Reports whether the app's package name contains ".editors."; ImpressionsTracker memoizes the
 * result, so the check runs once per tracker.
 */
package unnamed;

import android.content.Context;

final class EditorsPackageCheck implements Supplier<Boolean> {
    
    private Context context;
    
    EditorsPackageCheck(Context context) {
        this.context = context;
    }

    @Override
    public final Boolean get() {
        String packageName = this.context.getPackageName();
        String editorsNamespace = ".editors.";
        return packageName.contains(editorsNamespace);
    }

}
