package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.doclist.documentopener.FileOpenerIntentCreator;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link OpenerOption} to open a document using a non-Drive application
 * installed on the device and registered to open the document.
 */
public final class NativeNonDriveAppOpener extends OpenerOption {
    private boolean trusted;
    private FileOpenerIntentCreator.UriIntentBuilder uriIntentBuilder;
    private ItemOpener documentOpener;

    /**
     * @param openerInfo  Details of the app.
     * @param trusted     Whether the app's signature is trusted.
     * @param uriIntentBuilder Builder for the intent needed to use the app. Must not be {@code null}.
     * @param documentOpener Opens the entry. Must not be {@code null}.
     */
    private NativeNonDriveAppOpener(OpenerOption.OpenerInfo openerInfo, boolean trusted,
                                        FileOpenerIntentCreator.UriIntentBuilder uriIntentBuilder,
                                        ItemOpener documentOpener, String name) {
        super(openerInfo, name, true /* isNative */);
        this.trusted = trusted;
        if (uriIntentBuilder == null) {
            throw new NullPointerException();
        }
        this.uriIntentBuilder = uriIntentBuilder;
        if (documentOpener == null) {
            throw new NullPointerException();
        }
        this.documentOpener = documentOpener;
    }

    /**
     * Finds native apps that can open an entry.
     *
     * @param featureChecker        Decides which apps are trusted and how the options are named.
     * @param entry                 Entry to be opened.
     * @param openContext           How the entry is being opened.
     * @param context               Android Context.
     * @param uriIntentBuilderifier Source of opener {@link FileOpenerIntentCreator.UriIntentBuilder}s.
     * @param documentOpener        The opener to use with the {@link FileOpenerIntentCreator.UriIntentBuilder}.
     */
    public static List<NativeNonDriveAppOpener> findNativeApps(
            FeatureChecker featureChecker,
            LegacyEntry entry, DocumentOpenMethod openContext,
            Context context, FileOpenerIntentCreator uriIntentBuilderifier,
            ItemOpener documentOpener) {
        DocumentUriResolver uriResolver = uriIntentBuilderifier.uriProvider;
        EntrySpec entrySpec = entry.getEntrySpec();
        FileOpenerIntentCreator.OpenerCatalog openerCatalog = uriIntentBuilderifier.createOpenerIntent(openContext,
                entry, uriResolver.fileStore.getUriForEntrySpec(entrySpec));
        List<ResolveInfo> resolveInfoList = openerCatalog.getOpeners();
        List<NativeNonDriveAppOpener> nativeAppItemOpeners =
                new ArrayList<>();
        // The count comes from a second getOpeners() call, and builder i is assumed to pair with
        // resolve entry i.
        int optionCount = openerCatalog.getOpeners().size();
        PackageManager packageManager = context.getPackageManager();
        ImmutableSet<String> signatures = getTrustedSignatures(context, featureChecker);
        boolean detailedNames = featureChecker.isEnabled(CommonFeature.DETAILED_NATIVE_APP_NAMES);
        for (int i = 0; i < optionCount; i++) {
            ResolveInfo resolveInfo = resolveInfoList.get(i);
            FileOpenerIntentCreator.UriIntentBuilder uriIntentBuilder = openerCatalog.getBuilder(i);
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            OpenerOption.OpenerInfo openerInfo = OpenerOption.OpenerInfo.create(packageManager,
                    activityInfo, "");
            if (openerInfo != null) {
                String packageName = (activityInfo == null) ? null : activityInfo.packageName;
                boolean trusted = isTrustedSignature(packageManager, packageName, signatures);
                // Options are named per package only when detailed names are on; with packageName
                // null the name becomes "NativeNonDriveApp:null".
                String name = (!detailedNames)
                        ? "NativeNonDriveApp"
                        : "NativeNonDriveApp:" + String.valueOf(packageName);
                nativeAppItemOpeners.add(new NativeNonDriveAppOpener(
                        openerInfo, trusted, uriIntentBuilder, documentOpener, name));
            }
        }
        return nativeAppItemOpeners;
    }

    /**
     * Returns the packages whose signatures are trusted, or an empty set when
     * trusted apps are disabled.
     */
    private static ImmutableSet<String> getTrustedSignatures(Context context, FeatureChecker featureChecker) {
        return featureChecker.isEnabled(CommonFeature.TRUSTED_APPS)
                ? ImmutableSet.construct(2, context.getPackageName(), "com.android.packageinstaller")
                : EmptyImmutableSet.INSTANCE;
    }

    /**
     * Returns whether an app's signature matches that of any trusted package.
     *
     * @param packageManager   Used to compare the signatures.
     * @param packageName      The app to verify.
     * @param trustedSignatures Packages whose signatures are trusted.
     */
    private static boolean isTrustedSignature(PackageManager packageManager,
                                              String packageName, ImmutableSet<String> trustedSignatures) {
        if (packageManager == null) {
            throw new NullPointerException();
        }
        // A null package name is never trusted.
        if (packageName == null) {
            return false;
        }
        for (String trusted : trustedSignatures) {
            // Non-negative results of checkSignatures mean the signatures match, or neither
            // package is signed.
            if (packageManager.checkSignatures(packageName, trusted) >= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ListenableFuture<SelectionCallbacks> createOpenTask(
            DocumentOpenTaskFactory.OpenCallback openCallback, LegacyEntry entry, Bundle arguments) {
        // Arguments are copied so adding the builder does not change the caller's Bundle.
        Bundle newArguments = new Bundle(arguments);
        newArguments.putParcelable(
                "uriIntentBuilder", uriIntentBuilder);
        SelectionCallbacks task = new ContentCacheFileOpener(
                documentOpener, openCallback, entry, newArguments);
        return Futures.immediateFuture(task);
    }

    @Override
    public final boolean isAvailable(boolean driveNativeSupported,
                              boolean googleFeaturesEnabled) {
        // Only untrusted apps are offered, and only when native opening is supported and Google
        // features are off.
        return driveNativeSupported && !googleFeaturesEnabled && !trusted;
    }

    @Override
    public final String toString() {
        String type = trusted ? "trusted" : "untrusted";
        return String.format("%s native app[%s]", type, super.toString());
    }
}
