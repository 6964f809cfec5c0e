/*
 * Describes a fixed set of app packages, each with a package name, a string resource for its
 * display name and an optional second package name, and maps MIME types to the editor that opens
 * them. The static block fills appsByKind: each editor's own kind MIME type, plus the Word, Excel
 * and PowerPoint MIME type lists for DOCS, SHEETS and SLIDES; DRAWINGS gets only its own kind, and
 * DRIVE has no entry. matchesCurrentPackage tells whether the running app is one of these
 * packages, and getPackageInfo looks the package up on the device.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;

import java.util.Map;

public final class AppPackageInfo {
    /**
     * DRIVE is the only constant with a second package name, so it also matches when the app runs
     * under that name.
     */
    public static final AppPackageInfo DRIVE =
            new AppPackageInfo(
                    "com.google.android.apps.docs", R.string.product_name, "com.google.android.apps.docs.drive.tophat");
    public static final AppPackageInfo DOCS =
            new AppPackageInfo("com.google.android.apps.docs.editors.docs", R.string.product_docs, null);
    public static final AppPackageInfo SHEETS =
            new AppPackageInfo("com.google.android.apps.docs.editors.sheets", R.string.product_sheets, null);
    public static final AppPackageInfo SLIDES =
            new AppPackageInfo("com.google.android.apps.docs.editors.slides", R.string.product_slides, null);
    public static final AppPackageInfo DRAWINGS =
            new AppPackageInfo("com.google.android.apps.docs.editors.drawings", R.string.product_drawings, null);
    /**
     * Keys are MIME type strings, not Kind values; a type absent from the map (including every
     * DRIVE type) yields null on lookup.
     */
    public static final Map<String, AppPackageInfo> appsByKind;
    public final String packageName;
    public final int nameResId;
    /**
     * Null for the four editor constants.
     */
    private String tophatPackageName;

    static {
        ImmutableMap.Builder<String, AppPackageInfo> builder = new ImmutableMap.Builder<>();
        builder.put(Kind.DOCUMENT.toMimeType(), DOCS);
        for (String mimeType : DocInfoByMimeType.MSWORD.mimeTypes) {
            builder.put(mimeType, DOCS);
        }

        builder.put(Kind.SPREADSHEET.toMimeType(), SHEETS);
        for (String mimeType : DocInfoByMimeType.MSEXCEL.mimeTypes) {
            builder.put(mimeType, SHEETS);
        }

        builder.put(Kind.PRESENTATION.toMimeType(), SLIDES);
        for (String mimeType : DocInfoByMimeType.MSPOWERPOINT.mimeTypes) {
            builder.put(mimeType, SLIDES);
        }

        builder.put(Kind.DRAWING.toMimeType(), DRAWINGS);
        appsByKind = builder.build();
    }

    private AppPackageInfo(String packageName, int nameResId, String tophatPackageName) {
        this.packageName = packageName;
        this.nameResId = nameResId;
        this.tophatPackageName = tophatPackageName;
    }

    public final boolean matchesCurrentPackage(Context context) {
        String name = context.getApplicationInfo().packageName;
        // String.equals(null) is false, so an editor constant with no second package matches only
        // on packageName.
        return name.equals(this.packageName) || name.equals(this.tophatPackageName);
    }

    public final PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for basic package info only; a package that is not installed yields
            // null, so callers must check for it.
            return context.getPackageManager().getPackageInfo(this.packageName, 0);
        } catch (NameNotFoundException e) {
            return null;
        }
    }
}
